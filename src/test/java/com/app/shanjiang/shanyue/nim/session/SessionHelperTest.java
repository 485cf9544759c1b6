/*
 * Tests the peer-to-peer chat screen reached the way the app opens it: the shop login, the IM
 * login, then SessionHelper.startP2PSession. The chat helper is static and shared with
 * FileActionTest. It builds MessageActivity from the intent that Robolectric recorded instead of
 * launching. The order strip's buttons depend on which side the logged-in account is on. Accepting
 * an order is checked both on the stub server's stored record and in the strip. Separate tests
 * cover how a custom message is rendered and the prompt shown on back when notifications are off.
 */
package com.app.shanjiang.shanyue.nim.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.shanyue.store.ShareSetting;
import com.app.shanjiang.shanyue.user.NimHelper;
import com.app.shanjiang.stub.StubServer;
import com.netease.nim.uikit.MessageActivity;
import com.netease.nimlib.sdk.ImServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A chat with a peer: its order strip and buttons from the stored order, acting on it, custom messages. */
@RunWith(RobolectricTestRunner.class)
public class SessionHelperTest {
    /**
     * Kept in a field so tests can read stored records, such as the order's status, after acting
     * in the UI.
     */
    private StubServer s;

    @Before
    public void setUp() {
        s = StubServer.start();
        s.reset();
        // The IM stub is reset too, so messages and logins from an earlier test do not show up in
        // this chat's history.
        ImServer.reset();
    }

    /** Logs in as the user (shop session and IM) and opens the chat with peer as the app does. */
    public static MessageActivity chat(String phone, String password, String id, String peer) {
        Application app = RuntimeEnvironment.getApplication();
        TestLogin.as(phone, password, id);
        NimHelper.loginNimIM(app);
        // startP2PSession is called only once the IM login has completed.
        TestHttp.waitFor(NimHelper::isNimLogin);
        SessionHelper.startP2PSession(app, peer);
        // Robolectric records started activities instead of running them, so the recorded intent
        // is built into a real MessageActivity here.
        return Robolectric.buildActivity(MessageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static int shown(MessageActivity chat, int id) {
        return chat.findViewById(id).getVisibility();
    }

    @Test
    public void stripShowsOpenOrderWithUserButtons() {
        MessageActivity chat = chat("13800000001", "123456", "1001", "sj1002");
        // The action row turns visible only once the order has loaded, so it marks the moment the
        // strip is filled.
        TestHttp.waitFor(() -> shown(chat, R.id.nim_flow_actions) == View.VISIBLE);
        assertEquals("小约", ((TextView) chat.findViewById(R.id.nim_flow_name)).getText().toString());
        assertEquals(View.VISIBLE, shown(chat, R.id.order_cancel_btn));
        assertEquals(View.VISIBLE, shown(chat, R.id.order_complete_btn));
        // On the user's side there is no accept button, only cancel and complete.
        assertEquals(View.GONE, shown(chat, R.id.order_taker_btn));
    }

    @Test
    public void babyAcceptsFromStrip() {
        MessageActivity chat = chat("13800000002", "654321", "1002", "sj1001");
        TestHttp.waitFor(() -> shown(chat, R.id.nim_flow_actions) == View.VISIBLE);
        assertEquals(View.VISIBLE, shown(chat, R.id.order_taker_btn));
        assertEquals(View.GONE, shown(chat, R.id.order_cancel_btn));
        chat.findViewById(R.id.order_taker_btn).performClick();
        // Accepting goes through a confirmation dialog, and only its sure button sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // The stored order 9004 must reach status "2" before the strip is checked, since the strip
        // updates from the answer.
        TestHttp.waitFor(() -> "2".equals(s.find("orders", "orderId", "9004").getString("orderStatus")));
        TestHttp.waitFor(() -> shown(chat, R.id.order_taker_btn) == View.GONE);
    }

    @Test
    public void customMessageShowsItsData() {
        // Sent from sj1002 to sj1001 before the chat opens, so it is already in the history the
        // message list shows.
        ImServer.sendCustom("sj1002", "sj1001", "{\"type\":5,\"data\":{\"orderId\":\"9004\"}}");
        MessageActivity chat = chat("13800000001", "123456", "1001", "sj1002");
        ListView list = listOf(chat.getWindow().getDecorView());
        TextView item = (TextView) list.getAdapter().getView(0, null, list);
        // endsWith is used because the row's text carries more before the label and the raw data
        // object.
        assertTrue(item.getText().toString().endsWith("[自定义消息] {\"orderId\":\"9004\"}"));
    }

    @Test
    public void leavingWithNotificationsOffPrompts() {
        Application app = RuntimeEnvironment.getApplication();
        // With notifications off for the app, leaving the chat shows a prompt instead of finishing
        // at once.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MessageActivity chat = chat("13800000001", "123456", "1001", "sj1002");
        chat.onBackPressed();
        assertFalse(chat.isFinishing());
        // Cancelling the prompt is what finally finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(chat.isFinishing());

        // a later day, the prompt shown its three times: back leaves at once
        ShareSetting.setNoticeSetting(app, "2000-01-01");
        ShareSetting.setShowNotice(app, 3);
        // Reusing the first chat's intent opens the same peer with the stored prompt settings now
        // changed.
        MessageActivity later = Robolectric.buildActivity(MessageActivity.class, chat.getIntent()).setup().get();
        later.onBackPressed();
        assertTrue(later.isFinishing());
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null if there is none.
     * For a view that is not a ViewGroup, the loop's condition is false at once.
     */
    private static ListView listOf(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listOf(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
