/*
 * Turns attachment JSON of the form {type, data} into a DefaultCustomAttachment, and builds that
 * same form in packData. CustomAttachment.toJson calls packData, so parsing and packing share the
 * type and data keys.
 */
package com.app.shanjiang.shanyue.nim.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // 缺少type时解析失败
            object.getInteger(KEY_TYPE).intValue();
            JSONObject data = object.getJSONObject(KEY_DATA);
            // Every input that has a type gets a DefaultCustomAttachment, whatever the type value
            // is; the parsed type is not stored in it.
            attachment = new DefaultCustomAttachment();

            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {

        }

        // Null when parsing throws, for example on malformed JSON or a missing type.
        return attachment;
    }

    /**
     * Leaves out the data key when data is null; for example packData(1, null) yields {"type":1}.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }

        return object.toJSONString();
    }
}
