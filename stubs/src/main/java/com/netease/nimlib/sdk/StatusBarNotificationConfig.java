package com.netease.nimlib.sdk;

import android.app.Activity;

/** NetEase IM SDK stand-in (its servers can't be reached here): how new messages are notified. */
public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public String notificationSound;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
}
