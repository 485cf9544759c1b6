/*
 * Answers the signed-in user's own page calls and applies their profile changes, skill
 * applications and phone verification, all against lists and objects held by the StubServer passed
 * to register. home walks every entry of "skills" and pairs it with the user's stored offer in
 * "skillOffers", if any; the photos, videos and voice of offers whose status is PASSED are merged
 * into one summary. It adds the reviews whose babyId is the user's id, three at a time, and counts
 * distinct follows, orders and visits. changeUserInfo collects every change first and writes them
 * into the user only once each named key has passed its check, so a rejected key leaves the
 * profile untouched. applySkill creates or overwrites the offer and sets it back to APPLYING.
 * verifyPhone succeeds only after sendCode has stored a code for the same phone in "verifyCodes",
 * and it then removes that code, so each code works once.
 */
package com.app.shanjiang.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the backend's "my page" calls (the real server can't be reached here): the own
 * home page (profile, counts, skill offers, reviews), profile changes (only the fields named in
 * "keys"), skill offers submitted for review ("skillOffers", durations from "skillDurations",
 * skill names from "skills") and phone verification codes (issued per phone into "verifyCodes").
 */
public class UserApi {
    static final String APPLYING = "1";
    static final String PASSED = "2";
    private static final Random RANDOM = new Random();

    public static void register(StubServer s) {
        s.route("user", "home", UserApi::home);
        s.route("user", "changeUserInfo", UserApi::changeUserInfo);
        s.route("user", "applySkill", UserApi::applySkill);
        s.route("Safe", "getVerificationCode", UserApi::sendCode);
        s.route("User", "verifyPhoneNumber", UserApi::verifyPhone);
    }

    private static Object home(Call c) {
        JSONObject u = c.user();
        if (u == null) {
            return StubServer.fail("请先登录");
        }
        StubServer s = c.server;
        String id = u.getString("id");
        JSONArray offers = new JSONArray();
        JSONObject summary = summary(new JSONArray(), new JSONArray(), "", 0);
        for (Object o : s.list("skills")) {
            JSONObject offer = offer(s, id, (JSONObject) o);
            offers.add(offer);
            JSONObject part = offer.getJSONObject("summary");
            if (PASSED.equals(offer.getString("status"))) {
                summary.getJSONArray("photos").addAll(part.getJSONArray("photos"));
                summary.getJSONArray("videos").addAll(part.getJSONArray("videos"));
                if (!part.getString("voice").isEmpty()) {
                    summary.put("voice", part.getString("voice"));
                    summary.put("voiceDuration", part.get("voiceDuration"));
                }
            }
        }
        JSONArray comments = new JSONArray();
        for (Object o : s.list("comments")) {
            if (id.equals(((JSONObject) o).getString("babyId"))) {
                comments.add(o);
            }
        }
        JSONArray contacts = new JSONArray();
        contacts.add(count("attention", "我的关注", distinct(s, "follows", "userId", id, "followId")));
        contacts.add(count("recent", "最近下单", distinct(s, "orders", "userId", id, "babyId")));
        contacts.add(count("watched", "看过我", distinct(s, "visits", "babyId", id, "userId")));
        return StubServer.ok("userDetail", detail(s, u), "summary", summary, "skillOffer", offers,
                "evaluate", StubServer.page(comments, 1, 3), "evaluateCount", String.valueOf(comments.size()),
                "more", comments.size() > 3, "contactsList", contacts);
    }

