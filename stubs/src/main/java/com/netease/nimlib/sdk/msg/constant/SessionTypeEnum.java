package com.netease.nimlib.sdk.msg.constant;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): kinds of session. */
public enum SessionTypeEnum {
    P2P, Team, System
}
