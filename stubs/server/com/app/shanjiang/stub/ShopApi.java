package com.app.shanjiang.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the backend's shop calls of the "Me" pages (the real server can't be reached
 * here), each for the caller's session user: shipping addresses ("addresses", region names from
 * "regions"), browsing history ("history" of "shop_goods"), unpaid shop orders ("shop_orders";
 * paying never completes here), followed brands ("fav_brands" of "brands" and their "specials"),
 * the goods lists of a special, brand, category or keyword, feedback ("feedback") and the user's
 * bargains ("bargains").
 */
public class ShopApi {

    private static final int PAGE = 10;

    public static void register(StubServer s) {
        s.route("Safe", "addrlist", call -> {
            String uid = uid(call);
            if (uid == null) {
                return StubServer.fail("请先登录");
            }
            JSONArray list = new JSONArray();
            for (JSONObject a : mine(s, "addresses", uid)) {
                list.add(withTexts(s, a));
            }
            return StubServer.ok("totals", list.size(), "data", StubServer.page(list, call.intParam("nowpage", 1), PAGE));
        });
        s.route("Safe", "addrdetail", call -> {
            JSONObject a = address(s, call);
            return a == null ? StubServer.fail("地址不存在") : StubServer.ok("data", withTexts(s, a));
        });
        s.route("Address", "add", call -> {
            String uid = uid(call);
            if (uid == null) {
                return StubServer.fail("请先登录");
            }
            JSONObject a = new JSONObject();
            a.put("addressId", String.valueOf(s.nextId("addresses", "addressId")));
            a.put("userId", uid);
            String error = fill(s, call, a);
            if (error != null) {
                return StubServer.fail(error);
            }
            s.list("addresses").add(a);
            return StubServer.ok("message", "保存成功", "data", a.getString("addressId"));
        });
        s.route("Address", "edit", call -> {
            JSONObject a = address(s, call);
            if (a == null) {
                return StubServer.fail("地址不存在");
            }
            JSONObject changed = (JSONObject) a.clone();
            String error = fill(s, call, changed);
            if (error != null) {
                return StubServer.fail(error);
            }
            a.putAll(changed);
            return StubServer.ok("message", "修改成功", "addressId", a.getString("addressId"));
        });
        s.route("Address", "del", call -> {
            JSONObject a = address(s, call);
            if (a == null) {
                return StubServer.fail("地址不存在");
            }
            s.list("addresses").remove(a);
            return StubServer.ok("message", "删除成功");
        });

        s.route("Goods", "historyTrail", call -> {
            String uid = uid(call);
            if (uid == null) {
                return StubServer.fail("请先登录");
            }
            JSONArray goods = new JSONArray();
            for (JSONObject h : mine(s, "history", uid)) {
                goods.add(s.find("shop_goods", "goodsId", h.getString("goodsId")));
            }
            return StubServer.ok("goods", goods);
        });
        s.route("Goods", "clearHistory", call -> {
            String uid = uid(call);
            if (uid == null) {
                return StubServer.fail("请先登录");
            }
            s.list("history").removeAll(mine(s, "history", uid));
            return StubServer.ok("goods", new JSONArray());
        });
        s.route("Goods", "goodsList", call -> {
            JSONArray all = new JSONArray();
            for (Object o : s.list("shop_goods")) {
                JSONObject g = (JSONObject) o;
                if (matches(call, "sp_id", g.getString("spId")) && matches(call, "brand_id", g.getString("brandId"))
                        && matches(call, "cat_id", g.getString("catId"))
                        && (!call.has("keyword") || g.getString("goodsName").contains(call.param("keyword")))) {
                    all.add(g);
                }
            }
            JSONObject special = call.has("sp_id") ? s.find("specials", "specialId", call.param("sp_id")) : null;
            String brandId = special != null ? special.getString("brandId") : call.param("brand_id", "");
            JSONObject brand = s.find("brands", "brandId", brandId);
            String uid = uid(call);
            JSONObject answer = StubServer.ok("goods", StubServer.page(all, call.intParam("page", 1), PAGE), "totals", all.size(),
                    "brandId", brandId, "followed", uid != null && favourite(s, uid, brandId) != null);
            if (special != null) {
                answer.put("title", special.getString("title"));
                answer.put("share", new JSONObject().fluentPut("shId", special.getString("specialId"))
                        .fluentPut("share_title", special.getString("title")).fluentPut("share_content", special.getString("salePoint"))
                        .fluentPut("shImgUrl", special.getString("imgUrl")));
            } else if (brand != null) {
                answer.put("title", brand.getString("brandName"));
            }
            return answer;
        });

        s.route("Order", "nopayList", call -> {
            String uid = uid(call);
            if (uid == null) {
                return StubServer.fail("请先登录");
            }
            JSONArray data = new JSONArray();
            for (JSONObject o : mine(s, "shop_orders", uid)) {
                if ("nopay".equals(o.getString("status"))) {
                    JSONObject row = (JSONObject) o.clone();
                    row.put("goodsName", s.find("shop_goods", "goodsId", o.getString("goodsId")).getString("goodsName"));
                    data.add(row);
                }
            }
            return StubServer.ok("data", data);
        });
        s.route("Order", "cancel", call -> {
            JSONObject o = unpaid(s, call);
            if (o == null) {
                return StubServer.fail("订单不能取消");
            }
            o.put("status", "cancelled");
            return StubServer.ok("message", "订单已取消");
        });
        s.route("Order", "del", call -> {
            JSONObject o = order(s, call);
            if (o == null) {
                return StubServer.fail("订单不存在");
            }
            s.list("shop_orders").remove(o);
            return StubServer.ok("message", "订单已删除");
        });
        s.route("Order", "validateCoin", call -> unpaid(s, call) == null ? StubServer.fail("订单已失效") : StubServer.ok());
        s.route("Order", "wxpay", call -> {
            JSONObject o = unpaid(s, call);
            if (o == null) {
                return StubServer.fail("订单已失效");
            }
            JSONObject req = new JSONObject();
            req.put("appid", "YOUR_WECHAT_APP_ID");
            req.put("partnerid", "stand-in");
            req.put("prepayid", "wx" + o.getString("orderNo"));
            req.put("package", "Sign=WXPay");
            req.put("noncestr", Long.toHexString(System.nanoTime()));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the hex hash code of this object, not the WeChat Pay signature, which is
            // computed over these fields with the merchant's key, so the WeChat SDK on the device
            // cannot complete a payment with this request.
            req.put("sign", Integer.toHexString(req.hashCode()));
            return StubServer.ok("data", req);
        });
        s.route("Order", "alipay", call -> "<html><body>订单 " + call.param("order_no")
                + (s.find("shop_orders", "orderNo", call.param("order_no")) == null
                        && s.find("orders", "orderId", call.param("order_no")) == null ? " 不存在" : " 待支付：支付宝在此无法连接")
                + "</body></html>");
        s.route("Order", "vOrderPay", call -> {
            JSONObject o = s.find("shop_orders", "orderNo", call.param("order_no"));
            return o != null && "paid".equals(o.getString("status")) ? StubServer.ok() : StubServer.fail("订单未支付");
        });

        s.route("Favorites", "favBrands", call -> {
            String uid = uid(call);
            if (uid == null) {
                return StubServer.fail("请先登录");
            }
            JSONArray brands = new JSONArray();
            JSONArray sale = new JSONArray();
            JSONArray preheat = new JSONArray();
            for (JSONObject f : mine(s, "fav_brands", uid)) {
                brands.add(s.find("brands", "brandId", f.getString("brandId")));
                for (Object o : s.list("specials")) {
                    JSONObject sp = (JSONObject) o;
                    if (sp.getString("brandId").equals(f.getString("brandId"))) {
                        (sp.getBooleanValue("preheat") ? preheat : sale).add(sp);
                    }
                }
            }
            JSONArray preheatGroups = new JSONArray();
            preheatGroups.add(new JSONObject().fluentPut("title", "即将开始").fluentPut("specials", preheat));
            return StubServer.ok("brands", brands, "saleSpecial", new JSONObject().fluentPut("title", "正在特卖").fluentPut("specials", sale),
                    "preheatSpecial", preheatGroups);
        });
        s.route("brand", "cancel", call -> {
            String uid = uid(call);
            JSONObject f = uid == null ? null : favourite(s, uid, call.param("brand_id"));
            if (f == null) {
                return StubServer.fail("没有关注该品牌");
            }
            s.list("fav_brands").remove(f);
            return StubServer.ok("message", "已取消关注");
        });
        s.route("brand", "follow", call -> {
            String uid = uid(call);
            if (uid == null) {
                return StubServer.fail("请先登录");
            }
            if (s.find("brands", "brandId", call.param("brand_id")) == null) {
                return StubServer.fail("品牌不存在");
            }
            if (favourite(s, uid, call.param("brand_id")) == null) {
                s.list("fav_brands").add(new JSONObject().fluentPut("userId", uid).fluentPut("brandId", call.param("brand_id")));
            }
            return StubServer.ok("message", "关注成功");
        });

        s.route("Other", "feedback", call -> {
            String uid = uid(call);
            String text = call.param("msg_content", "").trim();
            if (text.isEmpty()) {
                return StubServer.fail("请填写反馈信息");
            }
            s.list("feedback").add(new JSONObject().fluentPut("userId", uid).fluentPut("content", text)
                    .fluentPut("version", call.param("version")));
            return StubServer.ok("message", "感谢您的反馈");
        });

        s.route("Bargain", "myBargain", call -> {
            String uid = uid(call);
            return uid == null ? StubServer.fail("请先登录") : StubServer.ok("data", mine(s, "bargains", uid));
        });
    }

