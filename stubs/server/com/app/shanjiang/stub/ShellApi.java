package com.app.shanjiang.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the backend's calls of the app's start and home shell (the real server can't be
 * reached here): the newest app version ("app_version"), device activation and the channel
 * report ("devices"), use-time reports ("use_times"), the shop home ("home": template rows and
 * goods, the goods filtered by the device's chosen sex), the shopping preferences per device
 * ("user_prefs", the categories offered are those of "start"), the "Me" page link cells
 * ("center_links"), its order counts from the caller's "shop_orders", and the show-order counts
 * ("bask_orders").
 */
public class ShellApi {

    public static void register(StubServer s) {
        s.route("Other", "version", call -> StubServer.ok("data", s.data.getJSONObject("app_version")));
        s.route("Other", "activate", call -> {
            if (!call.has("imei")) {
                return StubServer.fail("缺少设备号");
            }
            JSONObject device = s.find("devices", "imei", call.param("imei"));
            if (device == null) {
                device = new JSONObject();
                device.put("id", s.nextId("devices", "id"));
                device.put("imei", call.param("imei"));
                device.put("channel", call.param("channel", ""));
                device.put("deviceId", "D" + device.getString("id"));
                s.list("devices").add(device);
            }
            return StubServer.ok("device_id", device.getString("deviceId"));
        });
        s.route("Other", "spread", call -> {
            JSONObject device = s.find("devices", "deviceId", call.param("device_id", ""));
            if (device == null) {
                return StubServer.fail("设备未激活");
            }
            device.put("spread", call.param("channel", ""));
            return StubServer.ok();
        });
        s.route("Other", "useTime", call -> {
            long start = Long.parseLong(call.param("start_time", "0"));
            long end = Long.parseLong(call.param("end_time", "0"));
            if (end <= start) {
                return StubServer.fail("时间有误");
            }
            JSONObject use = new JSONObject();
            use.put("userId", call.param("user_id", ""));
            use.put("seconds", end - start);
            s.list("use_times").add(use);
            return StubServer.ok();
        });
        s.route("Index", "home", call -> {
            JSONObject home = s.data.getJSONObject("home");
            JSONObject prefs = s.find("user_prefs", "imei", call.param("imei", ""));
            JSONArray goods = new JSONArray();
            for (Object o : home.getJSONArray("goods")) {
                String sex = ((JSONObject) o).getString("sex");
                if (prefs == null || sex == null || sex.equals(prefs.getString("sex"))) {
                    goods.add(o);
                }
            }
            return StubServer.ok("templates", home.getJSONArray("templates"), "goods", goods);
        });
        s.route("Users", "getUserInfo", call -> {
            JSONObject prefs = s.find("user_prefs", "imei", call.param("imei", ""));
            return StubServer.ok("cats", s.data.getJSONObject("start").getJSONArray("cats"),
                    "sex", prefs == null ? "" : prefs.getString("sex"),
                    "chosen", prefs == null ? new JSONArray() : prefs.getJSONArray("cats"));
        });
        s.route("Users", "setUserInfo", call -> {
            if (!call.has("imei") || !call.has("sex")) {
                return StubServer.fail("请选择性别");
            }
            JSONObject prefs = s.find("user_prefs", "imei", call.param("imei"));
            if (prefs == null) {
                prefs = new JSONObject();
                prefs.put("imei", call.param("imei"));
                s.list("user_prefs").add(prefs);
            }
            JSONArray cats = new JSONArray();
            for (String cat : call.param("cats", "").split(",")) {
                if (!cat.isEmpty()) {
                    cats.add(cat);
                }
            }
            prefs.put("sex", call.param("sex"));
            prefs.put("cats", cats);
            return StubServer.ok("message", "已保存");
        });
        s.route("Users", "centerConf", call -> StubServer.ok("links", s.list("center_links")));
        s.route("Users", "center", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            int nopay = 0, waitSend = 0, waitGoods = 0, reGoods = 0;
            for (Object o : s.list("shop_orders")) {
                JSONObject order = (JSONObject) o;
                if (!user.getString("id").equals(order.getString("userId"))) {
                    continue;
                }
                switch (order.getString("status")) {
                    case "nopay": nopay++; break;
                    case "paid": waitSend++; break;
                    case "shipped": waitGoods++; break;
                    case "returning": reGoods++; break;
                    default: break;
                }
            }
            JSONObject data = new JSONObject();
            data.put("nopayCount", String.valueOf(nopay));
            data.put("waitSendCount", String.valueOf(waitSend));
            data.put("waitgoodsCount", waitGoods);
            data.put("reGoodsCount", reGoods);
            return StubServer.ok("data", data);
        });
        s.route("bask_order", "goods", call -> {
            int totals = 0, available = 0;
            String goodsId = call.param("goods_id", "0");
            for (Object o : s.list("bask_orders")) {
                JSONObject bask = (JSONObject) o;
                if (call.param("user_id", "").equals(bask.getString("userId"))
                        && ("0".equals(goodsId) || goodsId.equals(bask.getString("goodsId")))) {
                    if (bask.getBooleanValue("basked")) {
                        totals++;
                    } else {
                        available++;
                    }
                }
            }
            JSONObject data = new JSONObject();
            data.put("totals", totals);
            data.put("availableCount", available);
            return StubServer.ok("data", data);
        });
    }
}
