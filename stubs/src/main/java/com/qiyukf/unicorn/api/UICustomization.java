package com.qiyukf.unicorn.api;

/** Qiyu stand-in (customer-service chat, a remote service that can't be reached here): the service chat's look. */
public class UICustomization {
    public int avatarShape;
    public String leftAvatar;
    public String rightAvatar;
    public int msgItemBackgroundLeft;
    public int msgItemBackgroundRight;
    public int msgRichTextItemBackgroundLeft;
    public int msgRichTextItemBackgroundRight;
    public int msgBackgroundColor;
    public int textMsgColorLeft;
    public int textMsgColorRight;
    public float textMsgSize;
}
