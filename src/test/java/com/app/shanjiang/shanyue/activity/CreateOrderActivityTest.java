/*
 * Books baby 2001 as user 1001 through the create-order screen against the stub server. Setup logs
 * in, sets the chat account, and waits for the app to hold a server time. It then opens the screen
 * and picks WeChat once the pay rows and the service field have loaded. commit submits and
 * confirms the pay hint, then returns the new stub order; answerPay runs the WeChat pay screen
 * that was started. The tests cover an unpaid answer, Alipay's web page, a passed service time,
 * and a paid answer.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.WebviewActivity;
import com.app.shanjiang.stub.StubServer;
import com.app.shanjiang.wxapi.WXPayEntryActivity;
import com.netease.nim.uikit.NimUIKit;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

/** Booking baby 2001 (K歌 80/小时, first in her list) as user 1001, and paying for it by WeChat. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderActivityTest {
    private StubServer s;
    private CreateOrderActivity activity;

    @Before
    public void setUp() {
        s = StubServer.start();
        s.reset();
        TestLogin.as("13800000001", "123456", "1001");
        NimUIKit.setAccount("sj1001");
        // The offered service times come from the server clock, so setup waits for it before
        // opening the screen.
        TestHttp.waitFor(() -> MainApp.getAppInstance().getSTime() > 0);
        Intent intent = new Intent().putExtra("babyId", "2001").putExtra("accid", "sj2001").putExtra("nickNmae", "小雨");
        activity = Robolectric.buildActivity(CreateOrderActivity.class, intent).setup().get();
        ViewGroup pays = (ViewGroup) activity.findViewById(R.id.pay_layout);
        // Waits for the three pay children and a filled service field, so the click below lands on
        // a loaded form.
        TestHttp.waitFor(() -> pays.getChildCount() == 3 && ((TextView) activity.findViewById(R.id.service)).length() > 0);
        pays.getChildAt(2).performClick(); // the WeChat row, after the divider
    }

    /** Commits the form and goes on through the pay hint; answers the created order. */
    private JSONObject commit() {
        // The size before commit is the index where the new order lands, so getJSONObject(before)
        // returns exactly that order.
        int before = s.list("orders").size();
        activity.findViewById(R.id.commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_hint_right).performClick();
        TestHttp.waitFor(() -> s.list("orders").size() > before);
        return s.list("orders").getJSONObject(before);
    }

    private void answerPay() {
        TestHttp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent wx = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        // Setting up WXPayEntryActivity with the captured intent runs the pay answer that each
        // test then checks.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup();
    }

    @Test
    public void createsOrderAndPayingAnswersUnpaid() {
        JSONObject order = commit();
        assertEquals("2001", order.getString("babyId"));
        assertEquals("K歌", order.getString("skill"));
        assertEquals("80.00", order.getString("orderPrice"));
        // payId 3 comes from the WeChat row picked in setup; the Alipay test, which clicks child
        // 0, expects 1.
        assertEquals(3, order.getIntValue("payId"));
        answerPay();
        assertEquals(activity.getString(R.string.deal_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals("0", order.getString("orderStatus"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void alipayOpensThePayPageOfTheNewOrder() throws Exception {
        ((ViewGroup) activity.findViewById(R.id.pay_layout)).getChildAt(0).performClick();
        JSONObject order = commit();
        // The click on pay child 0 above switched the choice from WeChat to Alipay before
        // committing.
        assertEquals(1, order.getIntValue("payId"));
        TestHttp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("webviewUrl");
        // The URL must name the new order id. Fetching it and reading the whole body in one token
        // (delimiter \A) then checks that the page does not carry the not-exists text.
        assertTrue(url.contains("m=Order&a=alipay&order_no=" + order.getString("orderId") + "&"));
        assertFalse(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("不存在"));
    }

    @Test
    public void pastServiceTimeCreatesNothing() {
        // the chosen time was offered from the server clock, which has moved on a day since
        MainApp.getAppInstance().setSTime(MainApp.getAppInstance().getSTime() + 86400);
        activity.findViewById(R.id.commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_hint_right).performClick();
        assertEquals(activity.getString(R.string.service_time_error_hint), ShadowToast.getTextOfLatestToast());
        // 7 is the order count the test expects after reset, so the rejected time added no order.
        assertEquals(7, s.list("orders").size());
    }

    @Test
    public void paidFinishesTheScreenAndTheListReloads() {
        MyOrderActivity list = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("orderUser", "1").putExtra("orderType", "waitAssign")).setup().get();
        // Opens the waiting-assign list first, with 2 rows, so the test can see it gain the paid
        // order afterwards.
        RecyclerView rows = MyOrderActivityTest.rows(list);
        TestHttp.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Result code 0 is the answer these tests treat as a successful payment.
        WXAPIFactory.answerNextPay(0);
        JSONObject order = commit();
        TestHttp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Marked paid on the stub before answerPay, so when the list reloads the order already
        // counts and becomes the third row.
        order.put("orderStatus", "1"); // WeChat's notice to the server that the order is paid
        answerPay();
        assertTrue(activity.isFinishing());
        TestHttp.waitFor(() -> rows.getAdapter().getItemCount() == 3);
    }
}
