package com.netease.nimlib.sdk;

/** NetEase IM SDK stand-in (its servers can't be reached here): the result of a request. */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
