/*
 * Exercises the unpaid-orders screen against the stub server in two scenarios. The first pays row
 * 0 through WeChat twice. With no preset answer the pay entry screen shows the cancel toast and
 * the order stays nopay. After answerNextPay(0) it forwards to the deal-done screen. It then
 * cancels one order and deletes the other, each confirmed in a dialog. The second loads with no
 * orders so the empty layout shows, then puts the orders back and relies on a pause and resume to
 * load them.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.stub.StubServer;
import com.app.shanjiang.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An unpaid order: paying it through WeChat answers unpaid, or paid when WeChat says so; it can be cancelled, another deleted. */
@RunWith(RobolectricTestRunner.class)
public class UserNoPayActivityTest {

    /**
     * Builds row 0's view from the adapter instead of taking a laid-out child, so no measure or
     * layout pass is needed before clicking.
     */
    private static void action(ListView list, int button) {
        list.getAdapter().getView(0, null, list).findViewById(button).performClick();
    }

    @Test
    public void payCancelDelete() {
        StubServer s = StubServer.start();
        s.reset();
        TestLogin.as("13800000001", "123456", "1001");
        UserNoPayActivity activity = Robolectric.buildActivity(UserNoPayActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listView1);
        TestHttp.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());

        action(list, R.id.btn_pay_order);
        TestHttp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Setting up the pay entry screen with the captured intent plays out the pay answer.
        // Without a preset answer, the test expects the cancel toast and the order left nopay.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("nopay", s.find("shop_orders", "orderNo", "S20170001").getString("status"));

        // Presets result code 0 for the next pay, which this pass expects to end on the deal-done
        // screen.
        WXAPIFactory.answerNextPay(0);
        action(list, R.id.btn_pay_order);
        TestHttp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(OrderDealOkActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());

        action(list, R.id.btn_cancel_order);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        TestHttp.waitFor(() -> "cancelled".equals(s.find("shop_orders", "orderNo", "S20170001").getString("status")));
        // Cancelling drops the order from this list, so 2 rows become 1, and S20170002 is row 0
        // for the delete below.
        TestHttp.waitFor(() -> list.getAdapter().getCount() == 1);

        action(list, R.id.btn_delete_order);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        TestHttp.waitFor(() -> s.find("shop_orders", "orderNo", "S20170002") == null);
    }

    @Test
    public void ordersShowAfterAnEmptyLoad() {
        StubServer s = StubServer.start();
        s.reset();
        TestLogin.as("13800000001", "123456", "1001");
        // Copies the orders so they can be added back after the list is cleared for the empty
        // load.
        JSONArray orders = (JSONArray) s.list("shop_orders").clone();
        s.list("shop_orders").clear();
        ActivityController<UserNoPayActivity> screen = Robolectric.buildActivity(UserNoPayActivity.class).setup();
        View empty = screen.get().findViewById(R.id.layout_no);
        TestHttp.waitFor(() -> empty.getVisibility() == View.VISIBLE);

        s.list("shop_orders").addAll(orders);
        // The test relies on resuming the screen to load again; without this, the empty layout
        // would stay as it was.
        screen.pause().resume();
        TestHttp.waitFor(() -> empty.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.scrollView).getVisibility());
    }
}
