/*
 * Shows video thumbnails in one of two modes, chosen by isUpload. In upload mode the grid is
 * editable. It has a trailing add cell until maxNum videos are present, each video cell has a
 * delete mark that opens a confirmation dialog, and thumbnails come from the MediaBean bitmap when
 * set, otherwise from its screenshot URL. In display mode, at most maxNum videos are shown, from
 * screenshot URLs only, spaced by margins and with no delete mark. The list is the caller's own,
 * and the notifyDataChanged overloads append one or several items and refresh.
 */
package com.app.shanjiang.shanyue.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.shanyue.model.MediaBean;
import com.app.shanjiang.shanyue.utils.UITools;
import com.app.shanjiang.ui.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class SkillVideoAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<MediaBean> videoList;
    private int maxNum;
    private ImageView videoImg;
    private ImageView play;
    private RelativeLayout videoRela;
    private RelativeLayout videoMainLayout;
    private ImageView addVideo;
    private View delete;
    private boolean isUpload;

    public SkillVideoAdapter(Context context, ArrayList<MediaBean> pathList, int maxnum, boolean isup) {
        this.mContext = context;
        this.videoList = pathList;
        this.maxNum = maxnum;
        this.isUpload = isup;
    }

    @Override
    public int getCount() {
        // In upload mode with maxNum 2, 1 video gives 2 cells and 2 videos give 2. In display mode
        // with maxNum 2, 5 videos give 2 cells and 1 video gives 1.
        if (isUpload) {
            return videoList.size() == maxNum ? maxNum : videoList.size() + 1;
        } else {
            return videoList.size() < maxNum ? videoList.size() : maxNum;
        }

    }

    @Override
    public Object getItem(int position) {

        return videoList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call, so the view fields refer only to the last bound
        // cell.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gv_video, null);
        videoImg = (ImageView) view.findViewById(R.id.video_img);
        addVideo = (ImageView) view.findViewById(R.id.add_video);
        videoRela = (RelativeLayout) view.findViewById(R.id.video_rela);
        videoMainLayout = (RelativeLayout) view.findViewById(R.id.video_pic_main_layout);
        delete = view.findViewById(R.id.delete);
        play = (ImageView) view.findViewById(R.id.play);
        if (isUpload) {
            videoImg.setLayoutParams(UIHelper.getVideoPicParams(46, 3));
            addVideo.setLayoutParams(UIHelper.getVideoPicParams(46, 3));
            // The position equal to the video count is the add cell, which is only reached in
            // upload mode.
            if (position == videoList.size()) {
                delete.setVisibility(View.GONE);
                videoRela.setVisibility(View.GONE);
                addVideo.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.VISIBLE);
                videoRela.setVisibility(View.VISIBLE);
                // A bitmap held by the MediaBean takes priority over the screenshot URL, so such
                // an item shows without a network load.
                if (videoList.get(position).getBitmap() != null) {
                    videoImg.setImageBitmap(videoList.get(position).getBitmap());
                } else {
                    APIManager.loadUrlImage(videoList.get(position).getScreenshot(), videoImg);
                }
                addVideo.setVisibility(View.GONE);
            }
            delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showDialog(position);
                }
            });
        } else {
            // Sets a top margin of 10dp and a right margin of 5dp, dropped to 0 for the last video
            // in the list; values are converted from dp to pixels.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoMainLayout.getLayoutParams();
            int margin = 5;
            if (position == videoList.size() - 1) {
                margin = 0;

            }
            lp.setMargins(0, UITools.dip2px(mContext, 10), UITools.dip2px(mContext, margin), 0);
            videoMainLayout.setLayoutParams(lp);
            videoImg.setLayoutParams(UIHelper.getVideoPicParams(36, 2.5));
            delete.setVisibility(View.GONE);

            videoRela.setVisibility(View.VISIBLE);
            addVideo.setVisibility(View.GONE);
            APIManager.loadUrlImage(videoList.get(position).getScreenshot(), videoImg);

        }


        return view;
    }

    void showDialog(final int position) {

        final Dialog dialog = new CustomDialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView txt = ((TextView) dialog.findViewById(R.id.txt_content));
        txt.setText(R.string.video_isdel);
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Removes the item at the position captured when the cell was bound, then
                // refreshes, so the add cell returns once the list is below maxNum.
                videoList.remove(position);
                dialog.dismiss();
                notifyDataSetChanged();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void notifyDataChanged(MediaBean mediaBean) {
        videoList.add(mediaBean);
        notifyDataSetChanged();
    }

    /**
     * Appends every item of the given list in its order, then refreshes once.
     */
    public void notifyDataChanged(List<MediaBean> mediaBean) {
        videoList.addAll(mediaBean);
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object the adapter edits, so the caller sees deletions and additions.
     */
    public List<MediaBean> getData() {
        return videoList;
    }

}
