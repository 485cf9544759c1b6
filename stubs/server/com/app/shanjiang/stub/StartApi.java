package com.app.shanjiang.stub;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the backend's start-up calls (the real server can't be reached here): the server
 * clock, the start settings ("start" in the seed), the pay types ("payments") and whether the booking
 * tab is open for the caller ("tabOpen": open for all, or for the listed user ids).
 */
public class StartApi {

    public static void register(StubServer s) {
        s.path("/time", call -> {
            JSONObject o = new JSONObject();
            o.put("result", System.currentTimeMillis() / 1000);
            return o;
        });
        s.route("Other", "start", call -> {
            JSONObject o = StubServer.ok();
            o.putAll(s.data.getJSONObject("start"));
            return o;
        });
        s.route("Other", "payment", call -> StubServer.ok("data", s.list("payments")));
        s.route("User", "tabOpen", call -> {
            JSONObject tab = s.data.getJSONObject("tabOpen");
            JSONObject user = call.user();
            boolean open = tab.getBooleanValue("all")
                    || user != null && tab.getJSONArray("users").toJavaList(String.class).contains(user.getString("id"));
            return StubServer.ok("enable", open, "tip", open ? "" : tab.getString("tip"));
        });
    }
}
