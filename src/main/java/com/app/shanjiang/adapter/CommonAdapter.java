/*
 * Supplies a list adapter over a list and leaves three steps to subclasses: inflate a row, build a
 * holder of its child views, and fill that holder for a position. getView creates the row and its
 * holder only when no recycled view is given, then stores the holder as the view's tag and reads
 * it back on reuse. As a result, buildHolder runs once per row view, while bindViewData runs on
 * every display.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter on the view-holder pattern: subclasses build a row view, its holder, and bind a
 * row's data into the holder.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> datas;
    private LayoutInflater inflater;

    public CommonAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object holder;
        // The holder set as the tag here is what recycled calls read back, so subclasses must not
        // put their own tag on the row root.
        if (convertView == null) {
            convertView = buildConvertView(inflater, position);
            holder = buildHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = convertView.getTag();
        }
        bindViewData(holder, datas, position);
        return convertView;
    }

    public abstract View buildConvertView(LayoutInflater inflater, int position);

    public abstract Object buildHolder(View convertView, int position);

    public abstract void bindViewData(Object holder, List<T> datas, int position);
}
