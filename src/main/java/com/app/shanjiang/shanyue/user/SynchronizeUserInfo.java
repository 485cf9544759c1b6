/*
 * Refreshes the cached user type, frozen flag and phone flag from the server's user info and
 * passes the frozen hint to MainApp. loadUserDetail sends the GET request, and UserInfoSyncHandler
 * applies a successful reply; a null bean or an unsuccessful reply changes nothing.
 */
package com.app.shanjiang.shanyue.user;

import android.content.Context;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.model.SynUserBean;

import org.apache.http.Header;

public class SynchronizeUserInfo {

    public static void loadUserDetail(Context context) {
        JsonRequest.get(context,
                JsonRequest.YUE_HOST + "m=User&a=getUserInfo",
                new UserInfoSyncHandler(context,SynUserBean.class));
    }


    private static class UserInfoSyncHandler extends FastJsonHttpResponseHandler {

        private Context context;

        public UserInfoSyncHandler(Context context,Class clazz) {
            super(context, clazz);
            this.context = context;
        }

        @Override
        public void onSuccess(int responseCode, Header[] headerArrays, Object object) {
            SynUserBean bean = (SynUserBean) object;
            if (bean == null) {
                return;
            }
            if(bean.success()) {
                UserTypeEnum utypeEnum = SYUserInfoCache.getInstance().getUserType(context);
                // The user type is rewritten only when no type is cached or the cached value
                // differs from the server's.
                if (utypeEnum == null || !utypeEnum.getValue().equals(bean.getUserType())) {
                    SYUserInfoCache.getInstance().setUserType(context, bean.getUserType());
                }
                SYUserInfoCache.getInstance().setFrozen(context, bean.isFrozen());
                // The verifyPhone key receives the isLackMobileNumber value, and isVerifyPhone
                // later returns exactly that.
                SYUserInfoCache.getInstance().setVerifyPhone(context, bean.isLackMobileNumber());
                MainApp.getAppInstance().setFrozenHint(bean.getFrozenHint());
            }
        }
    }
}
