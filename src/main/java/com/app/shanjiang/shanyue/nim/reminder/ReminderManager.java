package com.app.shanjiang.shanyue.nim.reminder;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读消息数提醒：保存会话未读总数并通知关心它的界面
 */
public class ReminderManager {

    public interface UnreadNumChangedCallback {
        void onUnreadNumChanged(int unreadNum);
    }

    private static ReminderManager instance;

    private final List<UnreadNumChangedCallback> callbacks = new ArrayList<>();
    private int sessionUnreadNum;

    public static synchronized ReminderManager getInstance() {
        if (instance == null) {
            instance = new ReminderManager();
        }
        return instance;
    }

    public void updateSessionUnreadNum(int unreadNum) {
        sessionUnreadNum = ReminderSettings.unreadMessageShowRule(unreadNum);
        for (UnreadNumChangedCallback callback : callbacks) {
            callback.onUnreadNumChanged(sessionUnreadNum);
        }
    }

    public int getSessionUnreadNum() {
        return sessionUnreadNum;
    }

    public void registerUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        callbacks.remove(callback);
    }
}