    private static JSONObject count(String code, String name, int number) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("name", name);
        o.put("number", String.valueOf(number));
        return o;
    }

    /** How many different values of field "of" the entries of list with "field" = id have. */
    private static int distinct(StubServer s, String list, String field, String id, String of) {
        Set<String> values = new HashSet<>();
        for (Object o : s.list(list)) {
            if (id.equals(((JSONObject) o).getString(field))) {
                values.add(((JSONObject) o).getString(of));
            }
        }
        return values.size();
    }

    /** The user's age in years, "" without a birthday. */
    static String age(JSONObject u) {
        String birthday = u.getString("birthday");
        return birthday == null ? "" : String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
    }

    /** The profile as UserDetailBean reads it. */
    private static JSONObject detail(StubServer s, JSONObject u) {
        JSONObject d = new JSONObject(true);
        d.put("uid", u.getString("id"));
        d.put("accid", u.getString("accid"));
        d.put("nickName", u.getString("nickname"));
        d.put("photo", u.getString("headIcon"));
        d.put("gender", u.getString("sex"));
        d.put("userType", u.getIntValue("userType"));
        d.put("birthday", u.getString("birthday"));
        d.put("age", age(u));
        d.put("province", u.getIntValue("province"));
        d.put("city", u.getIntValue("city"));
        d.put("district", u.getString("district"));
        JSONObject regions = s.data.getJSONObject("regions");
        StringBuilder address = new StringBuilder();
        for (String key : new String[]{"province", "city", "district"}) {
            String name = regions == null ? null : regions.getString(u.getString(key));
            address.append(name == null ? "" : name);
        }
        d.put("address", address.toString());
        for (String key : new String[]{"starSign", "height", "weight", "signature", "freeTime", "balance", "level"}) {
            d.put(key, u.getString(key));
        }
        d.put("credit", u.getIntValue("credit"));
        d.put("frozen", u.getBooleanValue("frozen"));
        JSONObject baby = s.find("babys", "uid", u.getString("id"));
        if (baby != null) {
            d.put("userOnlineInfo", baby.getString("uptime"));
        }
        return d;
    }

    /** The user's offer of one skill as SkillOfferBean reads it ("0" when not applied for). */
    private static JSONObject offer(StubServer s, String uid, JSONObject skill) {
        String skillId = skill.getString("code");
        JSONObject stored = storedOffer(s, uid, skillId);
        JSONObject o = new JSONObject(true);
        o.put("skillId", skillId);
        o.put("skillName", skill.getString("name"));
        o.put("status", stored == null ? "0" : stored.getString("status"));
        o.put("statusName", stored == null ? "未申请" : APPLYING.equals(stored.getString("status")) ? "审核中" : "已通过");
        JSONObject from = stored == null ? new JSONObject() : stored;
        o.put("price", from.getString("price"));
        o.put("skillNote", from.getString("skillNote"));
        int orders = 0;
        for (Object x : s.list("orders")) {
            JSONObject order = (JSONObject) x;
            orders += uid.equals(order.getString("babyId")) && skillId.equals(order.getString("skillType")) ? 1 : 0;
        }
        o.put("orderNum", String.valueOf(orders));
        JSONArray durations = new JSONArray();
        for (Object d : s.list("skillDurations")) {
            JSONObject duration = (JSONObject) ((JSONObject) d).clone();
            duration.put("selected", duration.getString("duration").equals(from.getString("duration")));
            durations.add(duration);
        }
        o.put("durations", durations);
        o.put("summary", summary(from.containsKey("photos") ? from.getJSONArray("photos") : new JSONArray(),
                from.containsKey("videos") ? from.getJSONArray("videos") : new JSONArray(),
                from.getString("voice") == null ? "" : from.getString("voice"), from.getIntValue("voiceDuration")));
        return o;
    }

    private static JSONObject summary(JSONArray photos, JSONArray videos, String voice, int voiceDuration) {
        JSONObject o = new JSONObject(true);
        o.put("photos", new JSONArray(photos));
        o.put("videos", new JSONArray(videos));
        o.put("voice", voice);
        o.put("voiceDuration", voiceDuration);
        return o;
    }

    private static JSONObject storedOffer(StubServer s, String uid, String skillId) {
        for (Object o : s.list("skillOffers")) {
            JSONObject j = (JSONObject) o;
            if (uid.equals(j.getString("uid")) && skillId.equals(j.getString("skillId"))) {
                return j;
            }
        }
        return null;
    }

    /** Changes only the fields "keys" names; "province" stands for province, city and district. */
    private static Object changeUserInfo(Call c) {
        JSONObject u = c.user();
        if (u == null) {
            return StubServer.fail("请先登录");
        }
        JSONObject changed = new JSONObject();
        for (String key : c.param("keys", "").split(",")) {
            switch (key.trim()) {
                case "":
                    break;
                case "photo":
                    if (!c.files.containsKey("photo")) {
                        return StubServer.fail("请上传头像");
                    }
                    changed.put("headIcon", FileApi.store(c.server, "photo.jpg", c.files.get("photo")));
                    break;
                case "nick_name":
                    String nick = c.param("nick_name", "").trim();
                    if (nick.length() < 2 || nick.length() > 8) {
                        return StubServer.fail("昵称长度为2-8个字");
                    }
                    changed.put("nickname", nick);
                    break;
                case "province":
                    changed.put("province", c.intParam("province", 0));
                    changed.put("city", c.intParam("city", 0));
                    changed.put("district", c.param("district", ""));
                    break;
                case "star_sign":
                    changed.put("starSign", c.param("star_sign", ""));
                    break;
                case "free_time":
                    changed.put("freeTime", c.param("free_time", ""));
                    break;
                case "birthday":
                    try {
                        LocalDate.parse(c.param("birthday", ""));
                    } catch (RuntimeException e) {
                        return StubServer.fail("生日格式不正确");
                    }
                    // fall through: stored as given
                case "sex":
                case "height":
                case "weight":
                case "signature":
                    changed.put(key.trim(), c.param(key.trim(), ""));
                    break;
                default:
                    return StubServer.fail("不能修改" + key);
            }
        }
        u.putAll(changed);
        return StubServer.ok("message", "保存成功");
    }

    /** Stores the offer of one skill (a new one or a change) as under review. */
    private static Object applySkill(Call c) {
        JSONObject u = c.user();
        if (u == null) {
            return StubServer.fail("请先登录");
        }
        StubServer s = c.server;
        String skillId = c.param("skill_id", "");
        if (s.find("skills", "code", skillId) == null) {
            return StubServer.fail("技能不存在");
        }
        String duration = c.param("serice_time_code", "");
        if (s.find("skillDurations", "duration", duration) == null) {
            return StubServer.fail("请选择服务时长");
        }
        try {
            if (Double.parseDouble(c.param("price", "")) <= 0) {
                return StubServer.fail("请填写正确的价格");
            }
        } catch (NumberFormatException e) {
            return StubServer.fail("请填写正确的价格");
        }
        JSONArray photos = new JSONArray();
        for (String url : c.param("photo_url", "").split(",")) {
            if (!url.isEmpty()) {
                photos.add(url);
            }
        }
        for (String name : c.files.keySet()) {
            if (name.startsWith("photo_files")) {
                photos.add(FileApi.store(s, name + ".jpg", c.files.get(name)));
            }
        }
        if (photos.isEmpty()) {
            return StubServer.fail("请上传技能照片");
        }
        String uid = u.getString("id");
        JSONObject offer = storedOffer(s, uid, skillId);
        if (offer == null) {
            offer = new JSONObject(true);
            offer.put("uid", uid);
            offer.put("skillId", skillId);
            s.list("skillOffers").add(offer);
        }
        JSONArray videos = new JSONArray();
        for (String vid : c.param("video_id", "").split(",")) {
            if (!vid.isEmpty() && !"null".equals(vid)) {
                JSONObject video = new JSONObject(true);
                video.put("videoId", vid);
                JSONObject file = s.find("files", "vid", vid);
                video.put("video", file == null ? "" : file.getString("url"));
                video.put("screenshot", "");
                videos.add(video);
            }
        }
        offer.put("status", APPLYING);
        offer.put("duration", duration);
        offer.put("price", c.param("price"));
        offer.put("skillNote", c.param("skill_note", ""));
        offer.put("photos", photos);
        offer.put("videos", videos);
        if (c.files.containsKey("voice_file")) {
            offer.put("voice", FileApi.store(s, "voice.amr", c.files.get("voice_file")));
            offer.put("voiceDuration", c.intParam("voice_duration", 0));
        }
        return StubServer.ok("message", "提交成功，请等待审核");
    }

    private static Object sendCode(Call c) {
        String phone = c.param("phone_no", "").trim();
        if (!phone.matches("1\\d{10}")) {
            return StubServer.fail("请输入正确的手机号码");
        }
        JSONObject codes = c.server.data.getJSONObject("verifyCodes");
        if (codes == null) {
            codes = new JSONObject();
            c.server.data.put("verifyCodes", codes);
        }
        codes.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
        return StubServer.ok("message", "验证码已发送");
    }

    private static Object verifyPhone(Call c) {
        JSONObject u = c.user();
        if (u == null) {
            return StubServer.fail("请先登录");
        }
        String phone = c.param("phone_no", "").trim();
        JSONObject codes = c.server.data.getJSONObject("verifyCodes");
        String code = codes == null ? null : codes.getString(phone);
        if (code == null || !code.equals(c.param("code", "").trim())) {
            return StubServer.fail("验证码错误");
        }
        codes.remove(phone);
        u.put("phone", phone);
        u.put("lackMobileNumber", false);
        return StubServer.ok("message", "验证成功");
    }
}
