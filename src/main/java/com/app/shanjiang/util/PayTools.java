package com.app.shanjiang.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.WebviewActivity;
import com.app.shanjiang.net.JsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.wxapi.Wxpay;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tendcloud.appcpa.Order;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Paying a shop order: WeChat through the WeChat app, Alipay through the server's pay page,
 * or by another person through a shared pay link.
 */
public class PayTools {

    /** There is no Alipay client in the app: both Alipay ways open the server's pay page. */
    public static void alipayClientPay(Activity activity, String orderNo, CustomDialog dialog, String title, int payType) {
        alipayWebPay(activity, orderNo, title, payType);
    }

    public static void alipayWebPay(Activity activity, String orderNo, String title, int payType) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("title", title);
        // payType is passed through unchanged as pay_type; title only labels the web page.
        intent.putExtra("webviewUrl", JsonRequest.HOST + "m=Order&a=alipay&order_no=" + orderNo + "&pay_type=" + payType);
        activity.startActivity(intent);
    }

    /** Gets the WeChat pay request of the order from the server and hands it to WeChat. */
    public static void weixinPay(final Activity activity, CustomDialog dialog, final String orderNo, String desc,
                                 final float money, String title, int payType) {
        // money is in yuan and only feeds the TalkingData order, rounded to fen: 19.99 becomes
        // 1999.
        String url = JsonRequest.HOST + "m=Order&a=wxpay&order_no=" + orderNo + "&user_id="
                + MainApp.getAppInstance().getUser_id();
        JsonRequest.get(activity, url, new JsonHttpResponseHandler(dialog) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Any result but "1" shows the server message and does not start WeChat.
                if (!"1".equals(response.optString("result"))) {
                    Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
                    return;
                }
                // With result "1" the data object must be present. Each field is copied under
                // WeChat's PayReq name, and a missing one becomes "".
                JSONObject data = response.optJSONObject("data");
                PayReq req = new PayReq();
                req.appId = data.optString("appid");
                req.partnerId = data.optString("partnerid");
                req.prepayId = data.optString("prepayid");
                req.packageValue = data.optString("package");
                req.nonceStr = data.optString("noncestr");
                req.timeStamp = data.optString("timestamp");
                req.sign = data.optString("sign");
                // Read back by WXPayEntryActivity when WeChat answers paid (amount in fen, as TalkingData takes it).
                MainApp.getAppInstance().setTalkingDataOrder(Order.createOrder(orderNo, Math.round(money * 100), "CNY"));
                new Wxpay(activity).GetAccessToken(orderNo, req);
            }
        });
    }

    /** Shares the order's pay link so another person can pay it. */
    public static void otherPay(Activity activity, String orderNo, String payUrl, String title,
                                ShareDialog.ShareDialogCallBack callBack) {
        // Reuses the share dialog's item: spId carries the order number and activeUrl the pay
        // link.
        DataSpeciallist share = new DataSpeciallist();
        share.spId = orderNo;
        share.share_title = title;
        share.activeUrl = payUrl;
        new ShareDialog(activity, false, 0, null, null, share, 0, callBack);
    }
}
