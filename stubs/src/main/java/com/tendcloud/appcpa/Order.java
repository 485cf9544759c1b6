package com.tendcloud.appcpa;

import org.json.JSONException;
import org.json.JSONObject;

/** TalkingData stand-in (an analytics service that can't be reached here): an order to report. */
public class Order extends JSONObject {
    public static Order createOrder(String orderId, int totalPrice, String currency) {
        Order order = new Order();
        try {
            order.put("keyOrderId", orderId).put("keyTotalPrice", totalPrice).put("keyCurrencyType", currency);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return order;
    }
}
