package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** TalkingData stand-in (an analytics service that can't be reached here): the reported events are kept in a local list. */
public class TalkingDataAppCpa {
    private static final List<String> events = new ArrayList<>();

    public static void init(Context context, String appId, String channel) {
        record("init " + appId + " " + channel);
    }

    public static void onLogin(String account) {
        record("login " + account);
    }

    public static void onOrderPaySucc(String account, String orderId, int amount, String currency, String payType) {
        record("pay " + account + " " + orderId + " " + amount + " " + currency + " " + payType);
    }

    private static synchronized void record(String event) {
        events.add(event);
        Log.d("TalkingData", event);
    }

    public static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
