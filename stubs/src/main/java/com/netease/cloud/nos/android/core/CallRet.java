package com.netease.cloud.nos.android.core;

/** NetEase NOS/vcloud upload stand-in (cloud storage, a remote service that can't be reached here): the outcome of an upload. */
public class CallRet {
    private final int httpCode;
    private final String callbackRetMsg;
    private final Exception exception;

    public CallRet(int httpCode, String callbackRetMsg, Exception exception) {
        this.httpCode = httpCode;
        this.callbackRetMsg = callbackRetMsg;
        this.exception = exception;
    }

    /** The storage's answer, JSON with "ret". */
    public String getCallbackRetMsg() {
        return callbackRetMsg;
    }

    @Override
    public String toString() {
        return "CallRet{httpCode=" + httpCode + ", callbackRetMsg=" + callbackRetMsg + ", exception=" + exception + "}";
    }
}
