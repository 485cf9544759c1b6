/*
 * Lazily created singleton, synchronized so that concurrent first calls get one instance; the
 * count passed to updateSessionUnreadNum is dropped.
 */
package com.app.shanjiang.shanyue.nim.reminder;

/**
 * 未读消息数提醒：会话未读总数交到这里；本应用中没有界面关心它，故不做事
 */
public class ReminderManager {

    private static ReminderManager instance;

    public static synchronized ReminderManager getInstance() {
        if (instance == null) {
            instance = new ReminderManager();
        }
        return instance;
    }

    public void updateSessionUnreadNum(int unreadNum) {
    }
}
