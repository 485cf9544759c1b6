/*
 * Base for custom message attachments. Subclasses read and produce the data object, and this class
 * wraps it with the numeric type through CustomAttachParser.packData. Parsing is skipped when no
 * data object is present.
 */
package com.app.shanjiang.shanyue.nim.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 定制消息附件基类。</br>
 * 说明：如果开发者需要实现除文本、表情、图片、语音消息外的其他消息类型，则需要实现这个类。</br>
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        // The send flag is not used; the same JSON is produced either way.
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();

    public int getType() {
        return type;
    }
}
