package com.app.shanjiang.shanyue.nim.reminder;

/**
 * How unread counts are shown on badges.
 */
public class ReminderSettings {
    /**
     * Badges show at most this number.
     */
    public static final int MAX_UNREAD_SHOW_NUMBER = 99;

    /**
     * Caps only the top: 150 gives 99 and 5 gives 5; zero and negative values pass through
     * unchanged.
     */
    public static int unreadMessageShowRule(int unread) {
        return Math.min(MAX_UNREAD_SHOW_NUMBER, unread);
    }
}