    private static String uid(Call call) {
        JSONObject user = call.user();
        return user == null ? null : user.getString("id");
    }

    /** The entries of list name that belong to the user. */
    private static java.util.List<JSONObject> mine(StubServer s, String name, String uid) {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (Object o : s.list(name)) {
            if (uid.equals(((JSONObject) o).getString("userId"))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    private static boolean matches(Call call, String param, String value) {
        return !call.has(param) || call.param(param).equals(value);
    }

    private static JSONObject favourite(StubServer s, String uid, String brandId) {
        for (JSONObject f : mine(s, "fav_brands", uid)) {
            if (f.getString("brandId").equals(brandId)) {
                return f;
            }
        }
        return null;
    }

    /** The caller's address named by address_id, or null. */
    private static JSONObject address(StubServer s, Call call) {
        JSONObject a = s.find("addresses", "addressId", call.param("address_id"));
        return a != null && a.getString("userId").equals(uid(call)) ? a : null;
    }

    private static JSONObject order(StubServer s, Call call) {
        JSONObject o = s.find("shop_orders", "orderNo", call.param("order_no"));
        return o != null && o.getString("userId").equals(uid(call)) ? o : null;
    }

    private static JSONObject unpaid(StubServer s, Call call) {
        JSONObject o = order(s, call);
        return o != null && "nopay".equals(o.getString("status")) ? o : null;
    }

    /** Copies the form into the address; answers the error of a missing field, or null. */
    private static String fill(StubServer s, Call call, JSONObject a) {
        for (String[] f : new String[][]{{"consignee", "consignee"}, {"address", "address"}, {"mobile", "mobile"},
                {"best_time", "bestTime"}, {"province", "province"}, {"city", "city"}, {"district", "district"}, {"zipcode", "zipcode"}}) {
            if (call.params.containsKey(f[0])) {
                a.put(f[1], call.param(f[0]));
            }
        }
        if (a.getString("consignee") == null || a.getString("consignee").trim().isEmpty()) {
            return "收货人不能为空";
        }
        if (a.getString("mobile") == null || !a.getString("mobile").matches("\\d{11}")) {
            return "手机号码不正确";
        }
        if (a.getString("address") == null || !s.data.getJSONObject("regions").containsKey(a.getString("province"))) {
            return "地址不完整";
        }
        if ("1".equals(call.param("default"))) {
            for (JSONObject other : mine(s, "addresses", a.getString("userId"))) {
                other.put("default", "0");
            }
            a.put("default", "1");
        } else if (!a.containsKey("default")) {
            a.put("default", "0");
        }
        return null;
    }

    /** The address with the names of its province, city and district. */
    private static JSONObject withTexts(StubServer s, JSONObject a) {
        JSONObject regions = s.data.getJSONObject("regions");
        JSONObject out = (JSONObject) a.clone();
        for (String level : new String[]{"province", "city", "district"}) {
            String name = regions.getString(a.getString(level));
            out.put(level + "Text", name == null ? "" : name);
        }
        return out;
    }
}
