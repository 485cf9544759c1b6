package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): the app's texts for new-message notifications (null: the default). */
public interface MessageNotifierCustomization {
    String makeNotifyContent(String nick, IMMessage message);

    String makeTicker(String nick, IMMessage message);
}
