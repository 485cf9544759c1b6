/*
 * Shows a plain page whose text is a format string filled with the app's single count and
 * available count, both read once when the page is created.
 */
package com.app.shanjiang.main;

import android.os.Bundle;

import com.app.shanjiang.R;

public class MySingleActivity extends PlainPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainApp app = MainApp.getAppInstance();
		showText(getString(R.string.my_single), getString(R.string.my_single_count, app.getSingleCount(), app.getAvailableCount()));
	}
}
