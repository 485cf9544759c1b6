/*
 * Shows an order list page titled from the user_order_types array; for orderType 2 it forwards to
 * UserNoPayActivity and closes instead.
 */
package com.app.shanjiang.main;

import android.content.Intent;
import android.os.Bundle;

import com.app.shanjiang.R;

public class UserOrderActivity extends PlainPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] types = getResources().getStringArray(R.array.user_order_types);
		int orderType = getIntent().getIntExtra("orderType", 1);
		if (orderType == 2) {
			// 待付款订单由 UserNoPayActivity 列出
			startActivity(new Intent(this, UserNoPayActivity.class));
			finish();
			return;
		}
		// orderType is 1-based and out-of-range values pick the first title; for example, with
		// four titles 3 gives types[2], while 0 or 9 gives types[0].
		showText(types[orderType >= 1 && orderType <= types.length ? orderType - 1 : 0], getString(R.string.no_content));
	}
}
