package com.app.shanjiang.shanyue.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.shanyue.activity.MyOrderActivity;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Baby 1002's order centre counts her stored orders and reviews; a count opens that tab. */
@RunWith(RobolectricTestRunner.class)
public class OrderCenterFragmentTest {

    @Test
    public void showsCounts() {
        StubServer.start().reset();
        TestLogin.as("13800000002", "654321", "1002");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderCenterFragment fragment = new OrderCenterFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView waiting = (TextView) fragment.getView().findViewById(R.id.wait_confirm_nums);
        TestHttp.waitFor(() -> "1".equals(waiting.getText().toString()));
        assertEquals("1", ((TextView) fragment.getView().findViewById(R.id.going_nums)).getText().toString());
        assertEquals("1", ((TextView) fragment.getView().findViewById(R.id.return_order_nums_tv)).getText().toString());
        assertEquals("1", ((TextView) fragment.getView().findViewById(R.id.receive_comment_nums_tv)).getText().toString());

        fragment.getView().findViewById(R.id.wait_confirm_main_rela).performClick();
        assertEquals(MyOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
