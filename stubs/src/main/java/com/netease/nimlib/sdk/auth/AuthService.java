package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.InvocationFuture;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): login and logout. */
public class AuthService {
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return ImServer.login(info);
    }

    public void logout() {
        ImServer.logout();
    }
}
