/*
 * Submits the usage time through MainApp when the system closes its dialogs with the reason
 * "homekey"; broadcasts with any other reason are ignored.
 */
package com.app.shanjiang.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.shanjiang.main.MainApp;

/** 监听 Home 键：应用退到后台时提交本次使用时长 */
public class MonitoHomeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
				&& "homekey".equals(intent.getStringExtra("reason"))) {
			MainApp.getAppInstance().submitUseTime();
		}
	}
}
