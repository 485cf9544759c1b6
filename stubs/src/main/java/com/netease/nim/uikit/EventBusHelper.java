package com.netease.nim.uikit;

import org.greenrobot.eventbus.EventBus;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): subscribes to the app's event bus. */
public class EventBusHelper {
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
