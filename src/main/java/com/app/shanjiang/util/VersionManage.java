/*
 * Shows a new-version dialog with three buttons: open the download address, stop reminding for
 * this version, or close.
 */
package com.app.shanjiang.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import com.app.shanjiang.data.VersionInfo;

/** 新版本提示：更新打开下载地址；"不再提醒"记下该版本，之后同版本不再弹出 */
public class VersionManage {
	private final Context context;

	public VersionManage(Context context) {
		this.context = context;
	}

	public void showDialogMethod(final Context ctx, final VersionInfo info) {
		new AlertDialog.Builder(ctx)
				.setTitle(info.getTitle())
				.setMessage(Html.fromHtml(info.getRemark() == null ? "" : info.getRemark()))
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// Any exception from startActivity, such as no app able to open the
							// address, is swallowed and the dialog just closes.
							ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getAddress())));
						} catch (Exception e) {
						}
					}
				})
				.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Writes into the same user preferences file that SharedSetting uses,
						// storing the flag isAttetion = 1 and the version from info.getNow().
						context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit()
								.putInt("isAttetion", 1).putString("version", info.getNow()).commit();
					}
				})
				.setNegativeButton("以后再说", null)
				.show();
	}
}
