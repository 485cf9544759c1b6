/*
 * Sends a prepared WeChat PayReq. GetAccessToken saves the order number in MainApp first, so
 * WXPayEntryActivity can read it when the result arrives.
 */
package com.app.shanjiang.wxapi;

import android.content.Context;

import com.app.shanjiang.main.MainApp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class Wxpay {
    Context context;
    private IWXAPI api;
    private String order_no;

    public Wxpay(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // The app is registered in the constructor, so every Wxpay instance is ready to send
        // requests.
        api.registerApp("YOUR_WECHAT_APP_ID");


    }

    public void GetAccessToken(String ordernoString, PayReq request) {
        order_no = ordernoString;
        MainApp.getAppInstance().setOrder_no(order_no);
        sendPayReq(request);
    }

    private void sendPayReq(PayReq request) {

        api.sendReq(request);
    }
}
