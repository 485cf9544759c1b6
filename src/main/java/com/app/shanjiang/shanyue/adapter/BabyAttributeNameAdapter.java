/*
 * Renders one text cell per AttributeName inside a grid and styles each cell by that grid's check
 * state. Subclasses supply the grid through getGridView, so the selection lives in the GridView's
 * choice state and not in the data. getView reads that state on every draw, so the owner must call
 * notifyDataSetChanged after the checks change for the backgrounds to follow.
 */
package com.app.shanjiang.shanyue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.AttributeName;

import java.util.List;

public abstract class BabyAttributeNameAdapter extends BaseAdapter {
    private List<AttributeName> nameDatas;
    private Context mContext;

    public BabyAttributeNameAdapter(Context context, List<AttributeName> datas) {
        this.mContext = context;
        this.nameDatas = datas;
    }

    @Override
    public int getCount() {
        return nameDatas.size();
    }

    @Override
    public AttributeName getItem(int position) {
        return nameDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a cell only when no recycled view is given and caches its TextView in a
     * NameViewHolder tag, so later calls only rebind the text and the style.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NameViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new NameViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_baby_attribute_name_filter, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_gv_filter_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NameViewHolder) convertView.getTag();
        }
        AttributeName item = nameDatas.get(position);
        viewHolder.nameText.setText(item.getTypeName());

        // Selection is looked up in the grid returned by getGridView, at the same position this
        // cell shows.
        boolean isSelected = getGridView().isItemChecked(position);
        if (isSelected) {
            viewHolder.nameText.setBackgroundResource(R.drawable.order_item_bg_sele);
            viewHolder.nameText.setTextColor(mContext.getResources().getColor(R.color.text_brown));
        } else {
            viewHolder.nameText.setBackgroundResource(R.drawable.order_item_bg_notsele);
            viewHolder.nameText.setTextColor(mContext.getResources().getColor(R.color.text_brown));
        }
        return convertView;
    }

    public abstract GridView getGridView();

    class NameViewHolder {
        private TextView nameText;
    }
}
