/*
 * Keeps a custom attachment's data object as a JSON string with type 0, and parses that string
 * again when the attachment is packed for sending.
 */
package com.app.shanjiang.shanyue.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 默认定制消息附件，原样保存data内容
 */
public class DefaultCustomAttachment extends CustomAttachment {

    private String content; //自定义内容

    public DefaultCustomAttachment() {
        super(0);
    }

    public String getContent() {
        return content;
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = null;
        try {
            jsonObject = JSONObject.parseObject(content);
        } catch (Exception e) {

        }
        return jsonObject;
    }
}
