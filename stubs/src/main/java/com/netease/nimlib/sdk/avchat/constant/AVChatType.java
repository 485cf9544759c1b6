package com.netease.nimlib.sdk.avchat.constant;

/** NetEase audio/video call stand-in (its servers can't be reached here): kinds of call. */
public enum AVChatType {
    AUDIO, VIDEO
}
