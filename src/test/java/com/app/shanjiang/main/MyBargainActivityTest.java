/*
 * Logs in as user 1001, opens MyBargainActivity and checks the two bargains the backend returns.
 * It then buys the second one and checks the order screen that opens and the goods handed over
 * through MainApp.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My bargains: the user's own bargains, and buying one opens the bargain order. */
@RunWith(RobolectricTestRunner.class)
public class MyBargainActivityTest {

    @Test
    public void listsOwnBargainsAndBuysOne() {
        StubServer.start().reset();
        TestLogin.as("13800000001", "123456", "1001");
        MyBargainActivity activity = Robolectric.buildActivity(MyBargainActivity.class).setup().get();
        // plain_text is hidden once the list has loaded.
        TestHttp.waitFor(() -> activity.findViewById(R.id.plain_text).getVisibility() == View.GONE);
        ViewGroup page = (ViewGroup) activity.findViewById(R.id.plain_text).getParent();
        // The list is taken as the last child of plain_text's parent.
        RecyclerView list = (RecyclerView) page.getChildAt(page.getChildCount() - 1);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 1 is the second row on screen, the completed bargain.
        View row = list.getChildAt(1);
        assertEquals("牛仔短裤", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("砍价完成", ((TextView) row.findViewById(R.id.bargain_status_tv)).getText().toString());

        row.findViewById(R.id.bargain_buy_tv).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderNewActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getBooleanExtra("bargain", false));
        // The bought goods are passed through the MainApp singleton, not the intent; its first
        // entry is goods 502.
        assertEquals("502", MainApp.getAppInstance().getBargainGoodsList().get(0).gsId);
    }
}
