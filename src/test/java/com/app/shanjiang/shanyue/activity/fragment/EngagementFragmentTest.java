/*
 * Runs MainActivity's engagement home under Robolectric and checks what it shows, starting each
 * test from freshly reset StubServer data. setUp builds the activity and switches it to the
 * engagement fragment. recommended() waits for the recommended-babys pager to build its pages,
 * then returns the item list of the first RecyclerView's view model. The tests poll the size of
 * that list while the home loads or reloads. find is the depth-first view search that
 * recommended() and the skills check rely on.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.databinding.EngageBabysFragmentBinding;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.shanyue.activity.CityActivity;
import com.app.shanjiang.shanyue.adapter.EngageBannerAdapter;
import com.app.shanjiang.shanyue.model.BabyInfoBean;
import com.app.shanjiang.sortview.SortModel;
import com.app.shanjiang.stub.StubServer;
import com.app.shanjiang.util.SharedSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The yue home shows the server's banners, skills and recommended babys, and reloads for a chosen (or located) city. */
@RunWith(RobolectricTestRunner.class)
public class EngagementFragmentTest {
    /**
     * Reassigned to the recreated instance by recreatedFrameShowsEachTabOnce, so recommended() and
     * later lookups search that instance.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Reset before each test, so the counts asserted below (4 babys, 2 banners, 6 skills) come
        // from the same data every time.
        StubServer.start().reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.jumpToEngagementHomeFragment();
    }

    private List<BabyInfoBean> recommended() {
        // The pager exists only once the fragment's view has been inflated, so it is polled for
        // instead of being read straight after setUp.
        TestHttp.waitFor(() -> main.findViewById(R.id.engage_babys_pager) != null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.engage_babys_pager);
        // The search below takes the first RecyclerView in child order, so it must wait until the
        // pager has built all three pages.
        TestHttp.waitFor(() -> pager.getChildCount() == 3);
        // The list is returned, not a snapshot of its size. Callers poll babys.size() and rely on
        // the same list changing as the model loads and reloads.
        EngageBabysFragmentBinding tab = DataBindingUtil.findBinding(find(pager, RecyclerView.class));
        return tab.getViewModel().getItems();
    }

    /**
     * Pre-order search: v itself if it is of the type, else the first match among the children in
     * index order, recursively, else null.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        // The instanceof test is part of the loop condition, so a plain View ends the loop at once
        // and the casts inside are never reached for it.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void recreatedFrameShowsEachTabOnce() {
        // recreate() destroys the activity and builds a new one from its saved state. This tests
        // that restored fragments are not added a second time.
        ActivityController<MainActivity> frame = Robolectric.buildActivity(MainActivity.class).setup();
        frame.get().jumpToEngagementHomeFragment();
        main = frame.recreate().get();
        // Two fragments after recreation; each extra copy restored on top of them would raise this
        // count.
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
        // The recreated instance must still reach a home that loads its four babys.
        main.jumpToEngagementHomeFragment();
        List<BabyInfoBean> babys = recommended();
        TestHttp.waitFor(() -> babys.size() == 4);
    }

    @Test
    public void showsBannersSkillsAndBabys() {
        List<BabyInfoBean> babys = recommended();
        TestHttp.waitFor(() -> babys.size() == 4);
        // The Gallery's adapter holds the banner data, two items from the reset data.
        Gallery banner = (Gallery) main.findViewById(R.id.engage_banner);
        assertEquals(2, ((EngageBannerAdapter) banner.getAdapter()).getDatas().size());
        ViewPager skills = (ViewPager) main.findViewById(R.id.engage_skill_pager);
        // The skills fit on one page, whose GridView adapter has six entries.
        TestHttp.waitFor(() -> skills.getChildCount() == 1);
        assertEquals(6, find(skills, GridView.class).getAdapter().getCount());
    }

    @Test
    public void choosingACityStoresItAndReloadsTheHome() {
        List<BabyInfoBean> babys = recommended();
        TestHttp.waitFor(() -> babys.size() == 4);
        // Robolectric records the started intent instead of running CityActivity, so the test
        // builds that activity itself from the same intent.
        main.findViewById(R.id.city_tv).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CityActivity.class.getName(), started.intent.getComponent().getClassName());
        CityActivity city = Robolectric.buildActivity(CityActivity.class, started.intent).setup().get();
        ListView list = (ListView) city.findViewById(R.id.city_stickty);
        // The city list fills asynchronously; more than five rows means the headers and the city
        // rows have arrived.
        TestHttp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 5);
        // The located-city header keeps the matched SortModel in its tag, so the tag shows whether
        // a location was matched.
        View located = city.findViewById(R.id.item_city_layout);
        AMapLocation here = new AMapLocation("gps");
        city.onLocationChanged(here); // no city in the location: no located city
        assertNull(located.getTag());
        // Giving the same location a city name makes the header match a city, whose SortModel id
        // is "14".
        here.setCity("杭州");
        city.onLocationChanged(here);
        assertEquals("14", ((SortModel) located.getTag()).getId());
        int beijing = 2; // the located-city header, then the letter row "B"
        // The row is built through the adapter's getView, so the check does not depend on which
        // rows have been laid out on screen.
        assertEquals("北京市", ((TextView) list.getAdapter().getView(beijing, null, list).findViewById(R.id.city_name_tv)).getText().toString());
        // Picking row 2 finishes CityActivity and stores that city's id "2" as the location city.
        list.performItemClick(null, beijing, beijing);
        assertTrue(city.isFinishing());
        assertEquals("2", SharedSetting.getLocationCity(city));

        // Robolectric does not pass results between activities the test built separately, so
        // CityActivity's result intent is handed to main by hand.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("北京市", ((TextView) main.findViewById(R.id.city_tv)).getText().toString());
        // After the reload the same list shrinks to the two babys of that city. The assertion
        // message is the id, so a failure names the unexpected baby.
        TestHttp.waitFor(() -> babys.size() == 2);
        for (BabyInfoBean baby : babys) {
            assertTrue(baby.getBabyId(), baby.getBabyId().equals("2004") || baby.getBabyId().equals("2005"));
        }
    }
}
