package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): profiles of IM accounts. */
public class NimUserInfoCache {
    private static final NimUserInfoCache instance = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return instance;
    }

    public NimUserInfo getNimUserInfo(String account) {
        return ImServer.userInfo(account);
    }
}
