package com.netease.nim.uikit.session.actions;

import com.app.shanjiang.shanyue.model.MessageOrderBean;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): an action that is handed the chat's loaded order (null until it has loaded). */
public abstract class DataAction extends BaseAction {
    protected DataAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    public abstract void onClick(MessageOrderBean messageOrderBean);
}
