package com.netease.nimlib.sdk.msg.constant;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): where an attachment's transfer stands. */
public enum AttachStatusEnum {
    transferring, transferred, fail
}
