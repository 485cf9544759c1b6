/*
 * Wraps a non-cancelable AlertDialog built from a Builder that holds the activity, the message,
 * the button text, an optional listener and a request code. When no listener is given, the
 * positive button opens the system app-details settings screen for this package through
 * startActivityForResult, so the caller can check permissions again in onActivityResult.
 */
package com.app.shanjiang.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限说明对话框。未给按钮回调时，确定按钮打开本应用的系统设置页，
 * 返回时以 requestCode 回到 Activity.onActivityResult。
 */
public class AppSettingsDialog {
	private final AlertDialog dialog;

	private AppSettingsDialog(final Builder builder) {
		DialogInterface.OnClickListener positive = builder.positiveListener;
		// A null listener, which setPositiveButton(text) also sets, selects the default settings
		// action.
		if (positive == null) {
			positive = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
							Uri.fromParts("package", builder.activity.getPackageName(), null));
					builder.activity.startActivityForResult(intent, builder.requestCode);
				}
			};
		}
		// Because the dialog is not cancelable, Back cannot dismiss it and the positive button is
		// the only way out.
		dialog = new AlertDialog.Builder(builder.activity)
				.setMessage(builder.rationale)
				.setCancelable(false)
				.setPositiveButton(builder.positiveText, positive)
				.create();
	}

	public void show() {
		dialog.show();
	}

	public static class Builder {
		private final Activity activity;
		private final String rationale;
		private String positiveText = "确定";
		private DialogInterface.OnClickListener positiveListener;
		/**
		 * With the default of -1, startActivityForResult delivers no result, so a caller that
		 * needs onActivityResult must set a non-negative code.
		 */
		private int requestCode = -1;

		public Builder(Activity activity, String rationale) {
			this.activity = activity;
			this.rationale = rationale;
		}

		public Builder setPositiveButton(String text) {
			return setPositiveButton(text, null);
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			positiveText = text;
			positiveListener = listener;
			return this;
		}

		public Builder setRequestCode(int requestCode) {
			this.requestCode = requestCode;
			return this;
		}

		public AppSettingsDialog build() {
			return new AppSettingsDialog(this);
		}
	}
}
