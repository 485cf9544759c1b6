/*
 * Shows recorded audio clips as grid cells labelled with their duration, followed by an add cell
 * until maxNum clips are present. The backing list is the caller's own ArrayList.
 * notifyDataChanged appends a clip, a confirmed delete removes one, both refresh the grid, and
 * getData hands the same list back. Each cell's delete mark opens a confirmation dialog for its
 * position.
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
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.MediaBean;
import com.app.shanjiang.ui.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class SkillAudioAdapter extends BaseAdapter {


    private Context mContext;
    private ArrayList<MediaBean> audioList;
    private int maxNum;
    private TextView audioTv;
    private ImageView addAudio;
    private View deleteView;

    public SkillAudioAdapter(Context context, ArrayList<MediaBean> pathList, int maxnum) {
        this.mContext = context;
        this.audioList = pathList;
        this.maxNum = maxnum;
    }

    @Override
    public int getCount() {

        // With maxNum 3, 1 clip gives 2 cells, and 3 clips give 3 cells with no add cell.
        return audioList.size() == maxNum ? maxNum : audioList.size() + 1;
    }

    @Override
    public Object getItem(int position) {

        return audioList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }
    @SuppressLint("WrongViewCast")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are inflated fresh on each call, so the view fields refer only to the last cell
        // bound.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_gv_audio, null);
        audioTv=(TextView)view. findViewById(R.id.audio_tv);
        addAudio=(ImageView)view. findViewById(R.id.add_audio);
        deleteView=view.findViewById(R.id.delete_markView);
        // The position equal to the clip count is the add cell, where only the add icon shows.
        if (position == audioList.size()) {
            deleteView.setVisibility(View.GONE);
            audioTv.setVisibility(View.GONE);
            addAudio.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.VISIBLE);
            audioTv.setVisibility(View.VISIBLE);
            // Shows the duration followed by a double quote, so a duration of 15 appears as 15".
            audioTv.setText(audioList.get(position).getDuration()+"\"");
            addAudio.setVisibility(View.GONE);
        }
        deleteView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(position);
            }
        });
        return view;
    }

    void showDialog(final int position){

        final Dialog dialog = new CustomDialog(mContext,R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView txt = ((TextView) dialog.findViewById(R.id.txt_content));
        txt.setText(R.string.audio_isdel);
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Uses the position captured when the cell was bound, and removes the clip from
                // the shared list before the grid is refreshed.
                audioList.remove(position);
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
        audioList.add(mediaBean);
        notifyDataSetChanged();
    }
    public List<MediaBean> getData() {
        return audioList;
    }
}
