package com.netease.nimlib.sdk;

/**
 * NetEase IM SDK stand-in (its servers can't be reached here): a pending request. The result is
 * handed to the callback on the main thread, after the caller has had the chance to set it.
 */
public class InvocationFuture<T> {
    private RequestCallback<T> callback;

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
    }

    /** Reports the request's outcome: success with result when code is 200, else failure with code. */
    public void finish(final int code, final T result) {
        ImServer.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (code == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
