package com.netease.nimlib.sdk.msg.attachment;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): reads a custom attachment from its JSON. */
public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
