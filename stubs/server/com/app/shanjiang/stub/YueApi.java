/*
 * Serves the browse side of booking: the home and list of babys, skill categories, cities, one
 * user's detail, reviews, follows, blocks, reports and complaints, all read from and written to
 * the StubServer's lists. A baby is listed only when its "babys" entry has a user in "users" and
 * at least one PASSED offer in "skillOffers", the caller has not blocked it, and any city, skill
 * and attribute filters match. The list is then sorted by the chosen flag or sort_type and paged
 * four at a time, with next giving the following page number or 0 when none is left. detail
 * appends to "visits" whenever a signed-in caller opens another user's baby record, and UserApi's
 * home counts these visits. pair adds a follow or block entry only if none exists yet, and removes
 * it on any other action_type.
 */
package com.app.shanjiang.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the backend's booking browse calls (the real server can't be reached here): the yue
 * home, skill categories ("skills"), the babys list filtered by skill, city, sex/age/tag attributes
 * ("baby_attributes") and sorted and paged, the cities, a user's detail with distance, reviews
 * ("comments"), follows, reports and complaints with their photos (kept in FileApi's "files"), and
 * blocks. A baby is a user of "users" (userType 2) with browse data in "babys" and its passed offers
 * in "skillOffers".
 */
public class YueApi {
    static final int BABY_PAGE = 4;
    static final int COMMENT_PAGE = 5;

    public static void register(StubServer s) {
        s.route("yueHui", "index", c -> {
            JSONArray babys = babys(c, new JSONArray());
            return StubServer.ok("banners", s.list("banners"), "skills", s.list("skills"), "bannerRatio", "0.4",
                    "babys", StubServer.page(babys, 1, BABY_PAGE), "nextPage", next(babys, 1, BABY_PAGE));
        });
        s.route("yueHui", "skillList", c -> {
            boolean online = "0".equals(c.param("type", "0"));
            JSONArray list = new JSONArray();
            for (Object o : s.list("skills")) {
                if (((JSONObject) o).getString("type").equals(online ? "0" : "1")) {
                    list.add(o);
                }
            }
            return StubServer.ok("skillTitle", online ? "线上技能" : "同城技能", "skillList", list);
        });
        s.route("User", "filterData", c -> StubServer.ok("attributes", s.list("baby_attributes")));
        s.route("User", "BabyList", c -> {
            JSONArray babys = babys(c, new JSONArray());
            int page = c.intParam("nowpage", 1);
            return StubServer.ok("babys", StubServer.page(babys, page, BABY_PAGE), "nextPage", next(babys, page, BABY_PAGE));
        });
        s.route("City", "getCityList", c -> StubServer.ok("cities", s.list("cities")));
        s.route("User", "Detail", YueApi::detail);
        s.route("User", "EvaluateList", c -> {
            JSONArray all = comments(s, c.param("uid", ""));
            int page = c.intParam("nowpage", 1);
            return StubServer.ok("evaluate", StubServer.page(all, page, COMMENT_PAGE), "nextPage", next(all, page, COMMENT_PAGE));
        });
        s.route("User", "Friend", c -> pair(c, "follows", "followId", "关注成功", "已取消关注"));
        s.route("User", "blockUser", c -> pair(c, "blocks", "blockId", "已加入黑名单", "已移出黑名单"));
        s.route("User", "Report", c -> report(c, "report_info", "reported_id", "reportedId"));
        s.route("Complain", "Commit", c -> report(c, "complain_info", "order_id", "orderId"));
    }

    /** The babys the call asks for: filtered, sorted, without those the caller blocked. */
    private static JSONArray babys(Call c, JSONArray out) {
        StubServer s = c.server;
        JSONObject me = c.user();
        List<String[]> attrs = new ArrayList<>();
        for (String id : c.param("attr_type_id", "").split(",")) {
            for (Object t : s.list("baby_attributes")) {
                for (Object n : ((JSONObject) t).getJSONArray("attr")) {
                    if (!id.isEmpty() && id.equals(((JSONObject) n).getString("typeId"))) {
                        attrs.add(new String[]{((JSONObject) t).getString("type"), id});
                    }
                }
            }
        }
        for (Object o : s.list("babys")) {
            JSONObject b = (JSONObject) o;
            JSONObject u = s.find("users", "id", b.getString("uid"));
            JSONArray offers = offers(s, b.getString("uid"));
            if (u == null || offers.isEmpty() || me != null && pairOf(s, "blocks", "blockId", me.getString("id"), u.getString("id")) != null
                    || c.has("city_id") && !c.param("city_id").equals(u.getString("city"))
                    || c.has("baby_skill_type") && !hasSkill(offers, c.param("baby_skill_type"))
                    || !matches(s, b, u, attrs)) {
                continue;
            }
            JSONObject info = new JSONObject(true);
            info.put("babyId", u.getString("id"));
            info.put("babyPhoto", b.getString("photo"));
            info.put("nickName", u.getString("nickname"));
            info.put("sex", u.getString("sex"));
            info.put("age", String.valueOf(age(u)));
            info.put("uptime", b.getString("uptime"));
            info.put("lookNumber", b.getString("lookNumber"));
            info.put("orderNum", String.valueOf(orderNum(s, u.getString("id"))));
            info.put("distance", distance(c, b));
            List<String> names = new ArrayList<>();
            double min = Double.MAX_VALUE;
            for (Object of : offers) {
                names.add(((JSONObject) of).getString("skillName"));
                min = Math.min(min, ((JSONObject) of).getDoubleValue("price"));
            }
            info.put("skills", names);
            info.put("priceRange", "¥" + (int) min + "起");
            info.put("price", min);
            info.put("score", b.getDoubleValue("score"));
            info.put("regTime", b.getString("regTime"));
            info.put("km", km(c, b));
            out.add(info);
        }
        Comparator<Object> order;
        if ("true".equals(c.param("popularoty"))) {
            order = Comparator.comparingInt(o -> -((JSONObject) o).getIntValue("lookNumber"));
        } else if ("true".equals(c.param("new_baby"))) {
            order = Comparator.comparing(o -> ((JSONObject) o).getString("regTime"), Comparator.reverseOrder());
        } else if ("true".equals(c.param("evaluate"))) {
            order = Comparator.comparingDouble(o -> -((JSONObject) o).getDoubleValue("score"));
        } else {
            switch (c.intParam("sort_type", 1)) {
                case 2:
                    order = Comparator.comparingDouble(o -> ((JSONObject) o).getDoubleValue("km"));
                    break;
                case 3:
                    order = Comparator.comparingDouble(o -> ((JSONObject) o).getDoubleValue("price"));
                    break;
                case 4:
                    order = Comparator.comparingDouble(o -> -((JSONObject) o).getDoubleValue("price"));
                    break;
                default:
                    order = Comparator.comparingInt(o -> -Integer.parseInt(((JSONObject) o).getString("orderNum")));
                    order = order.thenComparingDouble(o -> -((JSONObject) o).getDoubleValue("score"));
            }
        }
        out.sort(order);
        return out;
    }

    /** Within one attribute type any chosen value matches, and every chosen type must match. */
    private static boolean matches(StubServer s, JSONObject baby, JSONObject user, List<String[]> attrs) {
        for (Object t : s.list("baby_attributes")) {
            String type = ((JSONObject) t).getString("type");
            boolean chosen = false;
            boolean hit = false;
            for (Object n : ((JSONObject) t).getJSONArray("attr")) {
                JSONObject name = (JSONObject) n;
                for (String[] a : attrs) {
                    if (a[0].equals(type) && a[1].equals(name.getString("typeId"))) {
                        chosen = true;
                        hit |= "sex".equals(type) ? name.getString("value").equals(user.getString("sex"))
                                : "age".equals(type) ? age(user) >= name.getIntValue("min") && age(user) <= name.getIntValue("max")
                                : baby.getJSONArray("tags").contains(a[1]);
                    }
                }
            }
            if (chosen && !hit) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasSkill(JSONArray offers, String skill) {
        for (Object o : offers) {
            if (skill.equals(((JSONObject) o).getString("skillId"))) {
                return true;
            }
        }
        return false;
    }

    /** The user's passed skill offers as SkillOfferBean reads them. */
    private static JSONArray offers(StubServer s, String uid) {
        JSONArray out = new JSONArray();
        for (Object o : s.list("skillOffers")) {
            JSONObject offer = (JSONObject) o;
            if (uid.equals(offer.getString("uid")) && UserApi.PASSED.equals(offer.getString("status"))) {
                JSONObject skill = s.find("skills", "code", offer.getString("skillId"));
                JSONObject duration = s.find("skillDurations", "duration", offer.getString("duration"));
                JSONObject bean = new JSONObject(true);
                bean.put("skillId", offer.getString("skillId"));
                bean.put("skillName", skill == null ? "" : skill.getString("name"));
                bean.put("skillNote", offer.getString("skillNote"));
                bean.put("price", offer.getString("price"));
                bean.put("status", offer.getString("status"));
                bean.put("statusName", "已通过");
                bean.put("orderNum", String.valueOf(orderNum(s, uid)));
                JSONArray durations = new JSONArray();
                if (duration != null) {
                    JSONObject d = (JSONObject) duration.clone();
                    d.put("selected", true);
                    durations.add(d);
                }
                bean.put("durations", durations);
                out.add(bean);
            }
        }
        return out;
    }

    private static int orderNum(StubServer s, String uid) {
        int n = 0;
        for (Object o : s.list("orders")) {
            n += uid.equals(((JSONObject) o).getString("babyId")) ? 1 : 0;
        }
        return n;
    }

    private static int age(JSONObject user) {
        String birthday = user.getString("birthday");
        return birthday == null ? 0 : Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
    }

    /** Kilometres from the caller's location, or -1 when either is unknown. */
    private static double km(Call c, JSONObject baby) {
        if (!c.has("longitude") || !c.has("latitude") || !baby.containsKey("longitude")) {
            return -1;
        }
        double lat1 = Math.toRadians(Double.parseDouble(c.param("latitude")));
        double lat2 = Math.toRadians(baby.getDoubleValue("latitude"));
        double dLon = Math.toRadians(baby.getDoubleValue("longitude") - Double.parseDouble(c.param("longitude")));
        double cos = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon);
        return 6371 * Math.acos(Math.min(1, cos));
    }

    private static String distance(Call c, JSONObject baby) {
        double km = km(c, baby);
        return km < 0 ? "" : String.format("%.1fkm", km);
    }

    private static int next(JSONArray all, int page, int size) {
        return all.size() > page * size ? page + 1 : 0;
    }

    /** The reviews a user received, newest first. */
    private static JSONArray comments(StubServer s, String uid) {
        JSONArray out = new JSONArray();
        for (Object o : s.list("comments")) {
            if (uid.equals(((JSONObject) o).getString("babyId"))) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing(o -> ((JSONObject) o).getString("commentDate"), Comparator.reverseOrder()));
        return out;
    }

    private static Object detail(Call c) {
        StubServer s = c.server;
        JSONObject u = c.has("uid") ? s.find("users", "id", c.param("uid")) : byAccid(s, c.param("accid", ""));
        if (u == null) {
            return StubServer.fail("用户不存在");
        }
        String uid = u.getString("id");
        JSONObject me = c.user();
        JSONObject d = new JSONObject(true);
        d.put("uid", uid);
        d.put("accid", accid(u));
        d.put("nickName", u.getString("nickname"));
        d.put("photo", u.getString("headIcon"));
        d.put("gender", u.getString("sex"));
        d.put("age", String.valueOf(age(u)));
        for (String key : new String[]{"userType", "province", "city", "credit", "starSign", "height", "weight",
                "signature", "freeTime", "level"}) {
            d.put(key, u.get(key));
        }
        d.put("follow", me != null && pairOf(s, "follows", "followId", me.getString("id"), uid) != null);
        JSONObject baby = s.find("babys", "uid", uid);
        if (baby != null) {
            String km = distance(c, baby);
            d.put("userOnlineInfo", km.isEmpty() ? baby.getString("uptime") : km + " | " + baby.getString("uptime"));
            if (me != null && !me.getString("id").equals(uid)) {
                JSONObject visit = new JSONObject(true);
                visit.put("userId", me.getString("id"));
                visit.put("babyId", uid);
                s.list("visits").add(visit);
            }
        }
        JSONObject summary = new JSONObject(true);
        summary.put("photos", new JSONArray());
        summary.put("videos", new JSONArray());
        summary.put("voice", "");
        summary.put("voiceDuration", 0);
        for (Object o : s.list("skillOffers")) {
            JSONObject offer = (JSONObject) o;
            if (uid.equals(offer.getString("uid")) && UserApi.PASSED.equals(offer.getString("status"))) {
                summary.getJSONArray("photos").addAll(offer.getJSONArray("photos"));
                summary.getJSONArray("videos").addAll(offer.getJSONArray("videos"));
                if (!offer.getString("voice").isEmpty()) {
                    summary.put("voice", offer.getString("voice"));
                    summary.put("voiceDuration", offer.get("voiceDuration"));
                }
            }
        }
        JSONArray comments = comments(s, uid);
        return StubServer.ok("userDetail", d, "summary", summary, "skillOffer", offers(s, uid),
                "evaluate", StubServer.page(comments, 1, 2), "more", comments.size() > 2,
                "evaluateCount", String.valueOf(comments.size()));
    }

    /** The IM account of a user, as AccountApi names it. */
    static String accid(JSONObject user) {
        return user.containsKey("accid") ? user.getString("accid") : "sj" + user.getString("id");
    }

    private static JSONObject byAccid(StubServer s, String accid) {
        for (Object o : s.list("users")) {
            if (accid.equals(accid((JSONObject) o))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject pairOf(StubServer s, String list, String field, String userId, String otherId) {
        for (Object o : s.list(list)) {
            JSONObject p = (JSONObject) o;
            if (userId.equals(p.getString("userId")) && otherId.equals(p.getString(field))) {
                return p;
            }
        }
        return null;
    }

    /** Follow or block (action_type 1) and undo (0) the user given by accid or uid. */
    private static Object pair(Call c, String list, String field, String done, String undone) {
        JSONObject me = c.user();
        if (me == null) {
            return StubServer.fail("请先登录");
        }
        StubServer s = c.server;
        JSONObject other = c.has("accid") ? byAccid(s, c.param("accid")) : s.find("users", "id", c.param("uid", ""));
        if (other == null || other == me) {
            return StubServer.fail("用户不存在");
        }
        JSONObject p = pairOf(s, list, field, me.getString("id"), other.getString("id"));
        if ("1".equals(c.param("action_type"))) {
            if (p == null) {
                p = new JSONObject(true);
                p.put("userId", me.getString("id"));
                p.put(field, other.getString("id"));
                s.list(list).add(p);
            }
            return StubServer.ok("message", done);
        }
        s.list(list).remove(p);
        return StubServer.ok("message", undone);
    }

    /** Stores a report of a user or a complaint about an order, with its uploaded photos. */
    private static Object report(Call c, String infoKey, String idKey, String field) {
        JSONObject me = c.user();
        if (me == null) {
            return StubServer.fail("请先登录");
        }
        String info = c.param(infoKey, "").trim();
        if (info.isEmpty() || !c.has(idKey)) {
            return StubServer.fail(info.isEmpty() ? "请填写举报内容" : "举报对象不存在");
        }
        JSONArray photos = new JSONArray();
        for (int i = 0; c.files.containsKey("uploadFile" + i); i++) {
            photos.add(FileApi.store(c.server, "report" + i + ".jpg", c.files.get("uploadFile" + i)));
        }
        JSONObject r = new JSONObject(true);
        r.put("id", String.valueOf(c.server.nextId("reports", "id")));
        r.put("userId", me.getString("id"));
        r.put(field, c.param(idKey));
        r.put("info", info);
        r.put("photos", photos);
        c.server.list("reports").add(r);
        return StubServer.ok("message", "提交成功，我们会尽快处理");
    }
}
