package com.qiyukf.unicorn.api;

/** Qiyu stand-in (customer-service chat, a remote service that can't be reached here): the user the service sees. */
public class YSFUserInfo {
    public String userId;
    public String data;
}
