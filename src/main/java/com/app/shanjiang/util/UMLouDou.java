package com.app.shanjiang.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Umeng page statistics of the shop screens.
 */
public class UMLouDou {

    /** Counts a view of the special goods page under the entry it was opened from. */
    public static void specialPageShow(Context context, String fromType) {
        // A null fromType is sent under the empty label.
        MobclickAgent.onEvent(context, "special_page_show", fromType == null ? "" : fromType);
    }
}
