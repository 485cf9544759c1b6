/*
 * Asks the server whether the issued tab is open for the current user and records the answer.
 * loadIssuedInfo skips the request once the cached yueIssued flag is set, or when the cached user
 * type is BABY. Otherwise IssuedTabHandler parses the reply into IssuedTabBean. On an enabled
 * reply it stores a true flag and logs into NIM if the app is logged in, then hands the bean, or
 * null on failure, to the optional callback.
 */
package com.app.shanjiang.shanyue.user;

import android.content.Context;

import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.model.IssuedTabBean;
import com.app.shanjiang.tool.Util;

import org.apache.http.Header;

public class IssuedYueTab {

    public void loadIssuedInfo(Context context) {
        loadIssuedInfo(context, null);
    }

    public void loadIssuedInfo(Context context, IssuedCallback callback) {
        // This class only stores the flag as true, so after one enabled reply this method returns
        // without a request and without invoking the callback.
        boolean isIssuedYue = SYUserInfoCache.getInstance().isYueIssued(context);
        if (!isIssuedYue) {
            UserTypeEnum userTypeEnum = SYUserInfoCache.getInstance().getUserType(context);
            if (!UserTypeEnum.BABY.equals(userTypeEnum)) {
                JsonRequest.get(context,
                        JsonRequest.YUE_HOST + "m=User&a=tabOpen",
                        new IssuedTabHandler(context, callback, IssuedTabBean.class));
            }
        }
    }

    private class IssuedTabHandler extends FastJsonHttpResponseHandler {

        private Context context;
        private IssuedCallback callback;

        public IssuedTabHandler(Context context, IssuedCallback callback, Class<IssuedTabBean> clazz) {
            super(context, clazz);
            this.context = context;
            this.callback = callback;
        }

        @Override
        public void onSuccess(int responseCode, Header[] headerArrays, Object object) {
            IssuedTabBean bean = (IssuedTabBean) object;
            // A null bean returns without calling the callback, unlike the failure paths, which
            // pass null.
            if (bean == null) {
                return;
            }
            if (bean.success()) {
                if (bean.isEnable()) {
                    SYUserInfoCache.getInstance().setYueIssued(context, bean.isEnable());
                    if (Util.getLoginStatus(context) && bean.isEnable()) {
                        NimHelper.loginNimIM(context);
                    }
                }
                if (callback != null) {
                    callback.callback(bean);
                }
            } else {
                if (callback != null) {
                    callback.callback(null);
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
            if (callback != null) {
                callback.callback(null);
            }
        }
    }
}
