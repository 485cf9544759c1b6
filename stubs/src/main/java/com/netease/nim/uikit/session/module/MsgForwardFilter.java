package com.netease.nim.uikit.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): messages that may not be forwarded. */
public interface MsgForwardFilter {
    boolean shouldIgnore(IMMessage message);
}
