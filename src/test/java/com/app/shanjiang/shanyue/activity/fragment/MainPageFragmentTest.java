/*
 * Opens the app's main shell under Robolectric and navigates to the "me" page inside the yue tab.
 * It then checks the texts filled in from the stub server for the logged-in account. Navigation
 * and loading are asynchronous, so the shared helper polls until the inner tab exists and the
 * follow count has text. After that it hands back the window's root view for lookups.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My page (yue tab, "me") shows the stand-in's profile and counts, and a baby's online line. */
@RunWith(RobolectricTestRunner.class)
public class MainPageFragmentTest {

    /** Opens my page in the app's shell, logged in as user 1001, and waits for its profile. */
    public static View openMyPage(MainActivity activity) {
        // The yue tab's content, including its own "me" tab, appears only after this click takes
        // effect, hence the wait before clicking yue_tab_me.
        activity.findViewById(R.id.tab_yue).performClick();
        TestHttp.waitFor(() -> activity.findViewById(R.id.yue_tab_me) != null);
        activity.findViewById(R.id.yue_tab_me).performClick();
        // The credit reads "0" before the page loads; the follow count stays blank until then.
        TestHttp.waitFor(() -> activity.findViewById(R.id.me_follow_layout) != null
                && ((TextView) ((ViewGroup) activity.findViewById(R.id.me_follow_layout)).getChildAt(0)).length() > 0);
        // The root view lets callers find any id in the window, not only those under the follow
        // layout.
        return activity.findViewById(R.id.me_follow_layout).getRootView();
    }

    @Test
    public void showsProfileAndCounts() {
        StubServer.start().reset();
        TestLogin.as("13800000001", "123456", "1001");
        // setup runs create, start and resume, so the shell is laid out before its tabs are
        // clicked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = openMyPage(activity);

        assertEquals("闪闪", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("120", ((TextView) page.findViewById(R.id.my_credit)).getText().toString());
        // The first child of each count layout is the TextView that holds the number.
        assertEquals("1", ((TextView) ((android.view.ViewGroup) page.findViewById(R.id.me_follow_layout)).getChildAt(0)).getText().toString());
        assertEquals("4", ((TextView) ((android.view.ViewGroup) page.findViewById(R.id.recently_create_order_layout)).getChildAt(0)).getText().toString());
    }

    @Test
    public void babyShowsHerOnlineLine() {
        StubServer.start().reset();
        TestLogin.as("13800000002", "654321", "1002");
        View page = openMyPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        // For account 1002 the signature field holds the online line instead of a signature.
        assertEquals("刚刚", ((TextView) page.findViewById(R.id.signature)).getText().toString());
    }
}
