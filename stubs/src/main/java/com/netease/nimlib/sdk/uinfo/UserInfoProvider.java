package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): where the client gets names for notifications. */
public interface UserInfoProvider {
    NimUserInfo getUserInfo(String account);
}
