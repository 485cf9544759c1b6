/*
 * Wraps one integer code that subscribers read to tell events apart.
 */
package com.app.shanjiang.shanyue.event;

/**
 * EventBus事件，编码见EventCode
 */
public class Event<T> {
    private int eventCode;

    public Event(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }
}
