package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * NetEase IM UI kit stand-in (the app used its own fork, which is not served): shows one message in the chat list. Subclasses
 * (public, no-argument constructor) are registered per attachment class with NimUIKit.
 */
public abstract class MsgViewHolderBase {
    protected Context context;
    protected IMMessage message;

    public final View getView(Context context, IMMessage message) {
        this.context = context;
        this.message = message;
        return bindContentView();
    }

    /** The view of {@link #message}. */
    protected abstract View bindContentView();
}
