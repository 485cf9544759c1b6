package com.netease.nim.uikit.custom;

import android.content.Context;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): the kit's source of names (see UserInfoProvider). */
public class DefalutUserInfoProvider implements UserInfoProvider {
    public DefalutUserInfoProvider(Context context) {
    }
}
