/*
 * Maps the device manufacturer to a system label and turns on dark status-bar icons on Android 6.0
 * and later. The two methods share no state.
 */
package com.app.shanjiang.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtils {

	/** 系统类型：sys_emui / sys_miui / sys_flyme / sys_other */
	public static String getSystem() {
		// A null manufacturer counts as empty and ends at sys_other. Lowercasing lets "HUAWEI" and
		// "Honor" match.
		String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
		if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
			return "sys_emui";
		} else if (manufacturer.contains("xiaomi")) {
			return "sys_miui";
		} else if (manufacturer.contains("meizu")) {
			return "sys_flyme";
		}
		return "sys_other";
	}

	/** 状态栏深色文字（6.0 起） */
	public static void statusBarLightMode(Activity activity) {
		// SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older versions are left
		// unchanged.
		if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decor = activity.getWindow().getDecorView();
			// OR-ing keeps the visibility flags already set on the decor view.
			decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}
}
