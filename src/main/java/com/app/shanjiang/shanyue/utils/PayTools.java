package com.app.shanjiang.shanyue.utils;

import android.app.Activity;
import android.widget.Toast;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.JsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.wxapi.Wxpay;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Paying a yue order. Alipay is the shop's way (the server's pay page, inherited); WeChat gets the
 * pay request of the yue order from the yue server and marks the payment as a yue one, so the
 * WeChat answer reaches the yue screens as Event(65539).
 */
public class PayTools extends com.app.shanjiang.util.PayTools {

    public static void weixinPay(final Activity activity, CustomDialog dialog, final String orderId, String orderName,
                                 float amount, String title, int payId) {
        String url = JsonRequest.YUE_HOST + "m=Pay&a=wxpay&order_id=" + orderId;
        JsonRequest.get(activity, url, new JsonHttpResponseHandler(dialog) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Any result other than "1" shows the server message and never opens WeChat.
                if (!"1".equals(response.optString("result"))) {
                    Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject data = response.optJSONObject("data");
                PayReq req = new PayReq();
                req.appId = data.optString("appid");
                req.partnerId = data.optString("partnerid");
                req.prepayId = data.optString("prepayid");
                req.packageValue = data.optString("package");
                req.nonceStr = data.optString("noncestr");
                req.timeStamp = data.optString("timestamp");
                req.sign = data.optString("sign");
                // Set before handing off to WeChat so its answer is routed to the yue screens as
                // Event(65539) rather than to shop orders.
                MainApp.getAppInstance().isYUEPay = true;
                new Wxpay(activity).GetAccessToken(orderId, req);
            }
        });
    }
}
