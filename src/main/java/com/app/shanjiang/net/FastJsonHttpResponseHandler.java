/*
 * Adapts loopj's text callbacks to typed beans. onSuccess parses the body with fastjson into clazz
 * and passes the bean to the subclass's typed onSuccess, while a parse error is routed into
 * onFailure like a network error. An optional loading view and dialog frame the call: onStart
 * shows both, onFinish dismisses the dialog, and success hides the view. After a failure the view
 * stays up as a tap-to-retry surface that calls onFailureClick.
 */
package com.app.shanjiang.net;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.R;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * Parses the answer into a bean of the given class with fastjson. A loading view is shown
 * while the call runs; after a failure a tap on it calls {@link #onFailureClick()}.
 * A dialog is shown while the call runs.
 */
public abstract class FastJsonHttpResponseHandler<T> extends TextHttpResponseHandler {

	private final Context context;
	private final Class<T> clazz;
	private View loadingView;
	private Dialog dialog;

	public FastJsonHttpResponseHandler(Context context, Class<T> clazz) {
		this.context = context;
		this.clazz = clazz;
	}

	public FastJsonHttpResponseHandler(Context context, Class<T> clazz, View loadingView) {
		this(context, clazz);
		this.loadingView = loadingView;
	}

	public FastJsonHttpResponseHandler(Context context, Class<T> clazz, Dialog dialog) {
		this(context, clazz);
		this.dialog = dialog;
	}

	public abstract void onSuccess(int statusCode, Header[] headers, T response);

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		T bean;
		try {
			// A RuntimeException from parsing, such as malformed or mismatched JSON, is treated as
			// a failure, so the typed onSuccess is reached only after parsing finished.
			bean = JSON.parseObject(responseString, clazz);
		} catch (RuntimeException e) {
			onFailure(statusCode, headers, responseString, e);
			return;
		}
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		onSuccess(statusCode, headers, bean);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// Subclasses that override onFailure should call super to keep this toast and the retry
		// tap.
		Toast.makeText(context, R.string.net_error, Toast.LENGTH_SHORT).show();
		if (loadingView != null) {
			loadingView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onFailureClick();
				}
			});
		}
	}

	public void onFailureClick() {
	}

	@Override
	public void onStart() {
		if (loadingView != null) {
			// Clears the retry listener left by an earlier failure, so taps during the new call do
			// nothing.
			loadingView.setOnClickListener(null);
			loadingView.setVisibility(View.VISIBLE);
		}
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	@Override
	public void onFinish() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
