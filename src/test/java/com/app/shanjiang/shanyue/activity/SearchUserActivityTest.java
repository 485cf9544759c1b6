/*
 * Robolectric test of user search against the stub server, logged in as 1001. Pressing enter with
 * the text "小" fills the result list with three users in a fixed order and saves the keyword to
 * the local keyword DAO. Clearing the search text then shows the history panel. The clear button
 * empties both the stored keywords and that panel.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.dao.CbdYueKeywordDao;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching users by nickname keeps the keyword; clearing the history empties it. */
@RunWith(RobolectricTestRunner.class)
public class SearchUserActivityTest {

    @Test
    public void searchFindsByNicknameAndStoresKeyword() {
        StubServer.start().reset();
        TestLogin.as("13800000001", "123456", "1001");
        SearchUserActivity activity = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        // Keywords live in the app's local database session and not on the stub server, so they
        // are checked through the DAO.
        CbdYueKeywordDao keywords = MainApp.getDaoSession(activity).getCbdYueKeywordDao();
        TextView search = (TextView) activity.findViewById(R.id.search_complete_tv);
        search.setText("小");
        // The enter key in the search field starts the search, and no button is clicked.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.user_recycler);
        // The results arrive asynchronously, so the test waits for all three rows before reading
        // names.
        TestHttp.waitFor(() -> list.getChildCount() == 3);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.nick_name_tv)).getText()).append(' ');
        }
        // Each name is followed by a space, so the expected string ends with one too.
        assertEquals("小约 小雨 小鹿 ", names.toString());
        // The keyword just searched comes first in the stored list.
        assertEquals("小", keywords.findByKeywords(5).get(0).getKeyword());

        search.setText("");
        // With the field empty, the history panel is shown because at least one keyword is stored.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.history_layout).getVisibility());
        activity.findViewById(R.id.clear_keyword_iv).performClick();
        assertTrue(keywords.findByKeywords(5).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.history_layout).getVisibility());
    }
}
