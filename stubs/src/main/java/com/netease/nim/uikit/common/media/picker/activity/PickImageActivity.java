package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * NetEase IM UI kit stand-in (the app used its own fork, which is not served): a plain form that
 * takes the path of an image file, crops it to the asked size into the output path and returns that
 * path as "file_path".
 */
public class PickImageActivity extends Activity {
    /**
     * This stub does not pass multiSelect, maxCount, supportOriginal or outputSize on, so it
     * returns one image chosen by typed path. The kit's picker shows a gallery and honours
     * multi-select up to maxCount.
     */
    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multiSelect, int maxCount,
                             boolean supportOriginal, boolean crop, int outputX, int outputY, int outputSize) {
        activity.startActivityForResult(new Intent(activity, PickImageActivity.class).putExtra("from", from)
                .putExtra("outPath", outPath).putExtra("crop", crop).putExtra("outputX", outputX)
                .putExtra("outputY", outputY), requestCode);
    }

    private EditText path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        path = new EditText(this);
        path.setHint("图片文件路径");
        root.addView(path);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(path.getText().toString().trim());
            }
        });
        root.addView(ok);
        setContentView(root);
    }

    private void pick(String source) {
        Bitmap bitmap = BitmapFactory.decodeFile(source);
        if (bitmap == null) {
            Toast.makeText(this, "不是图片文件", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent in = getIntent();
        String out = in.getStringExtra("outPath");
        int w = in.getIntExtra("outputX", 0);
        int h = in.getIntExtra("outputY", 0);
        if (in.getBooleanExtra("crop", false) && w > 0 && h > 0) {
            float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            int cw = Math.min(bitmap.getWidth(), Math.round(w / scale));
            int ch = Math.min(bitmap.getHeight(), Math.round(h / scale));
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cw) / 2, (bitmap.getHeight() - ch) / 2, cw, ch);
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
        if (out == null) {
            out = source;
        } else {
            new File(out).getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } catch (IOException e) {
                Toast.makeText(this, "无法保存图片", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("file_path", out));
        finish();
    }
}
