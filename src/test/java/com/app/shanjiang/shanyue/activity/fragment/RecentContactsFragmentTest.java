/*
 * Logs in as user 1001, opens the yue tab's message page in MainActivity and checks the
 * conversation list after account sj1002 sends one message. Row 0 is the system-notice entry with
 * its badge, and clicking it opens SystemNoticeActivity. Row 1 is the new conversation.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.shanyue.activity.SystemNoticeActivity;
import com.app.shanjiang.shanyue.user.NimHelper;
import com.app.shanjiang.stub.StubServer;
import com.netease.nimlib.sdk.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The messages home: recent conversations from the IM stand-in and the system-notice badge. */
@RunWith(RobolectricTestRunner.class)
public class RecentContactsFragmentTest {

    /**
     * Builds the row's view through the adapter with no convertView, then reads the TextView with
     * the given id, so rows need not be on screen.
     */
    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void showsReceivedMessageWithUnreadCountAndNoticeBadge() {
        StubServer.start().reset();
        ImServer.reset();
        TestLogin.as("13800000001", "123456", "1001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The message tab exists only after the yue tab has loaded, hence the wait between the two
        // clicks.
        activity.findViewById(R.id.tab_yue).performClick();
        TestHttp.waitFor(() -> activity.findViewById(R.id.yue_tab_message) != null);
        activity.findViewById(R.id.yue_tab_message).performClick();
        TestHttp.waitFor(NimHelper::isNimLogin);
        // The sender's nickname is registered before it sends, so the conversation title can show
        // it.
        ImServer.register("sj1002", "t", "小约", "", 1);
        ImServer.send("sj1002", "sj1001", "今晚有空吗");

        ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(R.id.contacts_content)).getChildAt(0);
        // Two rows: the system-notice entry plus the one new conversation.
        TestHttp.waitFor(() -> list.getAdapter().getCount() == 2);
        // The title is the nickname followed by the unread count in parentheses.
        assertEquals("小约 (1)", text(list, 1, android.R.id.text1));
        assertEquals("今晚有空吗", text(list, 1, android.R.id.text2));
        // The notice row's badge is its second child; the count arrives asynchronously, hence the
        // wait.
        TextView badge = (TextView) ((android.view.ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(1);
        TestHttp.waitFor(() -> "2".equals(badge.getText().toString()));

        list.performItemClick(null, 0, 0);
        assertEquals(SystemNoticeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
