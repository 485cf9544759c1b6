/*
 * Logs in as user 1001 and opens the cancel screen for order 9001. Committing before choosing a
 * cause shows a hint toast. After the second cause is tapped, committing must set the stub order's
 * status to 10 and store that cause, then finish the screen with RESULT_OK. The causes helper is
 * shared with the refuse-order test, which passes its own list id.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The user cancels an order with a cause. */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderActivityTest {

    /** Waits for the causes and lays the list out so its rows can be tapped. */
    static RecyclerView causes(Activity activity, int list) {
        RecyclerView rows = (RecyclerView) activity.findViewById(list);
        TestHttp.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Measures and lays out at a fixed 480 by 800 so the RecyclerView creates child views;
        // until it is laid out, getChildAt has no row to return.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        return rows;
    }

    @Test
    public void userCancelsWithACause() {
        StubServer s = StubServer.start();
        s.reset();
        TestLogin.as("13800000001", "123456", "1001");
        CancelOrderActivity activity = Robolectric.buildActivity(CancelOrderActivity.class,
                new Intent().putExtra("orderId", "9001")).setup().get();
        RecyclerView rows = causes(activity, R.id.cancel_cause_recyler);
        assertEquals(3, rows.getAdapter().getItemCount());
        activity.findViewById(R.id.commit).performClick();
        assertEquals(activity.getString(R.string.choose_cause_hint), ShadowToast.getTextOfLatestToast());

        rows.getChildAt(1).performClick();
        activity.findViewById(R.id.commit).performClick();
        // The order is the stub's own record, so the waits below see the status and cause written
        // by the commit.
        JSONObject order = s.find("orders", "orderId", "9001");
        TestHttp.waitFor(() -> "10".equals(order.getString("orderStatus")));
        assertEquals("下错单了", order.getString("cause"));
        TestHttp.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
