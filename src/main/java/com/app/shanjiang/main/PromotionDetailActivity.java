/*
 * Shows the web page named by the activeUrl extra, titled by the title extra or, when that is
 * absent, by the default promotion-detail string.
 */
package com.app.shanjiang.main;

import android.os.Bundle;

import com.app.shanjiang.R;

public class PromotionDetailActivity extends PlainPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("PromotionDetailActivity_title");
		showUrl(title == null ? getString(R.string.promotion_detail) : title, getIntent().getStringExtra("PromotionDetailActivity_activeUrl"));
	}
}
