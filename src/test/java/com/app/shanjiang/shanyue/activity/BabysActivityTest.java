/*
 * Opens the babys screen for a skill type id and reads its recycler's data binding to follow the
 * view model's items. The first test loads a page of 4 and loads more to reach 6. It then applies
 * a filter from the dialog and a quick sort, and checks every item's sex and skills. The second
 * opens type 6, filters it down to nothing, and checks that the empty view shows the hint.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.databinding.ActivityBabysBinding;
import com.app.shanjiang.shanyue.model.BabyInfoBean;
import com.app.shanjiang.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A skill's babys: paged, filtered in the filter dialog, sorted by the quick sorts; an empty result shows the hint. */
@RunWith(RobolectricTestRunner.class)
public class BabysActivityTest {

    @Before
    public void setUp() {
        StubServer.start().reset();
    }

    /**
     * Returns the binding instead of the activity, since the tests only read the view model and
     * bound views.
     */
    private ActivityBabysBinding open(String skill) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BabysActivity.class);
        intent.putExtra("skill_type", skill);
        BabysActivity activity = Robolectric.buildActivity(BabysActivity.class, intent).setup().get();
        return DataBindingUtil.findBinding(activity.findViewById(R.id.babys_recycler));
    }

    /** Chooses the name at position in the filter dialog's attribute row, then finishes. */
    private void filter(ActivityBabysBinding b, int row, int position) {
        b.sortChooseBtn.performClick();
        TestHttp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.filter_list);
        // Waits until the attribute rows are laid out, because getChildAt(row) returns nothing
        // before the row exists.
        TestHttp.waitFor(() -> rows.getChildCount() > row);
        AdapterView<?> names = (AdapterView<?>) rows.getChildAt(row).findViewById(R.id.attribute_name_gridview);
        // Passes position as both the position and the id; the view argument is null, so the item
        // click handler must not read it.
        names.performItemClick(null, position, position);
        ShadowDialog.getLatestDialog().findViewById(R.id.filter_finish).performClick();
    }

    @Test
    public void filtersSortsAndPages() {
        ActivityBabysBinding b = open("2");
        List<BabyInfoBean> items = b.getViewModel().getItems();
        TestHttp.waitFor(() -> items.size() == 4);
        // Asks for the next page, which takes the list from 4 items to 6.
        b.babylistRefreshLayout.beginLoadingMore();
        TestHttp.waitFor(() -> items.size() == 6);

        // Filter row 0, name 2 narrows the 6 items to 4; the loop below checks that every kept
        // item has sex 2 and lists the skill.
        filter(b, 0, 2);
        TestHttp.waitFor(() -> items.size() == 4);
        b.sortBuzzTv.performClick();
        // The buzz sort keeps the same 4 items, so the wait also checks the first id to see that
        // the new order has arrived.
        TestHttp.waitFor(() -> items.size() == 4 && "2006".equals(items.get(0).getBabyId()));
        for (BabyInfoBean baby : items) {
            assertEquals("2", baby.getSex());
            assertTrue(baby.getFirstSkill() + baby.getSecondSkill(), (baby.getFirstSkill() + baby.getSecondSkill()).contains("英雄联盟"));
        }
        assertEquals(View.GONE, b.emptyLayout.emptyView.getVisibility());
    }

    @Test
    public void emptyResultShowsTheEmptyView() {
        ActivityBabysBinding b = open("6");
        TestHttp.waitFor(() -> b.getViewModel().getItems().size() == 1);
        filter(b, 0, 1);
        TestHttp.waitFor(() -> b.emptyLayout.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, b.getViewModel().getItems().size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.babys_empty_hint), b.emptyLayout.emptyView.getText().toString());
    }
}
