/*
 * Static helpers that the rest of the app calls directly: text emptiness, dp conversion, number
 * and date formatting, version comparison, and channel and device id. Network, keyboard and dialer
 * helpers are here too. The login helpers store the user through SharedSetting, and loginout tears
 * that state down along with MainApp and the NIM session.
 */
package com.app.shanjiang.tool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.shanyue.user.SYUserInfoCache;
import com.app.shanjiang.util.SharedSetting;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {

	public static boolean isEmpty(String str) {
		// Whitespace-only text and the literal text "null" also count as empty, so server fields
		// that hold "null" are handled like missing ones.
		return str == null || str.trim().length() == 0 || "null".equals(str);
	}

	public static int dip2px(Context context, float dpValue) {
		// A null context falls back to the application instance, so this can run before any
		// Activity exists.
		Context ctx = context == null ? MainApp.getAppInstance() : context;
		// Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
		// 1.5 gives 4.5 + 0.5 = 5 px.
		return (int) (dpValue * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** 两位小数，去掉末尾的0：12.50 -> "12.5" */
	public static String floatTrans(float f) {
		// String.valueOf keeps the float's short decimal form, so 0.1f stays 0.1. toPlainString
		// avoids exponent output: 10f gives 10.00, which strips to 1E+1 and is printed as "10".
		// The case 3.0f gives "3".
		return new BigDecimal(String.valueOf(f)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
	}

	public static int floatTransInt(float f) {
		return Math.round(f);
	}

	/**
	 * The pattern is applied in the device's default time zone.
	 */
	public static String getTimeStr(long time, String format) {
		// time is in seconds
		return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time * 1000));
	}

	public static String getFormatDay() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** true when version1 is newer than version2, compared part by part ("1.10.0" > "1.9.2") */
	public static boolean compare_version(String version1, String version2) {
		// An empty version1 is never newer. An empty version2 loses to any non-empty version1.
		if (isEmpty(version1)) return false;
		if (isEmpty(version2)) return true;
		String[] v1 = version1.split("\\.");
		String[] v2 = version2.split("\\.");
		for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
			// Missing parts count as 0, so "1.2" and "1.2.0" are equal and the result is false. A
			// non-numeric part also counts as 0.
			int a = i < v1.length ? parseInt(v1[i]) : 0;
			int b = i < v2.length ? parseInt(v2[i]) : 0;
			if (a != b) return a > b;
		}
		return false;
	}

	private static int parseInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Returns the UMENG_CHANNEL manifest meta-data as text. Any lookup failure or a missing entry
	 * gives "official".
	 */
	public static String getChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
				return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
			}
		} catch (Exception e) {
		}
		return "official";
	}

	public static String getDeviceId(Context context) {
		String id = null;
		try {
			// Reading the IMEI can throw, for example without phone permission. The exception is
			// swallowed so the ANDROID_ID fallback runs instead.
			id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
		}
		if (isEmpty(id)) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		// The result is never null; an empty string means no id was found.
		return id == null ? "" : id;
	}

	public static boolean getLoginStatus(Context context) {
		// The user counts as logged in exactly when a non-empty user id is stored.
		return !isEmpty(SharedSetting.getUser_id(context, ""));
	}

	/** true when a network is connected */
	public static boolean isUnableNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isWXAppInstalledAndSupported(Context context, IWXAPI msgApi) {
		boolean ok = msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
		if (!ok) {
			// A toast explains why nothing happens, so callers only need to check the return
			// value.
			Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
		}
		return ok;
	}

	public static void hidekeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void callPhoneNewTask(Context context, String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		// NEW_TASK lets a non-Activity context start the dialer. ACTION_DIAL only fills in the
		// number and does not place the call.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void putRegistrationId(Context context, String registrationId) {
		SpUtil.setParam(context, "registrationId", registrationId, "com.app.shanjiang.main.user");
	}

	/**
	 * Shows the logout toast.
	 */
	public static void loginout(Context context) {
		loginout(context, true);
	}

	/** 退出登录：清除用户信息、购物车内存数据和云信登录 */
	public static void loginout(Context context, boolean tip) {
		// Clears the stored identity first, so getLoginStatus turns false before the app and NIM
		// teardown runs.
		SharedSetting.setUser_id(context, "");
		SharedSetting.setUser_name(context, "");
		SharedSetting.setNick_name(context, "");
		MainApp.isLogin = false;
		MainApp.getAppInstance().logout();
		logoutNim();
		if (tip) {
			Toast.makeText(context, "已退出登录", Toast.LENGTH_SHORT).show();
		}
	}

	public static void logoutNim() {
		// Also clears the cached NIM user info, so the next account sees none of the old profiles.
		NIMClient.getService(AuthService.class).logout();
		SYUserInfoCache.getInstance().clearCache(MainApp.getAppInstance());
	}
}
