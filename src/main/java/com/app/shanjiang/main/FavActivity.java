/*
 * Favorites page that shows the title extra over the no_content text, falling back to the my_fav
 * string only when the extra is null, so an empty title is kept.
 */
package com.app.shanjiang.main;

import android.os.Bundle;

import com.app.shanjiang.R;

public class FavActivity extends PlainPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("title");
		showText(title == null ? getString(R.string.my_fav) : title, getString(R.string.no_content));
	}
}
