/*
 * Logs in as 1002 and opens the refuse screen for order 9004, reusing the cancel test's helper to
 * wait for and lay out the causes. A short cause of the user's own is rejected with a hint toast.
 * A longer one, confirmed in the dialog, sets the stub order's status to 10, stores that text as
 * the cause, and finishes the screen.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The baby refuses an order with a cause of her own (at least 15 characters). */
@RunWith(RobolectricTestRunner.class)
public class CannotTakerOrderActivityTest {

    @Test
    public void babyRefusesWithACause() {
        StubServer s = StubServer.start();
        s.reset();
        TestLogin.as("13800000002", "654321", "1002");
        CannotTakerOrderActivity activity = Robolectric.buildActivity(CannotTakerOrderActivity.class,
                new Intent().putExtra("orderId", "9004").putExtra("pageType", "canotTakerOrder")).setup().get();
        CancelOrderActivityTest.causes(activity, R.id.cannot_taker_order_recyler);
        EditText other = (EditText) activity.findViewById(R.id.other_cause);
        // Three characters, under the minimum of 15, so confirm stops at the hint toast and opens
        // no dialog.
        other.setText("太远了");
        activity.findViewById(R.id.confirm).performClick();
        assertEquals(activity.getString(R.string.refuse_order_hint), ShadowToast.getTextOfLatestToast());

        // Seventeen characters counting punctuation, which passes the length check, so confirm
        // opens the dialog.
        String cause = "那天要出差，实在没有时间过去，抱歉";
        other.setText(cause);
        activity.findViewById(R.id.confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        JSONObject order = s.find("orders", "orderId", "9004");
        TestHttp.waitFor(() -> "10".equals(order.getString("orderStatus")));
        assertEquals(cause, order.getString("cause"));
        TestHttp.waitFor(activity::isFinishing);
    }
}
