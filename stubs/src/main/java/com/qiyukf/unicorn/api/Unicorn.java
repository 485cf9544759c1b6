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
    private static final List<ConsultSource> requests = new ArrayList<>();

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        initialized = context != null && appKey != null && appKey.length() > 0;
        return initialized;
    }

    public static boolean isServiceAvailable() {
        return initialized;
    }

    /** No notifications come from this stand-in, so there is nothing to switch. */
    public static void toggleNotification(boolean on) {
    }

    /** The service chat is not opened here, so the user's details go nowhere. */
    public static boolean setUserInfo(YSFUserInfo info) {
        return initialized;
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
