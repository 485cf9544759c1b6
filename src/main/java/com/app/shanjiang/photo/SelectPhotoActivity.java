/*
 * Lists device images newest first from MediaStore in a grid, lets the user toggle up to maxNum of
 * them, and returns the chosen file paths when the title bar's action text is tapped. photos is
 * filled once in onCreate and indexed directly by grid position. selected holds paths in tap order
 * and drives both the check marks drawn by PhotoAdapter and the result bundle.
 */
package com.app.shanjiang.photo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.net.APIManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册选图：最多选 MainApp.topPicNum - 1 - 已有张数，完成后以 "photo_bundle" 返回路径列表
 */
public class SelectPhotoActivity extends SwipeBackBaseActivity implements AdapterView.OnItemClickListener {

    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private PhotoAdapter adapter;
    private int maxNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        setTitleBarLayout(findViewById(R.id.title_layout));
        setHeadTitle(getString(R.string.sel_image), getString(R.string.finish));
        // Remaining slots: with topPicNum 9 and 3 photos already held this is 9 - 1 - 3 = 5. At
        // zero or below, every tap on an unselected photo only shows the limit toast.
        maxNum = MainApp.topPicNum - 1 - MainApp.getAppInstance().getPhotoNum();
        loadPhotos();
        GridView gridView = (GridView) findViewById(R.id.select_photo_grid);
        adapter = new PhotoAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    private void loadPhotos() {
        // Reads only the DATA column (the file path), ordered by modification time descending; a
        // null cursor leaves the grid empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
            cursor.close();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = photos.get(position);
        // Tapping a selected photo deselects it even at the limit, so the user can always swap one
        // choice for another.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxNum) {
            selected.add(path);
        } else {
            showToast(String.format(getString(R.string.select_photo_max), maxNum));
        }
        // Redraws the visible cells so the check marks follow the selection.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.text_action) {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            // The selected list goes into the bundle in tap order; if nothing was chosen, the list
            // is empty.
            bundle.putStringArrayList("photo_bundle", selected);
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public String getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_photo, parent, false);
            }
            // Both the image and the check mark are set on every bind, so a recycled cell never
            // keeps content from another position.
            APIManager.loadLocationPic(getItem(position), (ImageView) convertView.findViewById(R.id.photo_img));
            convertView.findViewById(R.id.photo_check).setVisibility(selected.contains(getItem(position)) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
