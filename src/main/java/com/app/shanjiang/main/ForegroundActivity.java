/*
 * Passes the intent's title and tag extras straight to showText as the page's title and text, with
 * no default for either.
 */
package com.app.shanjiang.main;

import android.os.Bundle;

import com.app.shanjiang.R;

public class ForegroundActivity extends PlainPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showText(getIntent().getStringExtra("title"), getIntent().getStringExtra("tag"));
	}
}
