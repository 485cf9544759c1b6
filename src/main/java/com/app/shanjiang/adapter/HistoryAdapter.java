/*
 * Lists recently viewed goods through CommonAdapter's recycling, with each row showing an image, a
 * name and a formatted price.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.HistoryInfo;
import com.app.shanjiang.net.APIManager;

import java.util.List;

/**
 * Rows of recently viewed goods: picture, name and price.
 */
public class HistoryAdapter extends CommonAdapter<HistoryInfo> {

    public HistoryAdapter(Context context, List<HistoryInfo> list) {
        super(context, list);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater, int position) {
        // Inflating with a null parent means the list supplies the row's layout parameters, rather
        // than the root attributes in goods_item.
        return inflater.inflate(R.layout.goods_item, null);
    }

    @Override
    public Object buildHolder(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.image = (ImageView) convertView.findViewById(R.id.goods_image);
        holder.name = (TextView) convertView.findViewById(R.id.goods_name);
        holder.price = (TextView) convertView.findViewById(R.id.goods_price);
        return holder;
    }

    @Override
    public void bindViewData(Object holder, List<HistoryInfo> datas, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        HistoryInfo info = datas.get(position);
        viewHolder.name.setText(info.getGoodsName());
        // The price from the data is passed as the argument to the price_format string resource,
        // so its display form comes from that resource.
        viewHolder.price.setText(context.getString(R.string.price_format, info.getPrice()));
        APIManager.loadUrlImage(info.getImgUrl(), viewHolder.image);
    }

    /**
     * Filled once in buildHolder, then cast back and reused by bindViewData each time a row is
     * recycled.
     */
    static class ViewHolder {
        ImageView image;
        TextView name;
        TextView price;
    }
}
