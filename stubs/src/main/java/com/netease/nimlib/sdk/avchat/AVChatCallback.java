package com.netease.nimlib.sdk.avchat;

/** NetEase audio/video call stand-in (its servers can't be reached here): a call request's result. */
public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
