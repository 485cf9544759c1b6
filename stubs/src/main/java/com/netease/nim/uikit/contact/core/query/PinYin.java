package com.netease.nim.uikit.contact.core.query;

import android.content.Context;

/**
 * NetEase IM UI kit stand-in (the app used its own fork, which is not served): the contact search's pinyin table. The stand-in
 * searches no contacts by pinyin, so there is no table to load.
 */
public class PinYin {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static boolean validate() {
        return context != null;
    }
}
