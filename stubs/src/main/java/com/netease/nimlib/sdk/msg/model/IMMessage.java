/*
 * One message as a plain class built by its constructor, whose sender nick and attachment are
 * looked up through ImServer.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

/**
 * NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): one message. Session id and direction are
 * seen from the logged-in account: a P2P session is named after the other party.
 */
public class IMMessage implements Serializable {
    private final String uuid = UUID.randomUUID().toString().replace("-", "");
    private final long time = System.currentTimeMillis();
    private final String fromAccount;
    private final String toAccount;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final String attachJson;
    private MsgAttachment attachment;
    private String content;

    /** A custom attachment arrives as attachJson and is read with the registered parser. */
    public IMMessage(String fromAccount, String toAccount, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                     String content, MsgAttachment attachment, String attachJson) {
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.attachJson = attachJson != null || attachment == null ? attachJson : attachment.toJson(true);
    }

    public String getUuid() {
        return uuid;
    }

    public long getTime() {
        return time;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getToAccount() {
        return toAccount;
    }

    public String getSessionId() {
        return sessionType == SessionTypeEnum.P2P && toAccount.equals(ImServer.account()) ? fromAccount : toAccount;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public MsgDirectionEnum getDirect() {
        return fromAccount != null && fromAccount.equals(ImServer.account()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
    }

    public String getFromNick() {
        NimUserInfo user = ImServer.userInfo(fromAccount);
        return user == null || user.getName() == null || user.getName().isEmpty() ? fromAccount : user.getName();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MsgAttachment getAttachment() {
        if (attachment == null && attachJson != null) {
            attachment = ImServer.parse(attachJson);
        }
        return attachment;
    }

    /**
     * In this stub the status is always transferred, whatever happened to the attachment, while
     * the SDK reports transferring or fail as a transfer goes.
     */
    public AttachStatusEnum getAttachStatus() {
        return AttachStatusEnum.transferred;
    }

    /** Nothing here sends a message with a remote extension. */
    public Map<String, Object> getRemoteExtension() {
        return null;
    }
}
