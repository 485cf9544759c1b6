package com.qiyukf.unicorn.api;

import android.app.Activity;

/** Qiyu stand-in (customer-service chat, a remote service that can't be reached here): notification settings. */
public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public Class<? extends Activity> notificationEntrance;
    public String notificationSound;
}
