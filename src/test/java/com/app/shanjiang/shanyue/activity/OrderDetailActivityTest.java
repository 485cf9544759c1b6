/*
 * Robolectric tests of the order detail screen against the stub server, each on freshly reset
 * data. Screens are opened through open(), which records every controller so that tearDown can
 * destroy them after each test. The tests check which buttons a seeded order shows for its status
 * and the viewer's side. They also check that a WeChat payment ending without success leaves an
 * order unpaid. One test runs an order from accept to complete across two logins and then sees a
 * further action refused.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.shanyue.order.OrderActionManager;
import com.app.shanjiang.shanyue.order.OrderOperateType;
import com.app.shanjiang.stub.StubServer;
import com.app.shanjiang.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** One order's detail: its buttons by side and status, paying it, and the confirm-only actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    /**
     * Static because open() is static. Entries must be destroyed and cleared after every test, or
     * screens from one test would keep reloading during the next.
     */
    private static final List<ActivityController<OrderDetailActivity>> OPEN = new ArrayList<>();
    private StubServer s;

    /** Open detail screens reload on every order event: they go with their test. */
    @After
    public void tearDown() {
        // Destroying each controller ends its screen's lifecycle. Clearing the list afterwards
        // stops the next test from destroying them again.
        for (ActivityController<OrderDetailActivity> c : OPEN) {
            c.destroy();
        }
        OPEN.clear();
    }

    @Before
    public void setUp() {
        s = StubServer.start();
        s.reset();
    }

    /**
     * Builds the screen for one order id and runs it through setup. Because the detail loads
     * asynchronously, callers wait on a button before asserting.
     */
    private static OrderDetailActivity open(String orderId) {
        ActivityController<OrderDetailActivity> c = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId)).setup();
        OPEN.add(c);
        return c.get();
    }

    private static int shown(OrderDetailActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Actions ask for confirmation, so this clicks the button and then the "sure" button of the
     * dialog that the click shows last.
     */
    private static void confirm(OrderDetailActivity activity, int button) {
        activity.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
    }

    @Test
    public void buttonsByStatus() {
        TestLogin.as("13800000001", "123456", "1001");
        OrderDetailActivity waitPay = open("9003");
        // Order 9003 is awaiting payment, so it shows pay but not cancel. The wait is needed
        // because visibility is set only after the detail arrives.
        TestHttp.waitFor(() -> shown(waitPay, R.id.go_pay) == View.VISIBLE);
        assertEquals(View.GONE, shown(waitPay, R.id.cancel_order));
        OrderDetailActivity waitAssign = open("9001");
        // Order 9001 shows the customer's cancel and finish buttons, but neither pay nor the
        // taker's accept button.
        TestHttp.waitFor(() -> shown(waitAssign, R.id.cancel_order) == View.VISIBLE);
        assertEquals(View.VISIBLE, shown(waitAssign, R.id.finish_order));
        assertEquals(View.GONE, shown(waitAssign, R.id.go_pay));
        assertEquals(View.GONE, shown(waitAssign, R.id.confirm_taker_order));
    }

    @Test
    public void payingAnswersUnpaid() {
        TestLogin.as("13800000001", "123456", "1001");
        OrderDetailActivity activity = open("9003");
        TestHttp.waitFor(() -> shown(activity, R.id.go_pay) == View.VISIBLE);
        activity.findViewById(R.id.go_pay).performClick();
        // The pay click starts the next activity only after a request, so the test polls before
        // taking the intent.
        TestHttp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent wx = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup();
        // Building WXPayEntryActivity from the intent with no successful payment ends in the
        // deal_cancel toast. The order keeps status "0".
        assertEquals(activity.getString(R.string.deal_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals("0", s.find("orders", "orderId", "9003").getString("orderStatus"));
    }

    @Test
    public void acceptThenComplete() {
        // The order object is fetched once, and the waits below poll the status on this same
        // object.
        JSONObject order = s.find("orders", "orderId", "9004");
        TestLogin.as("13800000002", "654321", "1002");
        OrderDetailActivity baby = open("9004");
        // User 1002 is the taker of order 9004, so the detail offers accept and refuse.
        TestHttp.waitFor(() -> shown(baby, R.id.confirm_taker_order) == View.VISIBLE);
        assertEquals(View.VISIBLE, shown(baby, R.id.refuse));
        confirm(baby, R.id.confirm_taker_order);
        // Accepting moves the order to status "2" and then hides the accept button.
        TestHttp.waitFor(() -> "2".equals(order.getString("orderStatus")));
        TestHttp.waitFor(() -> shown(baby, R.id.confirm_taker_order) == View.GONE);

        TestLogin.as("13800000001", "123456", "1001");
        OrderDetailActivity user = open("9004");
        TestHttp.waitFor(() -> shown(user, R.id.finish_order) == View.VISIBLE);
        // Back as customer 1001, finishing moves the order to "4". The taker's balance is then
        // checked on the server.
        confirm(user, R.id.finish_order);
        TestHttp.waitFor(() -> "4".equals(order.getString("orderStatus")));
        TestHttp.waitFor(() -> shown(user, R.id.finish_order) == View.GONE);
        assertEquals("760.50", s.find("users", "id", "1002").getString("balance"));

        // an action the status no longer allows is refused
        OrderActionManager manager = new OrderActionManager(user, null);
        manager.setDialogMessage("?");
        manager.actionOrder("9004", OrderOperateType.CONFIRM_FINISH);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // The order is already at "4", so the server's refusal comes back as this toast.
        TestHttp.waitFor(() -> "当前订单状态不能进行此操作".equals(ShadowToast.getTextOfLatestToast()));
    }
}
