/*
 * Drives the address list screen against the stub server. The test clones address 1 into a second,
 * non-default address, logs in, and waits for both rows. Tapping the second row must return its id
 * as the activity result and move the default flag on the server. The title view then switches to
 * manage mode, where tapping row 0's edit view removes address 1 and leaves one row.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tapping an address makes it the default; in manage mode a tap deletes it. */
@RunWith(RobolectricTestRunner.class)
public class UserAddrsActivityTest {

    @Test
    public void chooseDefaultThenDelete() {
        StubServer s = StubServer.start();
        s.reset();
        // The clone keeps the copy apart from the stored address 1, so changing its id and default
        // flag below leaves the original as the default.
        JSONObject second = (JSONObject) s.find("addresses", "addressId", "1").clone();
        second.put("addressId", "2");
        second.put("default", "0");
        s.list("addresses").add(second);
        TestLogin.as("13800000001", "123456", "1001");
        UserAddrsActivity activity = Robolectric.buildActivity(UserAddrsActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listView1);
        TestHttp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // Position 1 is the cloned address, because address 1 is row 0, which is the row deleted
        // later.
        list.performItemClick(null, 1, 1);
        TestHttp.waitFor(() -> shadowOf(activity).getResultIntent() != null);
        assertEquals("2", shadowOf(activity).getResultIntent().getStringExtra("addressId"));
        assertEquals("1", s.find("addresses", "addressId", "2").getString("default"));
        assertEquals("0", s.find("addresses", "addressId", "1").getString("default"));

        activity.findViewById(R.id.title_view).performClick();
        list.getAdapter().getView(0, null, list).findViewById(R.id.eidt_view).performClick();
        TestHttp.waitFor(() -> s.find("addresses", "addressId", "1") == null);
        assertEquals(1, list.getAdapter().getCount());
    }
}
