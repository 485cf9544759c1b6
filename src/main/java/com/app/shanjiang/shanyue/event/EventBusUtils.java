/*
 * Registers and unregisters subscribers on the default EventBus. Each call checks isRegistered
 * first, so repeating register or unregister for the same object does nothing.
 */
package com.app.shanjiang.shanyue.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册、注销EventBus
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
