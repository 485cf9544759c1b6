/*
 * Integer codes that tag app events such as contact, order, payment success, unread chat count and
 * login success.
 */
package com.app.shanjiang.shanyue.event;

/**
 * 事件编码
 */
public class EventCode {
    public final static int CONTACT = 0x10001;
    public final static int ORDER = 0x10002;
    public final static int PAY_SUCCESS = 0x10003;
    public final static int UNREAD_NUMBER = 0x10004;//聊天未读消息数
    public final static int LOG_SUCCESS = 0x10005; //登录成功

}
