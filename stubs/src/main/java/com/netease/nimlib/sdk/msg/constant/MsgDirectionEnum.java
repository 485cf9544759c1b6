package com.netease.nimlib.sdk.msg.constant;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): sent by the logged-in account (Out) or to it (In). */
public enum MsgDirectionEnum {
    Out, In
}
