package com.qiyukf.unicorn.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Qiyu stand-in (customer-service chat, a remote service that can't be reached here). After init the service counts as
 * available; opening the service chat records the request (title and source) instead.
 */
public class Unicorn {
    private static boolean initialized;
    private static boolean notification;
    private static YSFUserInfo userInfo;
    private static final List<ConsultSource> requests = new ArrayList<>();

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        initialized = context != null && appKey != null && appKey.length() > 0;
        return initialized;
    }

    public static boolean isServiceAvailable() {
        return initialized;
    }

    public static void toggleNotification(boolean on) {
        notification = on;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return initialized;
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    public static synchronized void openServiceActivity(Context context, String title, ConsultSource source) {
        if (source.title == null) {
            source.title = title;
        }
        requests.add(source);
    }

    public static synchronized List<ConsultSource> getRequests() {
        return new ArrayList<>(requests);
    }
}
