/*
 * Displays photos from an array of image URLs in a read-only grid, with the delete mark hidden on
 * every cell. With showAll false, at most the first four photos appear; with showAll true, all
 * appear and are spaced by margins. Rows are recycled through a PhotoViewHolder stored as the view
 * tag, and each bind loads the URL into the holder's image.
 */
package com.app.shanjiang.shanyue.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.util.UITool;

public class SkillPhotoAdapter extends BaseAdapter {


    private Context mContext;
    private String[] dataArray;
    private boolean showAll;


    public SkillPhotoAdapter(Context context, String[] dataArray, boolean showAll) {
        this.mContext = context;
        this.dataArray = dataArray;
        this.showAll = showAll;
    }

    /**
     * For example, 6 URLs give 6 cells when showAll is true and 4 otherwise, while 3 URLs give 3
     * either way.
     */
    @Override
    public int getCount() {
        if (showAll) {
            return dataArray.length;
        } else {
            if (dataArray.length <= 4) {
                return dataArray.length;
            } else {
                return 4;
            }
        }
    }

    @Override
    public Object getItem(int position) {

        return dataArray[position];
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhotoViewHolder viewHolder = null;
        // The holder and the hidden delete mark are set up once per inflated row, and recycled
        // rows reuse them through the tag.
        if (convertView == null) {
            viewHolder = new PhotoViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_report, null);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.layoutCor = (LinearLayout) convertView.findViewById(R.id.layout_cor);
            viewHolder.deleteMark = (ImageView) convertView.findViewById(R.id.delete_markView);
            viewHolder.deleteMark.setVisibility(View.GONE);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (PhotoViewHolder) convertView.getTag();
        }
        if (showAll) {
            viewHolder.image.setLayoutParams(UIHelper.getReportPicParams(41, 3.5));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.layoutCor.getLayoutParams();
            // Top and bottom margins are 5dp and the right margin is 5dp, dropped to 0 for the
            // last photo in the array so the row ends flush; values are converted from dp to
            // pixels.
            int margin = 5;
            if (position == dataArray.length - 1) {
                margin = 0;
            }
            lp.setMargins(0, UITool.dip2px(mContext, 5), UITool.dip2px(mContext, margin), UITool.dip2px(mContext, 5));
            viewHolder.layoutCor.setLayoutParams(lp);
        } else {
            viewHolder.image.setLayoutParams(UIHelper.getReportPicParams(41, 3.5));
        }
        // Loads on every bind, so a recycled row is redrawn with the image for its new position.
        APIManager.loadUrlImage(dataArray[position], viewHolder.image);

        return convertView;
    }

    private class PhotoViewHolder {
        public ImageView image;
        private LinearLayout layoutCor;
        public ImageView deleteMark;
    }

    public String[] getData() {
        return dataArray;
    }

}
