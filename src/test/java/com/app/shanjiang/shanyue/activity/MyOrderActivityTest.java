/*
 * Opens MyOrderActivity for a logged-in account and reads the order rows of whichever status tab
 * the pager shows. The orderUser extra picks the side ("1" for the user, "0" for the baby) and
 * decides how many tabs exist. The orderType extra picks the starting tab. Each open resets the
 * stub server and logs in first, because the activity's fragments request their orders during
 * setup. Rows load asynchronously, so every count is polled with TestHttp.waitFor.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.shanyue.event.Event;
import com.app.shanjiang.shanyue.event.EventPublish;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** My orders by side and status tab: user 1001 booked 9001-9004, baby 1002 serves 9004-9007. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    /** The order rows of the tab shown. */
    static RecyclerView rows(MyOrderActivity activity) {
        // Reads the recycler from the view of the fragment that the pager adapter returns for the
        // current page, so the helper follows whatever tab was selected last.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.order_view_pager);
        RecyclerView rows = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())
                .getView().findViewById(R.id.myorder_recyler);
        // The fragment sets its adapter only once its load answers, so callers can rely on a
        // non-null adapter after this returns.
        TestHttp.waitFor(() -> rows.getAdapter() != null);
        return rows;
    }

    /**
     * Login must come before the activity is built, since the activity's first requests run as
     * that account.
     */
    private static MyOrderActivity open(String phone, String password, String id, String side, String type) {
        StubServer.start().reset();
        TestLogin.as(phone, password, id);
        return Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("orderUser", side).putExtra("orderType", type)).setup().get();
    }

    @Test
    public void userSideTabs() {
        // A null orderType leaves the pager on its first tab, the one that lists all orders.
        MyOrderActivity activity = open("13800000001", "123456", "1001", "1", null);
        assertEquals(7, ((TabLayout) activity.findViewById(R.id.order_tab_layout)).getTabCount());
        RecyclerView all = rows(activity);
        TestHttp.waitFor(() -> all.getAdapter().getItemCount() == 4);
        // a paid answer sets off overlapping reloads: once both have answered, each order shows once
        AtomicInteger answers = new AtomicInteger();
        // Counts insert notifications, so each finished reload adds one.
        all.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                answers.incrementAndGet();
            }
        });
        // Both events are published before either reload can answer, so the two requests are in
        // flight at once.
        EventPublish.sendEvent(new Event<>(65539));
        EventPublish.sendEvent(new Event<>(65538));
        TestHttp.waitFor(() -> answers.get() == 2);
        // Four rows, not eight, after both answers.
        assertEquals(4, all.getAdapter().getItemCount());
        ((ViewPager) activity.findViewById(R.id.order_view_pager)).setCurrentItem(1);
        RecyclerView waitPay = rows(activity);
        // Page 1 of the user side holds one order.
        TestHttp.waitFor(() -> waitPay.getAdapter().getItemCount() == 1);
    }

    @Test
    public void recreatedTabKeepsItsOrders() {
        StubServer.start().reset();
        TestLogin.as("13800000001", "123456", "1001");
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("orderUser", "1")).setup().recreate().get();
        RecyclerView all = (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.order_view_pager + ":0").getView().findViewById(R.id.myorder_recyler);
        TestHttp.waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 4);
    }

    @Test
    public void babySideTabs() {
        MyOrderActivity activity = open("13800000002", "654321", "1002", "0", "refunded");
        // The baby side has six tabs, and "refunded" opens the last one, index 5.
        assertEquals(6, ((TabLayout) activity.findViewById(R.id.order_tab_layout)).getTabCount());
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.order_view_pager)).getCurrentItem());
        RecyclerView refunded = rows(activity);
        TestHttp.waitFor(() -> refunded.getAdapter().getItemCount() == 1);
    }
}
