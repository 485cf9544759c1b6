/*
 * Robolectric test of the system notice list against the stub server, logged in as 1001. The list
 * loads three seeded notices. Tapping the first opens its order's detail screen and marks that
 * notice read on the server. The action button enters delete mode, where deleting the second row
 * removes notice 2. A back press then finishes the screen.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** System notices: opening one marks it read and opens its order; delete mode removes one. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeActivityTest {

    @Test
    public void openedNoticeIsReadAndDeletedOneIsGone() {
        StubServer s = StubServer.start();
        s.reset();
        TestLogin.as("13800000001", "123456", "1001");
        SystemNoticeActivity activity = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.notice_recyler);
        // Rows come from an asynchronous load, so the test waits for all three before reading the
        // first one's text.
        TestHttp.waitFor(() -> list.getChildCount() == 3);
        assertEquals("小雨已接单，请按时赴约", ((TextView) list.getChildAt(0).findViewById(R.id.notice_content)).getText().toString());

        list.getChildAt(0).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // Marking as read is a separate request after the tap, so the server's flag is polled.
        TestHttp.waitFor(() -> s.find("notices", "noticeId", "1").getBooleanValue("read"));

        activity.findViewById(R.id.btn_action).performClick();
        // Delete buttons appear only in delete mode, which the action button turns on.
        TestHttp.waitFor(() -> list.getChildAt(1).findViewById(R.id.delete_notice).isShown());
        list.getChildAt(1).findViewById(R.id.delete_notice).performClick();
        TestHttp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The adapter drops to two items, and the stub no longer holds notice 2.
        assertNull(s.find("notices", "noticeId", "2"));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
