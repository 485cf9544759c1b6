/*
 * Shows the user's recently viewed goods in a pull-to-refresh list, loads them with the server's
 * historyTrail action, and lets the user clear them all or open one product. getHistory sends the
 * request and its success handler refills historylist, which the adapter shares, so new items
 * appear only after a fresh adapter or notifyDataSetChanged. The isFoot flag records whether a
 * pull gesture started the request. totalNum, set from the last successful result, decides whether
 * pulling is allowed at all.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.HistoryAdapter;
import com.app.shanjiang.data.HistoryData;
import com.app.shanjiang.data.HistoryInfo;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class HistoryActivity extends BaseActivity implements IsCanRefresh, PullToRefreshView.OnHeaderRefreshListener {

	/**
	 * Backing list shared by reference with HistoryAdapter; it is cleared and refilled in place
	 * rather than replaced, so the adapter always reads the same object.
	 */
	private List<HistoryInfo> historylist = new ArrayList<HistoryInfo>();

	private PullToRefreshView mPullToRefreshView;

	private ListView listView;

	private ImageView imgBack;
	private ImageView imgDelAll;

	private ImageView emptyLayout;

	private Context context;

	private HistoryAdapter historyadapter;

	/**
	 * Set to 1 while a header-pull refresh waits for its response, otherwise 0;
	 * handleHistoryResult uses it to close the pull header and then resets it.
	 */
	private int isFoot;

	/**
	 * Item count from the latest successful load; it stays 0 until one arrives, which keeps
	 * pull-to-refresh enabled.
	 */
	private int totalNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_view);
		initView();
		initListener();
		// The load starts only after initView has set context and the views that the result
		// handler touches.
		getHistory();
	}

	private void initView() {
		context = this;

		imgBack = (ImageView) findViewById(R.id.btn_back);
		imgDelAll = (ImageView) findViewById(R.id.delete_all);
		listView = (ListView) findViewById(R.id.history_lv);
		emptyLayout = (ImageView) findViewById(R.id.no_history);

		TextView tv_title = (TextView) findViewById(R.id.txt_title);
		tv_title.setText(getIntent().getStringExtra("title"));

		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.history_sv);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setIsCanRefresh(this);
	}

	private void initListener() {
		listView.setOnItemClickListener(new HistoryItemClickListener());

		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		imgDelAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				delAll();
			}
		});
	}

	public void getHistory() {

		View loadingView = findViewById(R.id.loading);

		StringBuffer sb = new StringBuffer();
		sb.append(JsonRequest.HOST).append("m=Goods")
				.append("&a=historyTrail");

		// The loading view goes to the handler; onFailureClick retries by sending the same request
		// again, with no limit on retries.
		JsonRequest.get(context, sb.toString(),
				new FastJsonHttpResponseHandler<HistoryData>(context,
						HistoryData.class, loadingView) {
					@Override
					public void onSuccess(int code, Header[] headers,
							HistoryData response) {
						handleHistoryResult(code, headers, response);
					}

					@Override
					public void onFailureClick() {
						getHistory();
					}

				});
	}

	private void handleHistoryResult(int code, Header[] headers,
			HistoryData response) {

		// A null or unsuccessful response leaves the list, the views and isFoot untouched, so a
		// pending pull header is not closed.
		if (response == null || !response.success()) {
			return;
		}

		if (isFoot == 1) {
			mPullToRefreshView.onHeaderRefreshComplete();
		}
		isFoot = 0;

		historylist.clear();
		historylist.addAll(response.getGoods());

		totalNum = historylist.size();
		// Three cases: an empty result shows the placeholder, hides the clear button and detaches
		// the adapter; the first non-empty result creates the adapter over historylist; later
		// results only notify it, because historylist already holds the new items.
		if (totalNum == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			imgDelAll.setVisibility(View.GONE);
			listView.setAdapter(null);
		} else if (historyadapter == null) {
			historyadapter = new HistoryAdapter(this, historylist);
			listView.setAdapter(historyadapter);
			imgDelAll.setVisibility(View.VISIBLE);
		} else {
			historyadapter.notifyDataSetChanged();
		}

	}

	public void delAll() {
		StringBuffer sb = new StringBuffer();
		// The user id comes from the application object and tells the server whose history to
		// clear.
		sb.append(JsonRequest.HOST).append("m=Goods")
				.append("&a=clearHistory").append("&user_id=")
				.append(((MainApp) this.getApplication()).getUser_id());
		JsonRequest.get(context, sb.toString(),
				new FastJsonHttpResponseHandler<HistoryData>(context,
						HistoryData.class) {

					@Override
					public void onSuccess(int code, Header[] headers,
							HistoryData response) {
						handleClearResult(code, headers, response);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String rawJsonData, Throwable throwable) {
						Toast.makeText(HistoryActivity.this, "最近浏览清除失败", 0)
								.show();
					}
				});

	}

	private void handleClearResult(int code, Header[] headers,
			HistoryData response) {
		if (response == null || !response.success()) {
			return;
		}

		// Starts a reload from the server but switches the placeholder and clear button right
		// away, without waiting for that reload to return.
		getHistory();
		Toast.makeText(HistoryActivity.this, "最近浏览清除成功", 0).show();
		emptyLayout.setVisibility(View.VISIBLE);
		imgDelAll.setVisibility(View.GONE);
	}

	private class HistoryItemClickListener implements
			android.widget.AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {

			Intent intent = new Intent(context, GoodsDetailActivity.class);
			intent.putExtra("fromPage", "历史记录");
			// position indexes historylist directly, which matches the rows because the adapter
			// reads the same list.
			intent.putExtra("GoodsDetailActivity_gsId", historylist
					.get(position).getGoodsId());
			startActivity(intent);
		}

	}

	@Override
	public boolean isCanRefresh() {
		// Pulling is allowed only when the last load returned no items: totalNum 0 gives true,
		// totalNum 3 gives false.
		if (totalNum == 0) {
			return true;
		}
		return false;
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Marks the request as started by a pull, so handleHistoryResult calls
		// onHeaderRefreshComplete when it succeeds.
		isFoot = 1;
		getHistory();
	}
	

}
