/*
 * Reads and writes two notice settings in the private SharedPreferences file named by SY: a string
 * under "notice" and a number under "notice_alert_number". The setters use commit, so each write
 * reaches storage before the method returns.
 */
package com.app.shanjiang.shanyue.store;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ShareSetting {

    public static final String SY = "com.app.shanyue";

    public static String getNoticeSetting(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SY, Activity.MODE_PRIVATE);
        // Returns an empty string until setNoticeSetting has stored a value.
        return prefs.getString("notice", "");
    }

    public static void setNoticeSetting(Context context , String notice) {
        SharedPreferences prefs = context.getSharedPreferences(SY,
                Activity.MODE_PRIVATE);
        prefs.edit().putString("notice", notice).commit();
    }

    public static Integer getShowNotice(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SY, Activity.MODE_PRIVATE);
        // Returns 1 when no number has been stored yet.
        return prefs.getInt("notice_alert_number", 1);
    }

    public static void setShowNotice(Context context, int number){
        SharedPreferences prefs = context.getSharedPreferences(SY,
                Activity.MODE_PRIVATE);
        prefs.edit().putInt("notice_alert_number", number).commit();
    }
}
