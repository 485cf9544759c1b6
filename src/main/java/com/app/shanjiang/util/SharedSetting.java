/*
 * Reads and writes local settings in two SharedPreferences files. User identity and login flags go
 * to the user file, and app-wide values go to the setting file. Every setter uses commit(), so the
 * write finishes before the method returns. Getters that take defValue return it for a key that
 * was never written.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.shanjiang.main.MainApp;

/** 本地设置：用户信息存于 com.app.shanjiang.main.user，其余存于 sdjj_setting */
public class SharedSetting {
	private static final String USER = "com.app.shanjiang.main.user";
	private static final String SETTING = "sdjj_setting";

	/**
	 * The file is looked up again on every call, and no instance is kept.
	 */
	private static SharedPreferences user(Context context) {
		return context.getSharedPreferences(USER, Context.MODE_PRIVATE);
	}

	private static SharedPreferences setting(Context context) {
		return context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
	}

	public static String getUser_id(Context context, String defValue) {
		// The stored key is mkf_user_id, which differs from the method name, so any other reader
		// must use that key.
		return user(context).getString("mkf_user_id", defValue);
	}

	public static void setUser_id(Context context, String userId) {
		user(context).edit().putString("mkf_user_id", userId).commit();
	}

	public static String getUser_name(Context context, String defValue) {
		return user(context).getString("user_name", defValue);
	}

	public static void setUser_name(Context context, String name) {
		user(context).edit().putString("user_name", name).commit();
	}

	public static String getNick_name(Context context, String defValue) {
		return user(context).getString("nick_name", defValue);
	}

	public static void setNick_name(Context context, String name) {
		user(context).edit().putString("nick_name", name).commit();
	}

	public static void setUserPhone(Context context, String phone) {
		user(context).edit().putString("user_phone", phone).commit();
	}

	/** 是否保持登录：为 false 时下次启动退出登录（见 StartupActivity.initSP） */
	public static void setLogin(Context context, boolean keep) {
		// Stored under isLoginUpdate; setting it to false asks for logout on the next start.
		user(context).edit().putBoolean("isLoginUpdate", keep).commit();
	}

	public static void setLevel(Context context, String userId, String level) {
		// The level is kept per user, e.g. userId "42" is stored under level_42.
		setting(context).edit().putString("level_" + userId, level).commit();
	}

	public static void setMyStock(Context context, String value) {
		setting(context).edit().putString("myStock", value).commit();
	}

	public static void setMyWealth(Context context, String value) {
		setting(context).edit().putString("myWealth", value).commit();
	}

	public static void setNewStock(Context context, String value) {
		setting(context).edit().putString("newStock", value).commit();
	}

	public static void setSharePrice(Context context, String value) {
		setting(context).edit().putString("sharePrice", value).commit();
	}

	/**
	 * MainApp is passed where a Context is needed, so these values go to the same setting file as
	 * the others.
	 */
	public static void setStartTime(MainApp app, long time) {
		setting(app).edit().putLong("startTime", time).commit();
	}

	public static long getStartTime(MainApp app) {
		// Returns 0 when no start time has been stored yet.
		return setting(app).getLong("startTime", 0);
	}

	public static void setEndTime(MainApp app, long time) {
		setting(app).edit().putLong("endTime", time).commit();
	}

	public static long getEndTime(MainApp app) {
		return setting(app).getLong("endTime", 0);
	}

	public static void setSpecialWH(MainApp app, String wh) {
		setting(app).edit().putString("specialWH", wh).commit();
	}

	/** 专题图宽高比 "w:h"，默认 2:1 */
	public static float[] getGoodsWH(MainApp app) {
		try {
			// "3:2" gives {3, 2}. An empty or missing value splits to {""} and fails in
			// parseFloat. A value without a colon fails on wh[1].
			String[] wh = setting(app).getString("specialWH", "").split(":");
			return new float[]{Float.parseFloat(wh[0]), Float.parseFloat(wh[1])};
		} catch (Exception e) {
			// Any parse or index error falls back to a 2:1 ratio.
			return new float[]{2f, 1f};
		}
	}

	public static String getLocationCity(Context context) {
		// Returns an empty string when no city has been stored.
		return setting(context).getString("locationCity", "");
	}

	public static void setLocationCity(Context context, String cityId) {
		setting(context).edit().putString("locationCity", cityId).commit();
	}

	public static void setLocationCityName(Context context, String cityName) {
		setting(context).edit().putString("locationCityName", cityName).commit();
	}

	/**
	 * Stays false until setSpered is called, and no method in this class sets it back.
	 */
	public static boolean spered(Context context) {
		return setting(context).getBoolean("spered", false);
	}

	public static void setSpered(Context context) {
		setting(context).edit().putBoolean("spered", true).commit();
	}
}
