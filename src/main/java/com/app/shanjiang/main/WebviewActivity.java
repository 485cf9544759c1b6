/*
 * Shows one web page with JavaScript on, titled by the title extra; its WebViewClient keeps link
 * navigation inside the view.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.app.shanjiang.R;

/**
 * Shows one web page: extras "title" and "webviewUrl".
 */
public class WebviewActivity extends SwipeBackBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ((TextView) findViewById(R.id.webview_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.btn_back).setOnClickListener(this);
        WebView webView = (WebView) findViewById(R.id.webview);
        // JavaScript is switched on directly here, while PlainPageActivity pages configure their
        // view through MainApp.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("webviewUrl"));
    }
}
