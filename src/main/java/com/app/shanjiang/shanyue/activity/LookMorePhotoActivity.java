/*
 * Full-screen grid of either all photos or all videos, picked by comparing the "pageType" extra
 * with ShowType strings. initViews reads that type and sets the title. showData runs next, because
 * it depends on the type already being set, and fills the grid from the "skillInfo" extra. For
 * photos that extra is a String[]; for videos it is a serializable list of VideosBean. Tapping a
 * photo opens ImagesActivity at that position, and tapping a video plays its URL in
 * NEVideoPlayerActivity.
 */
package com.app.shanjiang.shanyue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.ImagesActivity;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.adapter.SkillPhotoAdapter;
import com.app.shanjiang.shanyue.adapter.SkillVideoAdapter;
import com.app.shanjiang.shanyue.model.MediaBean;
import com.app.shanjiang.shanyue.model.SummaryBean;

import java.util.ArrayList;
import java.util.List;

public class LookMorePhotoActivity extends SwipeBackBaseActivity implements View.OnClickListener {

    private GridView skillPhotoGridview;
    /**
     * Kept as a field so the photo click listener can pass the whole array to the image viewer.
     */
    private String[] dataArray;
    private TextView titleTv;
    /**
     * Set in initViews from the "pageType" extra; showData compares it again, so initViews must
     * run first.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookmore_photo);
        initViews();
        showData();
    }

    private void showData() {
        // Only the exact string "photo" takes this branch; any other pageType, "video" included,
        // goes to the video branch.
        if (type.equals(LookMorePhotoActivity.ShowType.PHOTO.getType())) {
            dataArray = getIntent().getStringArrayExtra("skillInfo");

            SkillPhotoAdapter adapter = new SkillPhotoAdapter(this, dataArray, true);
            skillPhotoGridview.setAdapter(adapter);
            skillPhotoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(LookMorePhotoActivity.this, ImagesActivity.class);
                    // The viewer gets the tapped index together with the full array, so it opens
                    // on that image and can reach the rest.
                    intent.putExtra("ImagesActivity_index", position);
                    intent.putExtra("ImagesActivity_show", true);
                    intent.putExtra("ImagesActivity_imgs", dataArray);
                    startActivity(intent);
                }
            });
        } else {
            skillPhotoGridview.setNumColumns(3);
            final ArrayList<MediaBean> mediaList = new ArrayList<>();
            // The same "skillInfo" key holds a list here instead of a String[]; the cast assumes
            // the caller sent VideosBean items.
            List<SummaryBean.VideosBean> videos = (List<SummaryBean.VideosBean>) getIntent().getSerializableExtra("skillInfo");
            // Each VideosBean becomes a MediaBean with its video URL and screenshot, in the same
            // order, so grid positions match list indexes; for example, two videos give MediaBeans
            // at positions 0 and 1.
            for (int i = 0; i < videos.size(); i++) {
                MediaBean bean = new MediaBean();
                bean.setUrl(videos.get(i).getVideo());
                bean.setScreenshot(videos.get(i).getScreenshot());
                mediaList.add(bean);
            }
            SkillVideoAdapter adapter = new SkillVideoAdapter(this, mediaList, mediaList.size(), false);
            skillPhotoGridview.setAdapter(adapter);
            skillPhotoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes mediaList directly, which works because the adapter was
                    // built from this same list.
                    NEVideoPlayerActivity.start(LookMorePhotoActivity.this, mediaList.get(position).getUrl());
                }
            });
        }
    }

    private void initViews() {
        skillPhotoGridview = (GridView) findViewById(R.id.skill_photo_gridview);
        titleTv = (TextView) findViewById(R.id.title_tv);
        type = getIntent().getStringExtra("pageType");
        // The title follows the same photo or other split as showData.
        if (type.equals(LookMorePhotoActivity.ShowType.PHOTO.getType())) {
            titleTv.setText(getString(R.string.all_photo));
        } else {
            titleTv.setText(getString(R.string.all_video));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * These type strings are the values callers put under "pageType".
     */
    public enum ShowType {
        PHOTO("photo"), VIDEO("video");
        String type;

        ShowType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
