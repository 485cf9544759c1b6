/*
 * A serializable contract for the signed-in user: id, token, account, avatar, nickname and user
 * type, flags for auto login, frozen, complete info and verified phone, plus the NIM SDK's
 * NimUserInfo.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.shanyue.user.UserTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;

/**
 * 用于保存善约及网易云的用户信息
 */
public interface SYUserInfo extends Serializable {
    String getUserId();

    boolean autoLogin();

    boolean isFrozen();

    boolean isUserInfoComplete();

    boolean isVerifyPhone();

    String getToken();

    String getAccount();

    String getAvatar();

    String getNickName();

    UserTypeEnum getUserType();

    NimUserInfo getNimUserInfo();

}
