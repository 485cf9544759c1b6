/*
 * Shop home screen: onActivityCreated shows the home response cached on MainApp or, if there is
 * none, loads it the same way a pull-down refresh does. A successful load replaces the cache and,
 * while the fragment is added, showHome rebuilds the tile rows through buildTemplate and buildCell
 * and gives the hot-goods list to the horizontal scroll view. Tapping a tile goes through
 * CommJumpPage, and tapping a goods item opens GoodsDetailActivity with its id.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.HomeGoodsAdapter;
import com.app.shanjiang.bean.HomeGoodsBean;
import com.app.shanjiang.bean.HomeResponce;
import com.app.shanjiang.bean.MallTemplateItemBean;
import com.app.shanjiang.main.frame.ContentFragment;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.view.MyHorizontalScrollView;
import com.app.shanjiang.view.PullToRefreshView;
import com.app.shanjiang.view.TemplatesView;

import java.util.List;

import org.apache.http.Header;

/**
 * 商城首页：按模板（TemplatesView 计算尺寸）排出运营位，下面是横向的热卖商品条；下拉刷新。
 */
public class GoodsFragment extends ContentFragment implements PullToRefreshView.OnHeaderRefreshListener {
	private PullToRefreshView refreshView;
	private LinearLayout templatesLayout;
	private MyHorizontalScrollView goodsScrollView;
	private View goodsLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods, container, false);
		refreshView = (PullToRefreshView) view.findViewById(R.id.goods_refresh_view);
		templatesLayout = (LinearLayout) view.findViewById(R.id.templates_layout);
		goodsScrollView = (MyHorizontalScrollView) view.findViewById(R.id.goods_scroll_view);
		goodsLayout = view.findViewById(R.id.goods_layout);
		// 状态栏透明（见 HomeActivity），标题栏下移一个状态栏高度
		view.findViewById(R.id.goods_title).setPadding(0, getStatusBarHeight(), 0, 0);
		refreshView.setOnHeaderRefreshListener(this);
		goodsScrollView.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener() {
			@Override
			public void onItemClick(HomeGoodsBean bean, int pos) {
				Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
				intent.putExtra("fromPage", getString(R.string.homepage));
				intent.putExtra("GoodsDetailActivity_gsId", bean.getGoodsId());
				startActivity(intent);
			}
		});
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		HomeResponce home = MainApp.getAppInstance().homeResponce;
		// Reusing MainApp.homeResponce lets a recreated fragment show content without a request;
		// only a successful refresh fills it.
		if (home != null) {
			showHome(home);
		} else {
			onHeaderRefresh(null);
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		final Context context = getActivity();
		// Returns early when detached, because both the URL and the handler need a context.
		if (context == null) {
			return;
		}
		String url = JsonRequest.HOST + "m=Index&a=home&user_id=" + MainApp.getAppInstance().getUser_id()
				+ "&imei=" + Util.getDeviceId(context);
		JsonRequest.get(context, url, new FastJsonHttpResponseHandler<HomeResponce>(context, HomeResponce.class) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, HomeResponce response) {
				// Ends the header animation before checking the body, so a null or unsuccessful
				// response still stops it.
				refreshView.onHeaderRefreshComplete();
				if (response != null && response.success()) {
					// The cache is updated even after the fragment has been removed; only the
					// rebuild waits on isAdded, which also keeps getActivity non-null inside
					// showHome.
					MainApp.getAppInstance().homeResponce = response;
					if (isAdded()) {
						showHome(response);
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				refreshView.onHeaderRefreshComplete();
			}
		});
	}

	private void showHome(HomeResponce home) {
		// Clears the old rows so that a refresh replaces the templates rather than appending to
		// them.
		templatesLayout.removeAllViews();
		if (home.getTemplates() != null) {
			for (HomeResponce.Templates template : home.getTemplates()) {
				// A template with a null or empty item list adds no row.
				if (template.getItem() != null && !template.getItem().isEmpty()) {
					templatesLayout.addView(buildTemplate(template.getTType(), template.getItem()));
				}
			}
		}
		List<HomeGoodsBean> goods = home.getGoods();
		// Hides the goods section for a null or empty list, but the adapter is set in every case,
		// even with a null list.
		goodsLayout.setVisibility(goods == null || goods.isEmpty() ? View.GONE : View.VISIBLE);
		goodsScrollView.setAdapter(new HomeGoodsAdapter(getActivity(), goods));
	}

	/** 类型 0 一行平分；其余类型第一项占左侧整列，其余项在右侧上下排列 */
	private View buildTemplate(int type, List<MallTemplateItemBean> items) {
		LinearLayout row = new LinearLayout(getActivity());
		// The row height is the template's computed height but at least 80dp, so a template that
		// reports zero still gets a visible row.
		row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				Math.max(TemplatesView.getLayoutHeight(type, items), Util.dip2px(getActivity(), 80))));
		// right equals row until the first item after index 0 of a type other than TEMPTYPE needs
		// a vertical column; the right == row check makes that column only once.
		LinearLayout right = row;
		for (int i = 0; i < items.size(); i++) {
			MallTemplateItemBean item = items.get(i);
			// w is computed for every item but used only for cells placed directly in row; cells
			// in the column take their size from weights.
			int w = TemplatesView.getComImageW(type, i, items, item);
			if (type == TemplatesView.TEMPTYPE || i == 0) {
				row.addView(buildCell(item), new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT));
			} else {
				if (right == row) {
					right = new LinearLayout(getActivity());
					right.setOrientation(LinearLayout.VERTICAL);
					// Width 0 with weight 1 lets the column take whatever width the first item
					// leaves.
					row.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
				}
				// Height 0 with weight 1 splits the column evenly: with three items, items 1 and 2
				// each get half the row height.
				right.addView(buildCell(item), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
			}
		}
		return row;
	}

	private View buildCell(final MallTemplateItemBean item) {
		FrameLayout cell = new FrameLayout(getActivity());
		cell.setPadding(1, 1, 1, 1);
		ImageView imageView = new ImageView(getActivity());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setBackgroundResource(R.color.d_bg);
		cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		TextView nameTv = new TextView(getActivity());
		nameTv.setText(item.getName());
		nameTv.setTextColor(getResources().getColor(R.color.d_text));
		cell.addView(nameTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		// The d_bg background shows behind the image view while no image is set on it.
		APIManager.loadUrlImage(item.getImgUrl(), imageView);
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommJumpPage.JumpTo(getActivity(), item, null);
			}
		});
		return cell;
	}
}
