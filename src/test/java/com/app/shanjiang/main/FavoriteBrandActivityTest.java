/*
 * Logs in as user 1001 and opens the favourite-brand grid. It switches the grid to delete mode,
 * removes the first brand, and checks both the adapter count and the brands the backend keeps.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Un-following a brand in delete mode removes it from the list and from the user's brands. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteBrandActivityTest {

    @Test
    public void unFollowBrand() {
        StubServer s = StubServer.start();
        s.reset();
        TestLogin.as("13800000001", "123456", "1001");
        FavoriteBrandActivity activity = Robolectric.buildActivity(FavoriteBrandActivity.class,
                new Intent().putExtra("title", "品牌")).setup().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.brands_recyler);
        // The adapter is set only once the brand list arrives over HTTP.
        TestHttp.waitFor(() -> grid.getAdapter() != null);
        int before = grid.getAdapter().getItemCount();

        activity.findViewById(R.id.btn_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out the RecyclerView makes it create view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        // The count drops at once, before the server has answered.
        assertEquals(before - 1, grid.getAdapter().getItemCount());
        // Waits for the removal on the server side; one brand is left, the one with id 22.
        TestHttp.waitFor(() -> s.list("fav_brands").size() == 1);
        assertEquals("22", s.list("fav_brands").getJSONObject(0).getString("brandId"));
    }
}
