package com.app.shanjiang.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the backend's booking-order calls (the real server can't be reached here): skill
 * prices, creating an order ("orders" in the seed: userId books babyId), its WeChat pay request,
 * the order lists, detail and chat strip, the order actions by the status rules the app shows
 * (shanyue.order.OrderStatus / OrderActionButtonManager), the causes of cancel and refuse
 * ("cancelCauses"), reviews (into "comments") and the baby's order centre.
 */
public class OrderApi {
    static final String WAIT_PAY = "0", WAIT_ASSIGN = "1", WAIT_SERVICE = "2", ONGOING = "3", COMPLETED = "4",
            ALR_REFUNDED = "5", WAIT_REFUNDED = "6", REFUSE_REFUNDED = "7", ALREADY_REFUNDED = "10";
    static final String[] STATUS_NAMES = {"待支付", "待接单", "待服务", "进行中", "已完成", "已退款", "退款中", "拒绝退款",
            "已失效", "退款失败", "已退款"};
    static final List<String> REFUND = Arrays.asList(ALR_REFUNDED, WAIT_REFUNDED, REFUSE_REFUNDED, "9", ALREADY_REFUNDED);
    static final List<String> IN_HAND = Arrays.asList(WAIT_ASSIGN, WAIT_SERVICE, ONGOING);
    static final String TIME = "yyyy-MM-dd HH:mm";
    static final int PAGE = 10;

    public static void register(StubServer s) {
        s.route("User", "skillPrice", c -> skillPrice(s, c.param("baby_id", "")));
        s.route("Order", "CreateOrder", c -> create(s, c));
        s.route("Pay", "wxpay", c -> {
            JSONObject o = mine(c);
            if (o == null || !WAIT_PAY.equals(o.getString("orderStatus")) || !me(c).equals(o.getString("userId"))) {
                return StubServer.fail("订单已失效");
            }
            JSONObject req = new JSONObject();
            req.put("appid", "YOUR_WECHAT_APP_ID");
            req.put("partnerid", "stand-in");
            req.put("prepayid", "wx" + o.getString("orderId"));
            req.put("package", "Sign=WXPay");
            req.put("noncestr", Long.toHexString(System.nanoTime()));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // This sign is only the hex hash code of the map, and the prepay id is built from the
            // order id. WeChat Pay instead expects a signature computed from these fields with the
            // merchant key, and a prepay id issued by its own unified-order call. So the WeChat
            // app will not accept this request as a real payment.
            req.put("sign", Integer.toHexString(req.hashCode()));
            return StubServer.ok("data", req);
        });
        s.route("Order", "orderItems", c -> list(s, c));
        s.route("Order", "OrderDetail", c -> {
            JSONObject o = mine(c);
            if (o == null) {
                return StubServer.fail("订单不存在");
            }
            JSONObject d = view(s, o, me(c));
            d.putAll(StubServer.ok());
            d.put("score", o.getIntValue("score"));
            d.put("discountPrice", "0.00");
            d.put("dealPrice", o.getString("orderPrice"));
            d.put("commentInfo", o.getString("commentInfo"));
            d.put("returnedCause", o.getString("returnedCause"));
            d.put("returnedLabel", o.containsKey("returnedCause") ? "拒绝退款原因" : null);
            return d;
        });
        s.route("Order", "orderFlow", c -> flow(s, c));
        s.route("Order", "cancelCause", c -> {
            JSONObject o = mine(c);
            String type = c.param("type", "");
            boolean baby = o != null && me(c).equals(o.getString("babyId"));
            JSONObject causes = s.data.getJSONObject("cancelCauses").getJSONObject(baby && "cancel".equals(type) ? "babyCancel" : type);
            if (o == null || causes == null) {
                return StubServer.fail("订单不存在");
            }
            return StubServer.ok("cancelCause", causes.getString("title"), "causes", causes.getJSONArray("causes"));
        });
        s.route("Order", "ActionOrder", c -> action(s, c));
        s.route("Comment", "Commit", c -> comment(s, c));
        s.route("order", "orderCenter", c -> center(s, c));
    }

    /** The caller's user id, or "" when not logged in. */
    static String me(Call c) {
        JSONObject u = c.user();
        return u == null ? "" : u.getString("id");
    }

