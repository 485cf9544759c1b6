package com.app.shanjiang.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the backend's message, contact and wallet calls (the real server can't be reached
 * here): each user's system notices ("notices", read state and deletion stored) and their unread
 * count, the contact lists built from the state the other areas keep (follows and fans from
 * "follows", recent order partners from "orders", visitors from "visits", the blacklist from
 * "blocks"), the user search by nickname, and withdrawals ("exchanges") that lower the user's
 * balance.
 */
public class MessageApi {
    static final int NOTICE_PAGE = 10;
    static final int USER_PAGE = 10;
    /** The first GB2312 code of each pinyin initial (GB2312 level 1 is in pinyin order), then the end. */
    private static final int[] GB_STARTS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    public static void register(StubServer s) {
        s.route("Other", "SystemMsgCount", c -> {
            JSONObject me = c.user();
            if (me == null) {
                return StubServer.fail("请先登录");
            }
            int unread = 0;
            for (Object o : notices(c.server, me)) {
                unread += ((JSONObject) o).getBooleanValue("read") ? 0 : 1;
            }
            return StubServer.ok("totals", unread);
        });
        s.route("Other", "SystemNotice", c -> {
            JSONObject me = c.user();
            if (me == null) {
                return StubServer.fail("请先登录");
            }
            JSONArray all = notices(c.server, me);
            int page = c.intParam("nowpage", 1);
            return StubServer.ok("totals", all.size(), "nextPage", all.size() > page * NOTICE_PAGE ? page + 1 : 0,
                    "noticeList", StubServer.page(all, page, NOTICE_PAGE));
        });
        s.route("Other", "SystemNoticeRead", c -> notice(c, false));
        s.route("Other", "DelNotice", c -> notice(c, true));
        s.route("User", "ContactsList", MessageApi::contacts);
        s.route("User", "SearchUser", MessageApi::search);
        s.route("Safe", "Exchange", MessageApi::exchange);
        s.route("User", "ExchangeDetail", c -> {
            JSONObject me = c.user();
            if (me == null) {
                return StubServer.fail("请先登录");
            }
            JSONArray details = new JSONArray();
            for (Object o : c.server.list("exchanges")) {
                if (me.getString("id").equals(((JSONObject) o).getString("userId"))) {
                    details.add(0, o);
                }
            }
            return StubServer.ok("details", details);
        });
    }

    /** The user's notices, newest first. */
    private static JSONArray notices(StubServer s, JSONObject me) {
        JSONArray out = new JSONArray();
        for (Object o : s.list("notices")) {
            if (me.getString("id").equals(((JSONObject) o).getString("userId"))) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing(o -> ((JSONObject) o).getString("createTime"), Comparator.reverseOrder()));
        return out;
    }

    /** Marks one of the user's notices read, or deletes it. */
    private static Object notice(Call c, boolean delete) {
        JSONObject me = c.user();
        if (me == null) {
            return StubServer.fail("请先登录");
        }
        for (Object o : notices(c.server, me)) {
            JSONObject n = (JSONObject) o;
            if (n.getString("noticeId").equals(c.param("notice_id"))) {
                if (delete) {
                    c.server.list("notices").remove(n);
                } else {
                    n.put("read", true);
                }
                return StubServer.ok();
            }
        }
        return StubServer.fail("通知不存在");
    }

