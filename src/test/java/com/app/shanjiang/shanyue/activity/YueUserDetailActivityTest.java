/*
 * Robolectric tests of another user's detail screen against the stub server, each logged in as
 * 1001 with the cached nickname "闪闪". The open helper starts the screen for a uid and waits until
 * the view model holds the loaded detail. ReportActivityTest uses it too. The binding helper
 * reaches the screen's data binding through action_layout. The tests cover skills and reviews on
 * user 2001, hidden actions on one's own profile, a follow and unfollow round trip, and a block
 * undone from the black list. The paired helper checks the stub's lists for each result.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.databinding.ActivityUserDetailBinding;
import com.app.shanjiang.shanyue.model.UserInfoBean;
import com.app.shanjiang.shanyue.user.SYUserInfoCache;
import com.app.shanjiang.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A user's detail: skills and reviews (a reviewer's page), own profile without actions, follow, block and unblock. */
@RunWith(RobolectricTestRunner.class)
public class YueUserDetailActivityTest {
    /**
     * Set anew in setUp for every test, and read by paired.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        TestLogin.as("13800000001", "123456", "1001");
        // The cached nickname is set along with the login, since the tests run on the local user
        // cache as well as on the server.
        SYUserInfoCache.getInstance().setNickName(RuntimeEnvironment.getApplication(), "闪闪");
    }

    /**
     * Only the uid is set on the bean. The screen must load the rest, so the helper returns only
     * after the view model's detail is not null.
     */
    static YueUserDetailActivity open(String uid) {
        UserInfoBean user = new UserInfoBean();
        user.setUid(uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YueUserDetailActivity.class).putExtra("babyInfoBean", user);
        YueUserDetailActivity activity = Robolectric.buildActivity(YueUserDetailActivity.class, intent).setup().get();
        TestHttp.waitFor(() -> binding(activity).getViewModel().getUserDetailInfo().get() != null);
        return activity;
    }

    /**
     * findBinding takes any view inside the bound layout, so action_layout serves as the entry
     * point.
     */
    static ActivityUserDetailBinding binding(YueUserDetailActivity activity) {
        return DataBindingUtil.findBinding(activity.findViewById(R.id.action_layout));
    }

    @Test
    public void showsSkillsAndReviewsAndHidesActionsOnOwnProfile() {
        YueUserDetailActivity activity = open("2001");
        ActivityUserDetailBinding b = binding(activity);
        assertEquals(2, b.skillsLayout.getChildCount());
        assertEquals(4, b.evaluateLayout.getChildCount()); // two reviews, each with its divider
        // isMore being true means more reviews exist than are shown, which makes the "look more"
        // link usable.
        assertTrue(b.getViewModel().getDetail().get().isMore());
        assertEquals(View.VISIBLE, b.actionLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_action).getVisibility());

        b.lookMoreComment.performClick();
        assertEquals("2001", shadowOf(activity).getNextStartedActivity().getStringExtra("babyId"));
        // Child 2 of the review layout is a review row. Tapping its head picture opens the detail
        // of reviewer 1002.
        b.evaluateLayout.getChildAt(2).findViewById(R.id.head_pic).performClick();
        assertEquals("1002", ((UserInfoBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("babyInfoBean")).getUid());

        YueUserDetailActivity own = open("1001");
        assertEquals(View.GONE, binding(own).actionLayout.getVisibility());
        // The menu button is only required to be not visible, so either GONE or INVISIBLE passes.
        assertNotEquals(View.VISIBLE, own.findViewById(R.id.btn_action).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.follow_layout).getVisibility());
    }

    /**
     * Scans the named stub list for an entry whose userId is 1001 and whose given field equals
     * other. It returns false for an empty list.
     */
    private boolean paired(String list, String field, String other) {
        for (Object o : server.list(list)) {
            JSONObject p = (JSONObject) o;
            if ("1001".equals(p.getString("userId")) && other.equals(p.getString(field))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void followThenUnfollow() {
        YueUserDetailActivity activity = open("2001");
        TextView follow = (TextView) activity.findViewById(R.id.follow_btn);
        follow.performClick();
        // Following flips the view model's flag and adds a pair to "follows". The button text
        // changes after that, so it is awaited separately.
        TestHttp.waitFor(() -> binding(activity).getViewModel().getUserDetailInfo().get().isFollow());
        assertTrue(paired("follows", "followId", "2001"));
        TestHttp.waitFor(() -> activity.getString(R.string.already_follow).equals(follow.getText().toString()));

        follow.performClick();
        // The second click unfollows. The pair is removed and a toast confirms it.
        TestHttp.waitFor(() -> !binding(activity).getViewModel().getUserDetailInfo().get().isFollow());
        assertFalse(paired("follows", "followId", "2001"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blockThenUnblock() {
        YueUserDetailActivity activity = open("2001");
        activity.findViewById(R.id.btn_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.block_tv).performClick();
        // Blocking from the menu dialog adds a pair to "blocks", which the test polls for.
        TestHttp.waitFor(() -> paired("blocks", "blockId", "2001"));

        // The black list screen is started through its own start method with the BLACK type. It is
        // then built from the intent recorded on the detail screen.
        ContactListActitivty.start(activity, ContactListActitivty.ContactType.BLACK);
        Intent black = shadowOf(activity).getNextStartedActivity();
        ContactListActitivty list = Robolectric.buildActivity(ContactListActitivty.class, black).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.watched_recycler);
        TestHttp.waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performLongClick();
        // A long press on the only row offers unblocking behind a confirm dialog. Accepting it
        // removes the pair from "blocks".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        TestHttp.waitFor(() -> !paired("blocks", "blockId", "2001"));
    }
}
