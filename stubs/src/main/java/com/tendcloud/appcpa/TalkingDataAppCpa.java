package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

/** TalkingData stand-in (an analytics service that can't be reached here): the reported events go to the log. */
public class TalkingDataAppCpa {
    public static void init(Context context, String appId, String channel) {
        record("init " + appId + " " + channel);
    }

    public static void onLogin(String account) {
        record("login " + account);
    }

    public static void onOrderPaySucc(String account, String orderId, int amount, String currency, String payType) {
        record("pay " + account + " " + orderId + " " + amount + " " + currency + " " + payType);
    }

    private static void record(String event) {
        Log.d("TalkingData", event);
    }
}
