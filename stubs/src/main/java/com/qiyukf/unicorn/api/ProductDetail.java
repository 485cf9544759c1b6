package com.qiyukf.unicorn.api;

/** Qiyu stand-in (customer-service chat, a remote service that can't be reached here): a product shown in a service chat. */
public class ProductDetail {
}
