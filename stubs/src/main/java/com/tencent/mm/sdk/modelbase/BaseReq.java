package com.tencent.mm.sdk.modelbase;

/** Old WeChat SDK stand-in (WeChat Pay, a remote service that can't be reached here): a request to WeChat. */
public abstract class BaseReq {
    public abstract int getType();
}
