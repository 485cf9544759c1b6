/*
 * Drives the contacts screen, whose view pager holds one fragment per tab, against follows and
 * blocks records added to the stub server after reset. Tab pages are found by the fragment tag
 * FragmentPagerAdapter gives each page. List rows are read by building each adapter view and
 * walking down to its first text. The tests check follows and fans grouped under initials,
 * unblocking by long press with a confirm dialog, and that a recreated screen still shows the
 * blacklist on tab 4.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The contacts tabs: follows and fans grouped by initial, the blacklist and unblocking. */
@RunWith(RobolectricTestRunner.class)
public class ContactListActitivtyTest {
    private StubServer s;

    @Before
    public void setUp() {
        s = StubServer.start();
        s.reset();
        TestLogin.as("13800000001", "123456", "1001");
    }

    /**
     * Adds one relation record holding userId and the other id under field: follows use followId,
     * blocks use blockId.
     */
    private void pair(String list, String field, String userId, String otherId) {
        s.list(list).add(new JSONObject().fluentPut("userId", userId).fluentPut(field, otherId));
    }

    private static ContactListActitivty open(ContactListActitivty.ContactType type) {
        Intent intent = new Intent().putExtra("contactType", type);
        return Robolectric.buildActivity(ContactListActitivty.class, intent).setup().get();
    }

    private static View page(ContactListActitivty activity, int position) {
        // The tag is built from the pager id and the page position, so this finds a tab's fragment
        // without touching the adapter.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        return f.getView();
    }

    /** The first text of each row: the initial of a group, or a contact's name. */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Descends until it reaches a TextView: child 0 when that child is a text or the only
            // child, otherwise child 1, which reaches the header letter or the name in these rows.
            while (!(row instanceof TextView)) {
                ViewGroup g = (ViewGroup) row;
                row = g.getChildAt(g.getChildAt(0) instanceof TextView || g.getChildCount() == 1 ? 0 : 1);
            }
            out.add(((TextView) row).getText().toString());
        }
        return out;
    }

    private static List<String> loaded(ContactListActitivty activity, int position) {
        ListView list = page(activity, position).findViewById(R.id.contact_list_view);
        TestHttp.waitFor(() -> list.getAdapter() != null);
        return rows(list);
    }

    @Test
    public void followsAndFansGroupedByInitial() {
        // 1001 follows two users and two others follow 1001; these are added on top of the data
        // left by reset.
        pair("follows", "followId", "1001", "2004");
        pair("follows", "followId", "1001", "2002");
        pair("follows", "followId", "1002", "1001");
        pair("follows", "followId", "2007", "1001");
        ContactListActitivty activity = open(ContactListActitivty.ContactType.FLLOW);
        // Each header row with an initial comes before the names in its group, and the groups are
        // in letter order.
        assertEquals("[A, 阿杰, M, Momo, T, 糖糖]", loaded(activity, 0).toString());

        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(3);
        // The setCurrentItem(3) call above moves to tab 3 so its fragment exists and loads before
        // it is read.
        assertEquals("[X, 小鹿, 小约]", loaded(activity, 3).toString());
    }

    @Test
    public void longPressUnblocks() {
        pair("blocks", "blockId", "1001", "2005");
        ContactListActitivty activity = open(ContactListActitivty.ContactType.BLACK);
        // The blacklist is tab 4 and is read as a RecyclerView, unlike the ListView used by the
        // follow tabs.
        RecyclerView list = page(activity, 4).findViewById(R.id.watched_recycler);
        TestHttp.waitFor(() -> list.getChildCount() == 1);
        assertEquals("大白", ((TextView) list.getChildAt(0).findViewById(R.id.nikename_tv)).getText().toString());

        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // Waits for the success toast, then expects the blocks list to be empty, which shows that
        // unblocking removed the one pair added.
        TestHttp.waitFor(() -> "已移出黑名单".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(s.list("blocks").isEmpty());
    }

    @Test
    public void recreatedTabsKeepTheirType() {
        pair("blocks", "blockId", "1001", "2005");
        Intent intent = new Intent().putExtra("contactType", ContactListActitivty.ContactType.BLACK);
        // recreate() destroys and rebuilds the activity, so this checks that tab 4 still gets the
        // blacklist fragment after the rebuild.
        ContactListActitivty activity = Robolectric.buildActivity(ContactListActitivty.class, intent).setup().recreate().get();
        RecyclerView list = page(activity, 4).findViewById(R.id.watched_recycler);
        TestHttp.waitFor(() -> list.getChildCount() == 1);
    }
}
