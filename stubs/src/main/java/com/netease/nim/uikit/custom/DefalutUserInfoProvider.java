package com.netease.nim.uikit.custom;

import android.content.Context;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): names and avatars from the profile cache. */
public class DefalutUserInfoProvider implements UserInfoProvider {
    public DefalutUserInfoProvider(Context context) {
    }

    @Override
    public NimUserInfo getUserInfo(String account) {
        return NimUserInfoCache.getInstance().getNimUserInfo(account);
    }
}
