package com.app.shanjiang.net;

import android.app.Dialog;

/**
 * loopj's JSON handler that shows a dialog while the call runs.
 */
public class JsonHttpResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {

	private Dialog dialog;

	public JsonHttpResponseHandler() {
	}

	public JsonHttpResponseHandler(Dialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * The dialog is shown only if it is not already up. loopj calls onFinish after both success
	 * and failure, so it is always dismissed.
	 */
	@Override
	public void onStart() {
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
