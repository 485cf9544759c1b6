/*
 * Writes and reads one key of a named private preferences file. The runtime type of the value
 * decides which typed put or get is used, so a key must always be written and read with the same
 * type.
 */
package com.app.shanjiang.tool;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences 读写：值的类型由默认值/写入值决定 */
public class SpUtil {

	public static void setParam(Context context, String key, Object value, String spName) {
		SharedPreferences.Editor editor = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			// Any other type, including null, is stored as a string. For example, a Double 1.5 is
			// saved as "1.5" and must later be read back with a String default.
			editor.putString(key, value == null ? null : value.toString());
		}
		// commit writes synchronously on the calling thread, so the value is on disk when this
		// method returns.
		editor.commit();
	}

	public static Object getParam(Context context, String key, Object defaultValue, String spName) {
		SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
		if (defaultValue instanceof Integer) {
			return sp.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Long) {
			return sp.getLong(key, (Long) defaultValue);
		} else if (defaultValue instanceof Float) {
			return sp.getFloat(key, (Float) defaultValue);
		}
		// A null default also lands here and is passed through as null. A stored non-string value
		// under this key would make the read fail.
		return sp.getString(key, (String) defaultValue);
	}
}
