package com.netease.nimlib.sdk;

/** NetEase IM SDK stand-in (its servers can't be reached here): the client's online status. */
public enum StatusCode {
    UNLOGIN, LOGINED, PWD_ERROR;

    /** A status the client does not leave by logging in again on its own. */
    public boolean wontAutoLogin() {
        // The SDK also answers true when kicked out or forbidden.
        return this == PWD_ERROR;
    }
}
