/*
 * Opens the all-skills screen with the ONLINE skill type and waits, through the data binding's
 * view model, for three items. It checks the header title that comes from the server. It then
 * clicks the first laid-out row and expects a BabysActivity intent carrying that skill's type id
 * and name.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.databinding.ActivityAllOnlineskillBinding;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** All online skills are listed under the server's title; a tapped skill opens its babys. */
@RunWith(RobolectricTestRunner.class)
public class AllOnLineSkillActivityTest {

    @Test
    public void listsTheOnlineSkills() {
        StubServer.start().reset();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AllOnLineSkillActivity.class)
                .putExtra("skill_type", AllOnLineSkillActivity.SkillTypeEnum.ONLINE);
        AllOnLineSkillActivity activity = Robolectric.buildActivity(AllOnLineSkillActivity.class, start).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.all_onlineskill_recyler);
        // The binding is looked up from a view inside the layout, and its view model holds the
        // loaded items that the wait below counts.
        ActivityAllOnlineskillBinding b = DataBindingUtil.findBinding(list);
        TestHttp.waitFor(() -> b.getViewModel().getItems().size() == 3);
        assertEquals("线上技能", b.headTitle.getText().toString());

        // View-model items and recycler children fill at different times, so the test waits again
        // before clicking child 0.
        TestHttp.waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(0).performClick();
        Intent babys = shadowOf(activity).getNextStartedActivity();
        assertEquals(BabysActivity.class.getName(), babys.getComponent().getClassName());
        assertEquals("2", babys.getStringExtra("skill_type"));
        assertEquals("英雄联盟", babys.getStringExtra("skill_type_name"));
    }
}
