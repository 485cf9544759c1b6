/*
 * Renders a custom chat message as a text item, with its stored content formatted into the
 * custom_message string.
 */
package com.app.shanjiang.shanyue.nim.session.viewholder;

import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.nim.session.extension.DefaultCustomAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

/**
 * 自定义消息：显示其原样保存的内容
 */
public class MsgViewHolderDefCustom extends MsgViewHolderBase {

    @Override
    protected View bindContentView() {
        // Any other attachment type, or null content, becomes an empty string in the formatted
        // text.
        String content = message.getAttachment() instanceof DefaultCustomAttachment
                ? ((DefaultCustomAttachment) message.getAttachment()).getContent() : null;
        return MsgViewHolderFile.textItem(context, message,
                context.getString(R.string.custom_message, content == null ? "" : content));
    }
}
