/*
 * Opens the browsing history for user 1001 and checks the two entries the backend returns. It then
 * clears the history and checks both the server store and the empty-state view.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The history lists the user's viewed goods; clearing empties it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void listThenClear() {
        StubServer s = StubServer.start();
        s.reset();
        TestLogin.as("13800000001", "123456", "1001");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class,
                new Intent().putExtra("title", "最近浏览")).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.history_lv);
        // The ListView gets its adapter only after the history arrives.
        TestHttp.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());

        activity.findViewById(R.id.delete_all).performClick();
        // The success toast shows that the clear request has been answered; the store and the
        // empty view are checked only after it.
        TestHttp.waitFor(() -> "最近浏览清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(s.list("history").isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_history).getVisibility());
    }
}
