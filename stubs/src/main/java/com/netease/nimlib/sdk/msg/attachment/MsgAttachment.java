package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): what a non-text message carries. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
