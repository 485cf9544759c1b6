/*
 * Goods detail page that shows the goods_detail title and the GoodsDetailActivity_gsId extra
 * formatted into goods_id_format.
 */
package com.app.shanjiang.main;

import android.os.Bundle;

import com.app.shanjiang.R;

public class GoodsDetailActivity extends PlainPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showText(getString(R.string.goods_detail), getString(R.string.goods_id_format, getIntent().getStringExtra("GoodsDetailActivity_gsId")));
	}
}
