/*
 * Robolectric test of the withdrawal screen against the stub server, logged in as user 1001 with
 * an account bean whose balance is 120.00. Three clicks of the exchange button run in order on one
 * screen. The first has no Alipay account and the second asks for more than the balance, and both
 * are refused with a toast. The third withdraws 50, and the server balance drops to 70.00. The
 * test then opens the detail list and expects two rows.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.shanyue.model.OrderCenterBean;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing: refused without an account or above the balance, else stored and listed. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest {

    /**
     * Fills the input that sits beside a label. It finds the label's parent and sets text on that
     * parent's child at index 1, so it depends on each input being the second child of the row
     * that holds its label.
     */
    private static void type(ExchangeActivity activity, int labelId, String text) {
        ((TextView) ((ViewGroup) activity.findViewById(labelId).getParent()).getChildAt(1)).setText(text);
    }

    @Test
    public void withdrawalWithinBalanceIsStoredAndListed() {
        // Every test starts the shared stub and resets it, so that counts and balances begin from
        // the same seed data.
        StubServer s = StubServer.start();
        s.reset();
        TestLogin.as("13800000001", "123456", "1001");
        // The screen reads its balance from the "accountBean" extra, not from the server, so the
        // 120.00 limit in the toast comes from this bean.
        OrderCenterBean.AccountBean account = new OrderCenterBean.AccountBean();
        account.setBalance("120.00");
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class,
                new Intent().putExtra("accountBean", account)).setup().get();

        type(activity, R.id.payment_name_tv, "闪闪");
        type(activity, R.id.price_tv, "50");
        activity.findViewById(R.id.exchange_btn).performClick();
        // A name and an amount are set but the account field is empty, so the account check
        // refuses first.
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.payment_tv, "shanshan@example.com");
        type(activity, R.id.price_tv, "150");
        activity.findViewById(R.id.exchange_btn).performClick();
        // 150 exceeds 120.00, so the refusal quotes the bean's balance.
        assertEquals("最多可提现120.00元", ShadowToast.getTextOfLatestToast());
        // The one stored exchange comes from the reset data, so the count staying at 1 shows that
        // neither refused attempt reached the server.
        assertEquals(1, s.list("exchanges").size());
        assertFalse(activity.isFinishing());

        type(activity, R.id.price_tv, "50");
        activity.findViewById(R.id.exchange_btn).performClick();
        TestHttp.waitFor(activity::isFinishing);
        // 120.00 minus 50 leaves 70.00. The test waits for the screen to finish, because the
        // request completes off the click.
        assertEquals("70.00", s.find("users", "id", "1001").getString("balance"));

        activity.findViewById(R.id.text_action).performClick();
        ExchangeDetailActivity detail = Robolectric.buildActivity(ExchangeDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.exchange_recyler);
        // The detail list is expected to hold the seeded exchange plus the one just made, so it
        // waits for two rows.
        TestHttp.waitFor(() -> list.getChildCount() == 2);
    }
}
