package com.netease.nim.uikit.session.viewholder;

import android.content.res.Resources;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): a message shown as a picture. */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {
    /** Longest side of a message picture: half the screen width. */
    public static int getImageMaxEdge() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    }
}
