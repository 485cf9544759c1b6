/*
 * Feeds a grid of report pictures with one cell per path in pathList, plus a trailing add cell
 * while there are fewer than picMaxNum pictures. bitmapList is a cache indexed by position. It is
 * sized to picMaxNum, filled with nulls up front, and a slot is set once a local file finishes
 * loading, so later binds of that cell skip reloading it. Remote paths are loaded by URL on every
 * bind instead. Deleting goes through a confirmation dialog that removes the path and its cached
 * bitmap at the same index, and myNotifyDataSetChanged swaps in a whole new path list.
 */
package com.app.shanjiang.shanyue.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.shanyue.utils.FileTools;
import com.app.shanjiang.ui.CustomDialog;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class ReportPicAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> pathList;
    private int picMaxNum;
    /**
     * Indexed like pathList, holding a loaded bitmap or null for each slot. It stays exactly
     * picMaxNum long because each delete removes one entry and appends a null.
     */
    public List<Bitmap> bitmapList = new ArrayList<Bitmap>();
    private View deleteView;
    private ImageView img;
    private LinearLayout layout_cor;

    public ReportPicAdapter(Context context, ArrayList<String> pathList, int maxnum) {
        this.mContext = context;
        this.pathList = pathList;
        this.picMaxNum = maxnum;
        // Pre-filling with nulls lets get and set be called for any position below maxnum without
        // an index error.
        for (int i = 0; i < maxnum; i++) {
            bitmapList.add(null);
        }
    }

    @Override
    public int getCount() {
        if (pathList == null) {
            pathList = new ArrayList<String>();
        }
        // A null list is replaced by an empty one, which gives a single add cell. With picMaxNum
        // 3, 2 paths give 3 cells (2 pictures plus add), and 3 paths give 3 cells with no add
        // cell.
        return pathList.size() == picMaxNum ? picMaxNum : pathList.size() + 1;
    }

    @Override
    public Object getItem(int position) {

        return pathList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }
    @SuppressLint("WrongViewCast")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call and convertView is ignored, so the img, deleteView
        // and layout_cor fields always point at the most recently bound cell.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_gv_report, null);
        layout_cor=(LinearLayout)view. findViewById(R.id.layout_cor);
        img=(ImageView)view. findViewById(R.id.img);
        img.setLayoutParams(UIHelper.getReportPicParams(56, 4));
        deleteView=view.findViewById(R.id.delete_markView);
        if (pathList.size() == 0) {
            deleteView.setVisibility(View.GONE);
            layout_cor.setBackgroundResource(0);;
            img.setImageResource(R.drawable.photograph_pic_plus);
        } else {
            // The cell just past the last path is the add cell, drawn with the plus image and no
            // delete mark.
            if (position == pathList.size()) {
                deleteView.setVisibility(View.GONE);
                layout_cor.setBackgroundResource(0);;
                img.setImageResource(R.drawable.photograph_pic_plus);
            } else {
                // A cached bitmap is shown directly, with no loader call.
                if (bitmapList.get(position) != null) {
                    img.setImageBitmap(bitmapList.get(position));
                } else {
                    // Paths that FileTools does not treat as local files go to the URL loader.
                    // Local files are loaded twice: once straight into the view, and once with a
                    // listener that caches the bitmap at this position.
                    if (!FileTools.isLocationFilePath(pathList.get(position))){
                        APIManager.loadUrlImage(pathList.get(position), img);
                    }else {
                        APIManager.loadLocationPic(pathList.get(position), img);
                        APIManager.loadLocationPic(pathList.get(position), new SimpleImageLoadingListener(){
                            public void onLoadingComplete(String imageUri, View view,
                                                          Bitmap  bitmap) {
                                bitmapList.set(position, bitmap);
                            }
                        });
                    }

                }
                deleteView.setVisibility(View.VISIBLE);
            }
        }
        // The listener is attached to every cell, including the add cell where the mark is hidden.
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
        txt.setText(R.string.pic_isdel);
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Removing at the same index from both lists keeps cached bitmaps aligned with
                // their paths, and the appended null restores the cache length. For example, with
                // picMaxNum 3 and cache [a, b, null], deleting position 0 gives [b, null, null].
                pathList.remove(position);
                bitmapList.remove(position);
                bitmapList.add(null);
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


    /**
     * Stores the caller's list itself, so deletes made here also change that list; the bitmap
     * cache is not reset.
     */
    public void myNotifyDataSetChanged(ArrayList<String> pathList) {
        this.pathList = pathList;
        notifyDataSetChanged();
    }

    /**
     * Writes a finished bitmap into the cache slot for its position and shows it in its ImageView;
     * the cancel, failure and start callbacks do nothing.
     */
    class BitmapLoadingListener implements ImageLoadingListener {

        private int position;
        private ImageView imageView;

        public BitmapLoadingListener(int position, ImageView imageView) {
            this.position = position;
            this.imageView = imageView;
        }

        @Override
        public void onLoadingCancelled(String arg0, View arg1) {

        }

        @Override
        public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
            bitmapList.set(position, arg2);
            imageView.setImageBitmap(arg2);
        }

        @Override
        public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {

        }

        @Override
        public void onLoadingStarted(String arg0, View arg1) {

        }
    }

}
