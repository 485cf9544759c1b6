package com.netease.nimlib.sdk;

import java.io.Serializable;

/** NetEase IM SDK stand-in (its servers can't be reached here): an event listener. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
