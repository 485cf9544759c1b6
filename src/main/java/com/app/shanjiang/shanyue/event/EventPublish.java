/*
 * Posts an event to the default EventBus for its registered subscribers.
 */
package com.app.shanjiang.shanyue.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送事件
 */
public class EventPublish {

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
