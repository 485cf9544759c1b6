/*
 * Lists the user's bargains. The plain page first shows a loading text, and a RecyclerView placed
 * next to that text is filled from one GET request. When the reply fails or is empty, the text is
 * replaced with a no-content message.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.BargainAdapter;
import com.app.shanjiang.bean.BargainListResponce;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;

import org.apache.http.Header;

/** 我的砍价 */
public class MyBargainActivity extends PlainPageActivity {

	private RecyclerView recyclerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showText(getString(R.string.my_bargain), getString(R.string.loading_text));
		recyclerView = new RecyclerView(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		((ViewGroup) findViewById(R.id.plain_text).getParent()).addView(recyclerView);
		loadBargainData();
	}

	private void loadBargainData() {
		JsonRequest.get(this, JsonRequest.HOST + "m=Bargain&a=myBargain",
				new FastJsonHttpResponseHandler<BargainListResponce>(this, BargainListResponce.class) {
					@Override
					public void onSuccess(int statusCode, Header[] headers, BargainListResponce responce) {
						// A null reply, a reply whose success() is false, or an empty list all end
						// here: the text stays visible and no adapter is set.
						if (responce == null || !responce.success() || responce.getData().isEmpty()) {
							((TextView) findViewById(R.id.plain_text)).setText(R.string.no_content);
							return;
						}
						findViewById(R.id.plain_text).setVisibility(View.GONE);
						final BargainAdapter adapter = new BargainAdapter(MyBargainActivity.this, responce.getData());
						adapter.setNotifyDataSetChangedItem(new BargainAdapter.NotifyDataSetChangedItem() {
							@Override
							public void notifyDataItem() {
								adapter.notifyDataSetChanged();
							}
						});
						recyclerView.setAdapter(adapter);
					}
				});
	}
}
