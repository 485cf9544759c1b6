/*
 * Adds OrderCenterFragment to a bare FragmentActivity, for logged-in user 1002, and checks its
 * counters, message badge, back callback and order link. The IM login is awaited and one chat
 * message is sent before the fragment is added. A second message is sent afterwards to show that
 * the badge follows new messages while the fragment is open. The fragment's only hook back to its
 * host is the Runnable-like callback given to its constructor.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.shanyue.activity.MyOrderActivity;
import com.app.shanjiang.shanyue.user.NimHelper;
import com.app.shanjiang.stub.StubServer;
import com.netease.nimlib.sdk.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Baby 1002's order centre counts her stored orders and reviews; a count opens that tab. Logged in to IM, its
 * message badge adds her unread chats to her unread notices; 返回个人主页 shows whole and goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCenterFragmentTest {

    @Test
    public void showsCounts() {
        StubServer.start().reset();
        ImServer.reset();
        // User 1002's IM account is sj1002, the receiver of the messages sent below.
        TestLogin.as("13800000002", "654321", "1002");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NimHelper.loginNimIM(activity);
        TestHttp.waitFor(NimHelper::isNimLogin);
        ImServer.send("sj1001", "sj1002", "在吗");
        // The callback is a lambda, so it records the click in an AtomicBoolean it can change,
        // rather than in a local variable.
        AtomicBoolean back = new AtomicBoolean();
        OrderCenterFragment fragment = new OrderCenterFragment(() -> back.set(true));
        // commitNow adds the fragment synchronously, so getView() is non-null on the very next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView waiting = (TextView) fragment.getView().findViewById(R.id.wait_confirm_nums);
        // Only the first counter is waited for. The other three are read straight away, so they
        // must be filled by the same load.
        TestHttp.waitFor(() -> "1".equals(waiting.getText().toString()));
        assertEquals("1", ((TextView) fragment.getView().findViewById(R.id.going_nums)).getText().toString());
        assertEquals("1", ((TextView) fragment.getView().findViewById(R.id.return_order_nums_tv)).getText().toString());
        assertEquals("1", ((TextView) fragment.getView().findViewById(R.id.receive_comment_nums_tv)).getText().toString());

        TextView badge = (TextView) fragment.getView().findViewById(R.id.message_nums);
        // 2 is the one unread chat sent before the fragment existed, plus one unread notice.
        TestHttp.waitFor(() -> "2".equals(badge.getText().toString()));
        ImServer.send("sj1001", "sj1002", "你好");
        // A message arriving while the fragment is open raises the badge to 3 without the fragment
        // being reloaded.
        TestHttp.waitFor(() -> "3".equals(badge.getText().toString()));

        TextView backButton = (TextView) fragment.getView().findViewById(R.id.back_user_page);
        // The button must be tall enough for its top padding plus one text line, and must end
        // inside its parent.
        assertTrue(backButton.getHeight() >= backButton.getPaddingTop() + backButton.getLineHeight());
        assertTrue(backButton.getBottom() <= ((View) backButton.getParent()).getHeight());
        backButton.performClick();
        assertTrue(back.get());

        // The wait-confirm area opens MyOrderActivity; the started intent is read from the
        // activity's shadow.
        fragment.getView().findViewById(R.id.wait_confirm_main_rela).performClick();
        assertEquals(MyOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
