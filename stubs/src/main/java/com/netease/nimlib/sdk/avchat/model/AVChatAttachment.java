package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** NetEase audio/video call stand-in (its servers can't be reached here): a call's record in a chat. */
public interface AVChatAttachment extends MsgAttachment {
}
