package com.netease.nim.uikit.session.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * NetEase IM UI kit stand-in (the app used its own fork, which is not served): gets a video from
 * the camera app or from a picked file and hands the file over.
 */
public class VideoMessageHelper {
    public interface VideoMessageHelperListener {
        void onVideoPicked(File file, String type);
    }

    private final Activity activity;
    private final VideoMessageHelperListener listener;
    private File captureFile;

    public VideoMessageHelper(Activity activity, boolean fromSkill, VideoMessageHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Asks whether to record or choose a video; the result comes back under these request codes. */
    public void showVideoSource(final int localRequestCode, final int captureRequestCode) {
        new AlertDialog.Builder(activity).setItems(new String[]{"拍摄视频", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    captureFile = new File(StorageUtil.getWritePath(StringUtil.get32UUID() + ".mp4", StorageType.TYPE_TEMP));
                    activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                            .putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getUriByFileProvider(activity, captureFile))
                            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), captureRequestCode);
                } else {
                    activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), localRequestCode);
                }
            }
        }).show();
    }

    public void onGetLocalVideoResult(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            picked(new File(uri.getPath()));
            return;
        }
        File copy = new File(StorageUtil.getWritePath(StringUtil.get32UUID() + ".mp4", StorageType.TYPE_TEMP));
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            return;
        }
        picked(copy);
    }

    public void onCaptureVideoResult(Intent data) {
        picked(captureFile);
    }

    private void picked(File file) {
        if (file != null && file.length() > 0) {
            String name = file.getName();
            listener.onVideoPicked(file, name.substring(name.lastIndexOf('.') + 1));
        }
    }
}
