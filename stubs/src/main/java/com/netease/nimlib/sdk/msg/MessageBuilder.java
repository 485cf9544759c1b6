package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): new messages from the logged-in account. */
public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        return new IMMessage(ImServer.account(), sessionId, type, MsgTypeEnum.text, text, null, null);
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum type) {
        return new IMMessage(ImServer.account(), sessionId, type, MsgTypeEnum.tip, null, null, null);
    }

    public static IMMessage createLocationMessage(String sessionId, SessionTypeEnum type, double lat, double lng, String address) {
        return new IMMessage(ImServer.account(), sessionId, type, MsgTypeEnum.location, address,
                new LocationAttachment(lat, lng, address), null);
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return new IMMessage(ImServer.account(), sessionId, type, MsgTypeEnum.file, null,
                new FileAttachment(file.getPath(), displayName), null);
    }
}