    /** The order of order_id when the caller is its user or its baby. */
    static JSONObject mine(Call c) {
        JSONObject o = c.server.find("orders", "orderId", c.param("order_id", ""));
        String me = me(c);
        return o != null && (me.equals(o.getString("userId")) || me.equals(o.getString("babyId"))) ? o : null;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static Object skillPrice(StubServer s, String babyId) {
        JSONArray skills = new JSONArray();
        for (Object x : s.list("skillOffers")) {
            JSONObject offer = (JSONObject) x;
            if (babyId.equals(offer.getString("uid")) && UserApi.PASSED.equals(offer.getString("status"))) {
                JSONObject skill = s.find("skills", "code", offer.getString("skillId"));
                JSONObject unit = s.find("skillDurations", "duration", offer.getString("duration"));
                double price = offer.getDoubleValue("price");
                JSONArray durations = new JSONArray();
                for (int n = 1; n <= 3; n++) {
                    String name = n + ("半天".equals(unit.getString("unit")) ? "个半天" : unit.getString("unit"));
                    durations.add(new JSONObject(true).fluentPut("duration", String.valueOf(n)).fluentPut("durationName", name)
                            .fluentPut("price", money(price * n))
                            .fluentPut("payNote", "服务" + name + "，共" + money(price * n) + "元。支付后对方确认接单，未接单将全额退款"));
                }
                skills.add(new JSONObject(true).fluentPut("skill", skill.getString("name")).fluentPut("skillType", skill.getString("code"))
                        .fluentPut("price", offer.getString("price")).fluentPut("durationList", durations));
            }
        }
        return StubServer.ok("showPayNote", true, "backNote", "订单还没有提交，确定要离开吗？", "skillList", skills);
    }

    private static Object create(StubServer s, Call c) {
        String me = me(c);
        String babyId = c.param("baby_id", "");
        if (me.isEmpty()) {
            return StubServer.fail("请先登录");
        }
        if (me.equals(babyId)) {
            return StubServer.fail("不能给自己下单");
        }
        JSONObject skill = null;
        for (Object x : ((JSONObject) skillPrice(s, babyId)).getJSONArray("skillList")) {
            if (((JSONObject) x).getString("skillType").equals(c.param("skill_type"))) {
                skill = (JSONObject) x;
            }
        }
        if (skill == null) {
            return StubServer.fail("请选择服务");
        }
        JSONObject duration = null;
        for (Object x : skill.getJSONArray("durationList")) {
            if (((JSONObject) x).getString("duration").equals(c.param("duration"))) {
                duration = (JSONObject) x;
            }
        }
        if (duration == null) {
            return StubServer.fail("请选择服务时长");
        }
        JSONObject pay = s.find("payments", "payId", c.param("pay_id", ""));
        if (pay == null) {
            return StubServer.fail("请选择支付方式");
        }
        SimpleDateFormat format = new SimpleDateFormat(TIME);
        try {
            Date time = format.parse(c.param("service_time", ""));
            if (time.getTime() / 60000 < System.currentTimeMillis() / 60000) {
                return StubServer.fail("服务时间不能早于当前时间");
            }
        } catch (ParseException e) {
            return StubServer.fail("请选择服务时间");
        }
        JSONObject o = new JSONObject(true);
        o.put("orderId", String.valueOf(s.nextId("orders", "orderId")));
        o.put("userId", me);
        o.put("babyId", babyId);
        o.put("skillType", skill.getString("skillType"));
        o.put("skill", skill.getString("skill"));
        o.put("duration", duration.getString("duration"));
        o.put("durationName", duration.getString("durationName"));
        o.put("orderPrice", duration.getString("price"));
        o.put("payId", pay.getIntValue("payId"));
        o.put("payName", pay.getString("payName"));
        o.put("serviceTime", c.param("service_time"));
        o.put("createDate", format.format(new Date()));
        o.put("note", c.param("requirement", ""));
        o.put("orderStatus", WAIT_PAY);
        o.put("evaluate", false);
        s.list("orders").add(o);
        return StubServer.ok("message", "下单成功", "orderId", o.getString("orderId"), "orderAmount", o.getString("orderPrice"),
                "orderName", o.getString("skill") + " " + o.getString("durationName"));
    }

    /** The order as the viewer sees it: the other side's person, the viewer's side. */
    static JSONObject view(StubServer s, JSONObject o, String viewer) {
        boolean baby = viewer.equals(o.getString("babyId"));
        JSONObject other = s.find("users", "id", o.getString(baby ? "userId" : "babyId"));
        JSONObject babyInfo = baby ? null : s.find("babys", "uid", o.getString("babyId"));
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"orderId", "orderPrice", "orderStatus", "createDate", "serviceTime", "skill", "note",
                "payId", "payName", "evaluate"}) {
            v.put(k, o.get(k));
        }
        v.put("orderName", o.getString("skill") + " " + o.getString("durationName"));
        v.put("duration", o.getString("durationName"));
        v.put("orderStatusName", STATUS_NAMES[o.getIntValue("orderStatus")]);
        v.put("sourceType", baby ? "baby" : "user");
        v.put("userId", other.getString("id"));
        v.put("accid", YueApi.accid(other));
        v.put("nickName", other.getString("nickname"));
        v.put("photo", babyInfo != null && !babyInfo.getString("photo").isEmpty() ? babyInfo.getString("photo") : other.getString("headIcon"));
        v.put("age", UserApi.age(other));
        v.put("gender", other.getString("sex"));
        v.put("level", other.getString("level"));
        return v;
    }

    private static boolean ofType(String status, String type) {
        switch (type) {
            case "all":
                return true;
            case "refunded":
                return REFUND.contains(status);
            default:
                String[] types = {"waitPay", "waitAssign", "waitService", "ongoing", "completed"};
                return Arrays.asList(types).indexOf(type) == Integer.parseInt(status);
        }
    }

    private static Object list(StubServer s, Call c) {
        String me = me(c);
        if (me.isEmpty()) {
            return StubServer.fail("请先登录");
        }
        String source = c.param("source_type", "");
        JSONArray all = new JSONArray();
        for (Object x : s.list("orders")) {
            JSONObject o = (JSONObject) x;
            boolean asUser = me.equals(o.getString("userId")) && !"0".equals(source);
            boolean asBaby = me.equals(o.getString("babyId")) && !"1".equals(source);
            if ((asUser || asBaby) && ofType(o.getString("orderStatus"), c.param("order_type", "all"))) {
                all.add(0, view(s, o, me));
            }
        }
        int page = c.intParam("nowpage", 1);
        return StubServer.ok("orders", StubServer.page(all, page, PAGE), "nextPage", all.size() > page * PAGE ? String.valueOf(page + 1) : "");
    }

    /** The newest order between the caller and the user of accid, as the chat's order strip shows it. */
    private static Object flow(StubServer s, Call c) {
        String me = me(c);
        JSONObject other = null;
        for (Object x : s.list("users")) {
            if (YueApi.accid((JSONObject) x).equals(c.param("accid"))) {
                other = (JSONObject) x;
            }
        }
        if (me.isEmpty() || other == null) {
            return StubServer.fail("用户不存在");
        }
        JSONObject order = null;
        for (Object x : s.list("orders")) {
            JSONObject o = (JSONObject) x;
            String u = o.getString("userId"), b = o.getString("babyId");
            if (me.equals(u) && other.getString("id").equals(b) || me.equals(b) && other.getString("id").equals(u)) {
                order = o;
            }
        }
        JSONObject answer = StubServer.ok("userId", other.getString("id"), "nickName", other.getString("nickname"),
                "headIcon", other.getString("headIcon"));
        if (order != null) {
            JSONArray steps = new JSONArray();
            int status = order.getIntValue("orderStatus");
            for (int i = 1; i <= 4; i++) {
                steps.add(new JSONObject(true).fluentPut("statusName", STATUS_NAMES[i]).fluentPut("activate", status >= i && status <= 4 ? 1 : 0));
            }
            answer.put("orderInfo", new JSONObject(true).fluentPut("orderId", order.getString("orderId"))
                    .fluentPut("sourceType", me.equals(order.getString("babyId")) ? "baby" : "user")
                    .fluentPut("orderStatus", order.getString("orderStatus")).fluentPut("duration", order.getString("durationName"))
                    .fluentPut("serviceTime", order.getString("serviceTime")).fluentPut("skillName", order.getString("skill"))
                    .fluentPut("skillType", order.getString("skillType")).fluentPut("status", steps));
        }
        return answer;
    }

    /**
     * Applies an action by the status rules: {type, side, statuses it may start from, new status}
     * (cancel by the user from waitAssign refunds at once; later it asks the baby).
     */
    private static final String[][] RULES = {
            {"accept", "baby", "1", WAIT_SERVICE, "接单成功"},
            {"refuse", "baby", "1", ALREADY_REFUNDED, "已拒绝接单，款项将退回对方"},
            {"complete", "user", "1,2,3", COMPLETED, "订单已完成"},
            {"cancel", "user", "1", ALREADY_REFUNDED, "订单已取消，款项将原路退回"},
            {"cancel", "user", "2,3", WAIT_REFUNDED, "已申请取消，等待对方确认退款"},
            {"cancel", "baby", "2,3", ALREADY_REFUNDED, "订单已取消，款项将退回对方"},
            {"acceptRefund", "baby", "6,7", ALR_REFUNDED, "已同意退款"},
            {"rejectRefund", "baby", "6", REFUSE_REFUNDED, "已拒绝退款"}};

    private static Object action(StubServer s, Call c) {
        JSONObject o = mine(c);
        if (o == null) {
            return StubServer.fail("订单不存在");
        }
        String side = me(c).equals(o.getString("babyId")) ? "baby" : "user";
        String type = c.param("type", "");
        for (String[] rule : RULES) {
            if (rule[0].equals(type) && rule[1].equals(side) && Arrays.asList(rule[2].split(",")).contains(o.getString("orderStatus"))) {
                boolean needsCause = type.equals("cancel") || type.equals("refuse") || type.equals("rejectRefund");
                if (needsCause && !c.has("cause") && !c.has("cause_code")) {
                    return StubServer.fail("请选择原因");
                }
                if (type.equals("rejectRefund")) {
                    o.put("returnedCause", c.param("cause"));
                } else if (needsCause) {
                    o.put("cause", c.param("cause", ""));
                    o.put("causeCode", c.param("cause_code", ""));
                }
                if (type.equals("complete")) {
                    JSONObject baby = s.find("users", "id", o.getString("babyId"));
                    baby.put("balance", money(baby.getDoubleValue("balance") + o.getDoubleValue("orderPrice")));
                }
                o.put("orderStatus", rule[3]);
                return StubServer.ok("message", rule[4]);
            }
        }
        return StubServer.fail("当前订单状态不能进行此操作");
    }

    private static Object comment(StubServer s, Call c) {
        JSONObject o = mine(c);
        JSONObject user = c.user();
        int score = c.intParam("score", 0);
        if (o == null || !user.getString("id").equals(o.getString("userId"))) {
            return StubServer.fail("订单不存在");
        }
        if (!COMPLETED.equals(o.getString("orderStatus")) || o.getBooleanValue("evaluate")) {
            return StubServer.fail("该订单不能评价");
        }
        if (score < 1 || score > 5) {
            return StubServer.fail("请为本次服务打分");
        }
        if (c.param("remark", "").trim().isEmpty()) {
            return StubServer.fail("请填写评价内容");
        }
        o.put("evaluate", true);
        o.put("score", score);
        o.put("commentInfo", c.param("remark"));
        JSONObject comment = new JSONObject(true);
        comment.put("id", String.valueOf(s.nextId("comments", "id")));
        comment.put("babyId", o.getString("babyId"));
        comment.put("userId", user.getString("id"));
        comment.put("nickName", user.getString("nickname"));
        comment.put("headIcon", user.getString("headIcon"));
        comment.put("level", user.getString("level"));
        comment.put("score", score);
        comment.put("commentInfo", c.param("remark"));
        comment.put("commentDate", LocalDate.now().toString());
        comment.put("anonymous", "1".equals(c.param("anonymous")));
        s.list("comments").add(comment);
        return StubServer.ok("message", "评价成功");
    }

    /** The baby's order counts and money, counted from the stored orders. */
    private static Object center(StubServer s, Call c) {
        JSONObject user = c.user();
        if (user == null) {
            return StubServer.fail("请先登录");
        }
        String me = user.getString("id");
        int waiting = 0, inHand = 0, refund = 0, comments = 0;
        double income = 0, ongoing = 0;
        for (Object x : s.list("orders")) {
            JSONObject o = (JSONObject) x;
            if (me.equals(o.getString("babyId"))) {
                String status = o.getString("orderStatus");
                waiting += WAIT_ASSIGN.equals(status) ? 1 : 0;
                inHand += WAIT_SERVICE.equals(status) || ONGOING.equals(status) ? 1 : 0;
                refund += WAIT_REFUNDED.equals(status) || REFUSE_REFUNDED.equals(status) ? 1 : 0;
                income += COMPLETED.equals(status) ? o.getDoubleValue("orderPrice") : 0;
                ongoing += IN_HAND.contains(status) ? o.getDoubleValue("orderPrice") : 0;
            }
        }
        for (Object x : s.list("comments")) {
            comments += me.equals(((JSONObject) x).getString("babyId")) ? 1 : 0;
        }
        return StubServer.ok("evaluationNumber", comments,
                "orderInfo", new JSONObject(true).fluentPut("inOrderNumber", inHand).fluentPut("notReceivedNumber", waiting)
                        .fluentPut("refundOrderNumber", refund),
                "account", new JSONObject(true).fluentPut("totalIncome", money(income)).fluentPut("balance", money(user.getDoubleValue("balance")))
                        .fluentPut("ongoingOrderPrice", money(ongoing)).fluentPut("exchangeMessage", "余额满100元可提现"));
    }
}
