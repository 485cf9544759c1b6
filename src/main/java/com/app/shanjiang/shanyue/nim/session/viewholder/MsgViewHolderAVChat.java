/*
 * Renders a call-record chat message as a text item whose text is the same fixed string for every
 * such message.
 */
package com.app.shanjiang.shanyue.nim.session.viewholder;

import android.view.View;

import com.app.shanjiang.R;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

/**
 * 音视频通话记录消息
 */
public class MsgViewHolderAVChat extends MsgViewHolderBase {

    @Override
    protected View bindContentView() {
        return MsgViewHolderFile.textItem(context, message, context.getString(R.string.avchat_record));
    }
}
