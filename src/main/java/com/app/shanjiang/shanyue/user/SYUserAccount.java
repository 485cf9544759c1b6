/*
 * Fetches the user's NIM account id and token from the server and stores them encrypted through
 * SYUserInfoCache.setNimUserInfo. loadNimAccount sends the GET request, and NimAccountHandler
 * checks the reply before reporting to the optional callback.
 */
package com.app.shanjiang.shanyue.user;

import android.content.Context;

import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.model.NimAccountBean;
import com.app.shanjiang.shanyue.model.SYUserInfo;
import com.netease.nim.uikit.common.util.string.StringUtil;

import org.apache.http.Header;

public class SYUserAccount {
    public static void loadNimAccount(Context context) {
        loadNimAccount(context, null);
    }

    public static void loadNimAccount(Context context,AccountCallback callback) {
        JsonRequest.get(context,
                APIManager.YUE_HTTPS + "m=safe&a=getNimUserInfo",
                new NimAccountHandler(context,callback,NimAccountBean.class));
    }

    private static class NimAccountHandler extends FastJsonHttpResponseHandler {

        private Context context;
        private AccountCallback callback;

        public NimAccountHandler(Context context,AccountCallback callback, Class<NimAccountBean> clazz) {
            super(context, clazz);
            this.context = context;
            this.callback = callback;
        }

        @Override
        public void onSuccess(int responseCode, Header[] headerArrays, Object object) {
            NimAccountBean bean = (NimAccountBean)object;
            if(bean==null){
                return ;
            }
            // Requires a successful reply with non-empty accid and token. The built object has no
            // user id, autoLogin true and the UNKNOWN user type, but setNimUserInfo keeps only its
            // account and token.
            if(bean.success() && !StringUtil.isEmpty(bean.getAccid()) && !StringUtil.isEmpty(bean.getToken())){
                SYUserInfoCache syCache = SYUserInfoCache.getInstance();
                SYUserInfo nimInfo = syCache.createUserInfo(null, bean.getAccid(), true, null,null,bean.getToken(),UserTypeEnum.UNKNOWN.getValue());
                syCache.setNimUserInfo(context,nimInfo);
                // The callback only ever receives true. A null bean, a rejected reply or an HTTP
                // failure (the empty onFailure below) store nothing and leave it uncalled.
                if(callback!=null){
                    callback.callback(true);
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
        }
    }
}
