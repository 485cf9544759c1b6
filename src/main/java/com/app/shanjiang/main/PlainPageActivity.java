/*
 * Base for simple pages. Its onCreate sets the shared plain_page layout with a title bar and back
 * button. A subclass then calls showText or showUrl after super.onCreate to fill it.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.app.shanjiang.R;

/** 只需显示标题和一段内容（或一个网址）的页面 */
public abstract class PlainPageActivity extends SwipeBackBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_page);
		setTitleBarLayout(findViewById(R.id.title_bar));
		findViewById(R.id.btn_back).setOnClickListener(this);
	}

	protected void showText(String title, String text) {
		setHeadTitle(title);
		((TextView) findViewById(R.id.plain_text)).setText(text);
	}

	protected void showUrl(String title, String url) {
		setHeadTitle(title);
		findViewById(R.id.plain_text).setVisibility(View.GONE);
		WebView webView = (WebView) findViewById(R.id.plain_web);
		webView.setVisibility(View.VISIBLE);
		MainApp.getAppInstance().setWebViewSetting(webView, false);
		// Setting a WebViewClient keeps link navigation inside this view rather than handing it to
		// a browser; a null url leaves the view blank.
		webView.setWebViewClient(new WebViewClient());
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}
