package com.netease.nimlib.sdk.msg.constant;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): kinds of message. */
public enum MsgTypeEnum {
    text, tip, location, file, custom, avchat
}
