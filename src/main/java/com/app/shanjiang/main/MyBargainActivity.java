package com.app.shanjiang.main;

import android.os.Bundle;

import com.app.shanjiang.R;

public class MyBargainActivity extends PlainPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showText(getString(R.string.my_bargain), getString(R.string.no_content));
	}
}
