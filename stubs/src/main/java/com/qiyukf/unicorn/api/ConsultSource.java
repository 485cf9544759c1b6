package com.qiyukf.unicorn.api;

/** Qiyu stand-in (customer-service chat, a remote service that can't be reached here): where a service chat was opened from. */
public class ConsultSource {
    public String uri;
    public String title;
    public String custom;
    public String shopId;
    public long staffId;
    public long groupId;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
