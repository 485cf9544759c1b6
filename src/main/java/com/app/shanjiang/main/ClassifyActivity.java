/*
 * Category page that shows a title and a text line: the title extra, or the classify string when
 * that extra is null or empty, and the cartId extra formatted into classify_id_format.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.text.TextUtils;

import com.app.shanjiang.R;

public class ClassifyActivity extends PlainPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("ClassifyActivity_title");
		showText(TextUtils.isEmpty(title) ? getString(R.string.classify) : title, getString(R.string.classify_id_format, getIntent().getStringExtra("ClassifyActivity_cartId")));
	}
}
