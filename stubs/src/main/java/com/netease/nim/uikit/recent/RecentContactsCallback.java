package com.netease.nim.uikit.recent;

import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): what the recent-contacts list asks of its host. */
public interface RecentContactsCallback {
    void onRecentContactsLoaded();

    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    String getDigestOfAttachment(MsgAttachment attachment);

    String getDigestOfTipMsg(RecentContact recent);

    /** Hands over the system-notice row's unread badge. */
    void onUnreadSystemTotals(TextView unreadTv);
}
