package com.netease.nim.uikit.common.util.log;

import android.util.Log;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): logging. */
public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
