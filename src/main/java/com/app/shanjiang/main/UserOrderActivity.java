package com.app.shanjiang.main;

import android.os.Bundle;

import com.app.shanjiang.R;

public class UserOrderActivity extends PlainPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] types = getResources().getStringArray(R.array.user_order_types);
		int orderType = getIntent().getIntExtra("orderType", 1);
		showText(types[orderType >= 1 && orderType <= types.length ? orderType - 1 : 0], getString(R.string.no_content));
	}
}
