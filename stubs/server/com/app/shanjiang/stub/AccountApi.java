package com.app.shanjiang.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.ImServer;

import java.util.UUID;

/**
 * Stand-in for the backend's account calls (the real server can't be reached here): the users of
 * the seed ("users": id, phone, password, profile, "others" = third-party accounts as
 * "type:account"), login by phone and password, register, third-party login, the IM account and
 * token (registered with the IM stand-in, ImServer, so the app's IM login is accepted), the yue
 * flags, and invite codes ("inviteCodes") that open the yue tab for the caller.
 */
public class AccountApi {

    public static void register(StubServer s) {
        s.route("Users", "login", call -> {
            JSONObject user = s.find("users", "phone", call.param("phone", ""));
            if (user == null || !user.getString("password").equals(call.param("password"))) {
                return StubServer.fail("手机号或密码错误");
            }
            return login(call, user);
        });
        s.route("Users", "register", call -> {
            String phone = call.param("phone", "");
            if (!phone.matches("\\d{11}") || call.param("password", "").length() < 6) {
                return StubServer.fail("请输入11位手机号和至少6位密码");
            }
            if (s.find("users", "phone", phone) != null) {
                return StubServer.fail("该手机号已注册");
            }
            JSONObject user = newUser(s, "用户" + phone.substring(7));
            user.put("phone", phone);
            user.put("password", call.param("password"));
            return StubServer.ok("message", "注册成功，请登录");
        });
        s.route("Users", "otherlogin", call -> {
            if (!call.has("account")) {
                return StubServer.fail("授权失败");
            }
            String other = call.param("other_login") + ":" + call.param("account");
            for (Object o : s.list("users")) {
                if (((JSONObject) o).getJSONArray("others").contains(other)) {
                    return login(call, (JSONObject) o);
                }
            }
            JSONObject user = newUser(s, call.param("user_name", "用户"));
            user.getJSONArray("others").add(other);
            user.put("lackMobileNumber", true);
            return login(call, user);
        });
        s.route("safe", "getNimUserInfo", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            imAccount(user);
            return StubServer.ok("accid", user.getString("accid"), "token", user.getString("imToken"));
        });
        s.route("User", "getUserInfo", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            return StubServer.ok("userType", user.getIntValue("userType"), "frozen", user.getBooleanValue("frozen"),
                    "frozenHint", user.getString("frozenHint"), "lackMobileNumber", user.getBooleanValue("lackMobileNumber"));
        });
        s.route("User", "verifyInviteCode", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            if (!s.list("inviteCodes").contains(call.param("code", "").trim())) {
                return StubServer.fail("邀请码不正确");
            }
            JSONArray open = s.data.getJSONObject("tabOpen").getJSONArray("users");
            if (!open.contains(user.getString("id"))) {
                open.add(user.getString("id"));
            }
            return StubServer.ok("message", "验证成功");
        });
    }

    private static JSONObject newUser(StubServer s, String nickname) {
        JSONObject user = new JSONObject();
        user.put("id", String.valueOf(Math.max(s.nextId("users", "id"), 1001)));
        user.put("phone", "");
        user.put("password", "");
        user.put("nickname", nickname);
        user.put("sex", "0");
        user.put("userType", 1);
        user.put("others", new JSONArray());
        s.list("users").add(user);
        return user;
    }

    /** The IM account of the user, made on first use, (re)registered with the IM stand-in. */
    private static void imAccount(JSONObject user) {
        if (!user.containsKey("accid")) {
            user.put("accid", "sj" + user.getString("id"));
            user.put("imToken", UUID.randomUUID().toString().replace("-", ""));
        }
        ImServer.register(user.getString("accid"), user.getString("imToken"), user.getString("nickname"),
                user.getString("headIcon"), Integer.parseInt(user.getString("sex")));
    }

    /** Starts the caller's session and answers the account data the app keeps. */
    private static JSONObject login(Call call, JSONObject user) {
        call.login(user.getString("id"));
        imAccount(user);
        JSONObject data = new JSONObject();
        data.put("userId", user.getString("id"));
        data.put("userName", user.getString("phone"));
        data.put("nickName", user.getString("nickname"));
        data.put("headIcon", user.getString("headIcon"));
        data.put("sex", user.getString("sex"));
        data.put("accid", user.getString("accid"));
        data.put("token", user.getString("imToken"));
        data.put("lackMobileNumber", user.getBooleanValue("lackMobileNumber"));
        data.put("level", user.getString("level"));
        return StubServer.ok("data", data);
    }
}
