/*
 * A fixed snapshot: the unread count is set once, and content, type, attachment and time come from
 * the wrapped message, giving null, or 0 for time, without one.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): a session with its latest message and unread count. */
public class RecentContact implements Serializable {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final IMMessage message;
    private final int unreadCount;

    public RecentContact(String contactId, SessionTypeEnum sessionType, IMMessage message, int unreadCount) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.message = message;
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getRecentMessageId() {
        return message == null ? null : message.getUuid();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getContent() {
        return message == null ? null : message.getContent();
    }

    public MsgTypeEnum getMsgType() {
        return message == null ? null : message.getMsgType();
    }

    public MsgAttachment getAttachment() {
        return message == null ? null : message.getAttachment();
    }

    public long getTime() {
        return message == null ? 0 : message.getTime();
    }
}
