/*
 * Shows the user's unpaid orders. Each onResume requests the no-pay list, then either creates a
 * NoPayOrderAdapter or refreshes the existing one, and stretches the list view to its full content
 * height inside a scroll view. An empty list or an unsuccessful response shows the empty layout
 * instead of the scroll view. Share data from a response is stored in MainApp only while its
 * shareState is still null. The back button finishes the screen, and btn_no returns to home.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.NoPayOrderAdapter;
import com.app.shanjiang.bean.NopayListResponce;
import com.app.shanjiang.bean.OrderListData;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.view.ListViewForScrollView;

import java.util.List;

import org.apache.http.Header;

/**
 * 功能:待支付订单
 */
public class UserNoPayActivity extends BaseActivity implements View.OnClickListener{
	

	private ListViewForScrollView listview;

	private NoPayOrderAdapter ordAapter;
	private LinearLayout layout_no;
	private ScrollView nopayScrollView;
	
	@Override
	protected void clearData() {
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userorder_nopay_view);
		initview();
		initListener();
	}
	private void initview(){
		listview = (ListViewForScrollView) findViewById(R.id.listView1);
		layout_no = (LinearLayout) findViewById(R.id.layout_no);
		nopayScrollView = (ScrollView) findViewById(R.id.scrollView);
	}
	private void initListener(){
		findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so coming back to this screen always refreshes the list.
		loadNopayData();
	}
	
		
	//请求待支付订单数据
	private void loadNopayData() {
		final View loadingView = findViewById(R.id.loading);
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(JsonRequest.HOST)
		  .append("m=Order")
		  .append("&a=nopayList");
		JsonRequest.get(this, stringBuffer.toString(), new FastJsonHttpResponseHandler(this,NopayListResponce.class,loadingView) {

			@Override
			public void onSuccess(int statusCode, Header[] headers,Object response) {
				NopayListResponce nopayListResponce = (NopayListResponce) response;
				handleNopayResponse(statusCode,headers, nopayListResponce);
			}

			// When the failure view is tapped, the same request is simply issued again.
			@Override
			public void onFailureClick() {
				//失败，重新请求数据
				loadNopayData();
			}
			public void handleNopayResponse(int statusCode, Header[] headers,NopayListResponce responce){
				if(responce != null && responce.success()){
					updateView(responce);
				}else{
					layout_no.setVisibility(View.VISIBLE);
					nopayScrollView.setVisibility(View.GONE);
				}
			}
			
		});
		
	}
	
	//初始化分享数据
	private void initShareData(final NopayListResponce responce) {
		// Written only once: share state already set in MainApp is never overwritten by later
		// responses.
		if (MainApp.getAppInstance().shareState == null) {
			List<String> shareStates = responce.getShareData();
			MainApp.getAppInstance().setOtherPayShareState2(shareStates);
		}
	}

	private void updateView(NopayListResponce responce) {
		initShareData(responce);
		if(responce.getData().size()==0){
			layout_no.setVisibility(View.VISIBLE);
			nopayScrollView.setVisibility(View.GONE);
		}else{
			layout_no.setVisibility(View.GONE);
			nopayScrollView.setVisibility(View.VISIBLE);
			//修改订单列表的adapter
			List<OrderListData> noayList = responce.getData();
			// The adapter is created once; later loads pass the new list to its
			// notifyDataSetChanged(List).
			if(ordAapter==null){
				ordAapter = new NoPayOrderAdapter(this, noayList);
				listview.setAdapter(ordAapter);
			}else{
				ordAapter.notifyDataSetChanged(noayList);
			}
			 // Must run after the adapter holds the new data, because the height is computed from
			 // the current items.
			 setListViewHeightBasedOnChildren(listview);	
		}
	}
	
	// 动态设置listview高度
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// Measures every row with unspecified specs and sets the list's height to their sum plus
		// the dividers, so a list inside a ScrollView shows every row; for example, 3 rows of 100
		// px with a 2 px divider give 300 + 2 * 2 = 304.
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		// 获得ListView的布局属性
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// 设置ListView的布局属性
		listView.setLayoutParams(params);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_no:
			MainApp.getAppInstance().returnToHome(this,true);
			break;
		default:
			break;
		}		
	}

}
