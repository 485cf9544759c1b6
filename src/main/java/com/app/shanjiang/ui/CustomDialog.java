/*
 * Wraps Dialog with a factory that applies the loading layout and theme.
 */
package com.app.shanjiang.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.app.shanjiang.R;

/** 自定义对话框；createDialog 得到带文字的加载框 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static CustomDialog createDialog(Context context) {
		CustomDialog dialog = new CustomDialog(context, R.style.dialog);
		dialog.setContentView(R.layout.custom_loading_dialog);
		return dialog;
	}

	public void setMessage(String msg) {
		// The view exists only after createDialog has set the layout. On a dialog built another
		// way, the message is silently skipped.
		TextView msgTv = (TextView) findViewById(R.id.tv_loadingmsg);
		if (msgTv != null) {
			msgTv.setText(msg);
		}
	}
}
