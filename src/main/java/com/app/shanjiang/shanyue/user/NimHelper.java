/*
 * Logs the app into the NetEase NIM messaging service and copies the NIM profile into
 * SYUserInfoCache. loginNimIM(Context) uses the login info held by MainApp. When there is none and
 * the app user is logged in, it first fetches the NIM account through SYUserAccount and then
 * starts over. loginIM performs the NIM login itself. The three-argument loginNimIM logs in
 * straight from a login response and also persists the user id.
 */
package com.app.shanjiang.shanyue.user;

import android.content.Context;
import android.text.TextUtils;

import com.app.shanjiang.bean.LoginResponce;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.shanyue.model.SYUserInfo;
import com.app.shanjiang.tool.Util;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.orhanobut.logger.Logger;

public class NimHelper {

    public static boolean isNimLogin() {
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    public static void loginIM(LoginInfo loginInfo) {
        // Returns at once when NIM already reports LOGINED, so repeated calls do not start a
        // second login.
        if (isNimLogin()) {
            return;
        }
        NimUIKit.doLogin(loginInfo, new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                handleLoginSuccess((LoginInfo) o);
            }

            @Override
            public void onFailed(int i) {
                Logger.e("nim login error" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.e(throwable, "nim login Throwable error" + throwable.getMessage());
            }

            // Copies the NIM name and avatar into the local cache only when each is non-empty, so
            // a blank NIM profile leaves stored values untouched. The profile is looked up by the
            // account stored in SYUserInfoCache, not by the LoginInfo passed in.
            public void handleLoginSuccess(LoginInfo loginInfo) {
                SYUserInfoCache syUserInfoCache = SYUserInfoCache.getInstance();
                Context context = MainApp.getAppInstance().getApplicationContext();
                NimUserInfo nimUserInfo = syUserInfoCache.getNimUserInfo(context);
                if(nimUserInfo != null){
                    if(!TextUtils.isEmpty(nimUserInfo.getName())){
                        syUserInfoCache.setNickName(context,nimUserInfo.getName());
                    }
                    if(!TextUtils.isEmpty(nimUserInfo.getAvatar())){
                        syUserInfoCache.setAvater(context,nimUserInfo.getAvatar());
                    }
                }
            }
        });
    }

    public static void loginNimIM(final Context context) {
        if (isNimLogin()) {
            return;
        }
        LoginInfo loginInfo = MainApp.getAppInstance().getLoginInfo();
        if (loginInfo == null) {
            if (Util.getLoginStatus(context)) {
                // Only a true status re-enters this method, and the retry starts again from the
                // NIM status check and MainApp's login info.
                SYUserAccount.loadNimAccount(context, new AccountCallback() {
                    @Override
                    public void callback(boolean status) {
                        if (status) {
                            loginNimIM(context);
                        }
                    }
                });
            }
        } else {
            loginIM(loginInfo);
        }
    }

    /**
     * Unlike the one-argument form, this logs in without checking the current NIM status and
     * builds the LoginInfo from the response's accid and token.
     */
    public static void loginNimIM(final Context context, final String userId, final LoginResponce responce) {
        LoginInfo loginInfo = new LoginInfo(responce.getAccid(), responce.getToken());
        NimUIKit.doLogin(loginInfo, new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                handleLoginSuccess((LoginInfo)o);
            }

            @Override
            public void onFailed(int i) {
                Logger.e("nimIM login onFailed " + i);
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.e(throwable, "nimIM login error " + throwable.getMessage());
            }

            public void handleLoginSuccess(LoginInfo loginInfo) {
                SYUserInfoCache syUserInfoCache = SYUserInfoCache.getInstance();
                SYUserInfo userInfo = syUserInfoCache.createUserInfo(userId, responce.getAccid(), responce.isAutoLogin()
                        , null, null, responce.getToken(), UserTypeEnum.UNKNOWN.getValue());
                // setUserInfo persists only the user id and autoLogin flag of this object; the
                // accid and token passed in are not written by it.
                syUserInfoCache.setUserInfo(context,userInfo);
                NimUserInfo nimUserInfo = syUserInfoCache.getNimUserInfo(context);
                // Nickname, avatar and sex are copied only when the NIM name is non-empty; the
                // avatar is then written even if it is empty.
                if(nimUserInfo != null && !TextUtils.isEmpty(nimUserInfo.getName())){
                    syUserInfoCache.setNickName(context,nimUserInfo.getName());
                    syUserInfoCache.setAvater(context,nimUserInfo.getAvatar());
                    syUserInfoCache.setSex(context, nimUserInfo.getGenderEnum().getValue().toString());
                }
            }
        });
    }

    public interface NimAccount {

        void callback();
    }
}
