package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): an account and its token. */
public class LoginInfo implements Serializable {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
