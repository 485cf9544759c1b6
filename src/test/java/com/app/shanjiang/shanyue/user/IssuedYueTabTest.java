/*
 * Runs IssuedYueTab.loadIssuedInfo against StubServer, with tabOpen.all set to true or false. The
 * test waits for the first callback answer, then checks that answer and the yue flag cached in
 * SYUserInfoCache.
 */
package com.app.shanjiang.shanyue.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.shanjiang.TestHttp;
import com.app.shanjiang.shanyue.model.IssuedTabBean;
import com.app.shanjiang.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The yue tab flag follows the server's tabOpen answer. */
@RunWith(RobolectricTestRunner.class)
public class IssuedYueTabTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects each answer passed to the callback; JUnit creates a new test instance per test, so
     * the list starts empty each time.
     */
    private final List<IssuedTabBean> answers = new ArrayList<>();

    @Before
    public void setUp() {
        StubServer.start().reset();
    }

    private void load(boolean open) {
        // Sets the flag for all users before loading, so the answer does not depend on any user
        // list.
        StubServer.get().data.getJSONObject("tabOpen").put("all", open);
        new IssuedYueTab().loadIssuedInfo(context, answers::add);
        // Only the first answer is waited for; both tests read index 0.
        TestHttp.waitFor(() -> !answers.isEmpty());
    }

    @Test
    public void openTabIsStored() {
        load(true);
        assertTrue(answers.get(0).isEnable());
        assertTrue(SYUserInfoCache.getInstance().isYueIssued(context));
    }

    @Test
    public void closedTabIsNotStored() {
        load(false);
        assertFalse(answers.get(0).isEnable());
        // A closed tab comes with the server's tip text, and nothing is cached.
        assertEquals("约技即将开放，敬请期待", answers.get(0).getTip());
        assertFalse(SYUserInfoCache.getInstance().isYueIssued(context));
    }
}
