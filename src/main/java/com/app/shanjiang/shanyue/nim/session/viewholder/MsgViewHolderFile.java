/*
 * Renders a file message in the chat list as one text row. bindContentView formats the
 * attachment's display name through the file_message string, and textItem builds the row for any
 * message and text.
 */
package com.app.shanjiang.shanyue.nim.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 文件消息：显示文件名
 */
public class MsgViewHolderFile extends MsgViewHolderBase {

    @Override
    protected View bindContentView() {
        // The cast assumes this holder only gets messages whose attachment is a FileAttachment;
        // any other attachment type throws ClassCastException here.
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        return textItem(context, message, context.getString(R.string.file_message, attachment.getDisplayName()));
    }

    /** 一行消息：发送方昵称加内容，自己发的靠右 */
    static View textItem(Context context, IMMessage message, String text) {
        // Inflating with a null parent drops the layout's root layout params.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.nim_message_item_text, null);
        view.setGravity(message.getDirect() == MsgDirectionEnum.Out ? Gravity.END : Gravity.START);
        // The sender nick is prefixed, so nick "A" and text "B" show as "A: B".
        view.setText(message.getFromNick() + ": " + text);
        return view;
    }
}
