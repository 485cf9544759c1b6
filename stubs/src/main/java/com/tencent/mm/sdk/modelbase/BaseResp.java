package com.tencent.mm.sdk.modelbase;

/** Old WeChat SDK stand-in (WeChat Pay, a remote service that can't be reached here): WeChat's answer; errCode 0 is success, -2 the user's cancel. */
public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