    /** The user's contacts of one kind, latest first, each with the initial of its nickname. */
    private static Object contacts(Call c) {
        JSONObject me = c.user();
        if (me == null) {
            return StubServer.fail("请先登录");
        }
        String type = c.param("contact_type", "");
        String[] from = "attention".equals(type) ? new String[]{"follows", "userId", "followId"}
                : "fans".equals(type) ? new String[]{"follows", "followId", "userId"}
                : "recent".equals(type) ? new String[]{"orders", "userId", "babyId"}
                : "watched".equals(type) ? new String[]{"visits", "babyId", "userId"}
                : "black".equals(type) ? new String[]{"blocks", "userId", "blockId"} : null;
        if (from == null) {
            return StubServer.fail("联系人类型错误");
        }
        JSONArray rows = c.server.list(from[0]);
        Set<String> ids = new LinkedHashSet<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JSONObject row = rows.getJSONObject(i);
            if (me.getString("id").equals(row.getString(from[1]))) {
                ids.add(row.getString(from[2]));
            }
        }
        JSONArray list = new JSONArray();
        for (String id : ids) {
            JSONObject u = c.server.find("users", "id", id);
            if (u != null) {
                JSONObject bean = new JSONObject(true);
                bean.put("contactsId", id);
                bean.put("accid", YueApi.accid(u));
                bean.put("nickName", u.getString("nickname"));
                bean.put("headIcon", u.getString("headIcon"));
                bean.put("age", UserApi.age(u));
                bean.put("gender", u.getString("sex"));
                bean.put("signature", u.getString("signature"));
                bean.put("contactsCode", initial(u.getString("nickname")));
                list.add(bean);
            }
        }
        return StubServer.ok("contactsList", list);
    }

    /** Users other than the caller whose nickname contains the keyword (letters in any case). */
    private static Object search(Call c) {
        JSONObject me = c.user();
        String keyword = c.param("keyword", "").toLowerCase(Locale.ROOT);
        JSONArray all = new JSONArray();
        for (Object o : c.server.list("users")) {
            JSONObject u = (JSONObject) o;
            if (u == me || !u.getString("nickname").toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            JSONObject bean = new JSONObject(true);
            bean.put("uid", u.getString("id"));
            bean.put("accid", YueApi.accid(u));
            bean.put("nickName", u.getString("nickname"));
            bean.put("photo", u.getString("headIcon"));
            bean.put("age", UserApi.age(u));
            bean.put("gender", u.getString("sex"));
            JSONObject regions = c.server.data.getJSONObject("regions");
            bean.put("region", regions == null ? "" : regions.getString(u.getString("city")));
            bean.put("signature", u.getString("signature"));
            JSONObject baby = c.server.find("babys", "uid", u.getString("id"));
            bean.put("uptime", baby == null ? "" : baby.getString("uptime"));
            JSONArray skills = new JSONArray();
            for (Object so : c.server.list("skillOffers")) {
                JSONObject offer = (JSONObject) so;
                JSONObject skill = c.server.find("skills", "code", offer.getString("skillId"));
                if (u.getString("id").equals(offer.getString("uid")) && UserApi.PASSED.equals(offer.getString("status"))
                        && skill != null) {
                    skills.add(skill.getString("name"));
                }
            }
            bean.put("skills", skills);
            all.add(bean);
        }
        int page = c.intParam("nowpage", 1);
        return StubServer.ok("users", StubServer.page(all, page, USER_PAGE),
                "nextPage", String.valueOf(all.size() > page * USER_PAGE ? page + 1 : 0));
    }

    /** Stores a withdrawal of part of the balance to the given account. */
    private static Object exchange(Call c) {
        JSONObject me = c.user();
        if (me == null) {
            return StubServer.fail("请先登录");
        }
        if (!c.has("account_number") || !c.has("account_name")) {
            return StubServer.fail(c.has("account_number") ? "请输入真实姓名" : "请输入支付宝账号");
        }
        double price;
        try {
            price = Double.parseDouble(c.param("price", ""));
        } catch (NumberFormatException e) {
            price = 0;
        }
        double balance = me.getDoubleValue("balance");
        if (price <= 0 || price > balance) {
            return StubServer.fail(price <= 0 ? "请输入提现金额" : String.format("余额不足，最多可提现%.2f元", balance));
        }
        me.put("balance", String.format("%.2f", balance - price));
        JSONObject e = new JSONObject(true);
        e.put("id", String.valueOf(c.server.nextId("exchanges", "id")));
        e.put("userId", me.getString("id"));
        e.put("accountNumber", c.param("account_number"));
        e.put("accountName", c.param("account_name"));
        e.put("price", String.format("%.2f", price));
        e.put("arrivalPrice", String.format("%.2f", price));
        e.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        e.put("status", "1");
        e.put("statusName", "处理中");
        c.server.list("exchanges").add(e);
        return StubServer.ok("message", "提现申请已提交");
    }

    /** The initial of a name: its first letter, or the pinyin initial of its first Chinese character, else "#". */
    static String initial(String name) {
        char first = name == null || name.isEmpty() ? '#' : name.charAt(0);
        if (first < 128) {
            return Character.isLetter(first) ? String.valueOf(Character.toUpperCase(first)) : "#";
        }
        byte[] b = String.valueOf(first).getBytes(Charset.forName("GB2312"));
        int code = b.length == 2 ? (b[0] & 0xff) << 8 | (b[1] & 0xff) : 0;
        for (int i = 0; i < INITIALS.length(); i++) {
            if (code >= GB_STARTS[i] && code < GB_STARTS[i + 1]) {
                return String.valueOf(INITIALS.charAt(i));
            }
        }
        return "#";
    }
}
