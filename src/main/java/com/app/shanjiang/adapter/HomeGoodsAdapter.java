/*
 * Adapts a list of goods to rows of image, name and formatted price. It reuses a recycled view
 * when one is given but has no holder, so it finds the child views again on every call.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.HomeGoodsBean;
import com.app.shanjiang.net.APIManager;

import java.util.List;

/** 首页横向商品条（MyHorizontalScrollView）的商品项 */
public class HomeGoodsAdapter extends BaseAdapter {
	private final Context context;
	private final List<HomeGoodsBean> goods;

	public HomeGoodsAdapter(Context context, List<HomeGoodsBean> goods) {
		this.context = context;
		this.goods = goods;
	}

	@Override
	public int getCount() {
		// The list is final and can be null; a null list simply shows zero items.
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates with the parent but without attaching to it, so the row gets the parent's
		// layout parameters and the adapter view adds the row itself.
		View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.home_goods_item, parent, false);
		HomeGoodsBean bean = goods.get(position);
		APIManager.loadUrlImage(bean.getImgUrl(), (ImageView) view.findViewById(R.id.goods_img));
		((TextView) view.findViewById(R.id.goods_name)).setText(bean.getGoodsName());
		((TextView) view.findViewById(R.id.goods_price)).setText(context.getString(R.string.price_format, bean.getPrice()));
		return view;
	}
}
