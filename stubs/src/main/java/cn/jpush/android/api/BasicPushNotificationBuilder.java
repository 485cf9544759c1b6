package cn.jpush.android.api;

import android.content.Context;

/** JPush stand-in (a remote push service that can't be reached here): how pushed notifications look. */
public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
