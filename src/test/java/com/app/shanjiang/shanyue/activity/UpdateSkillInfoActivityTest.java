/*
 * Robolectric test of submitting a new skill offer for user 1001 against the stub server. The
 * editor is reached through three screens: main, then apply-to-become-baby, then skill edit. Each
 * step is built from the intent the previous one started. A duration, a price and one photo are
 * submitted, and the offer is checked on the server. The results are then passed back up the chain
 * by hand, and the "my" page's first skill card shows the review status.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.shanyue.activity.fragment.MainPageFragmentTest;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** A new skill offer with a duration and a photo is submitted and then listed as under review. */
@RunWith(RobolectricTestRunner.class)
public class UpdateSkillInfoActivityTest {

    @Test
    public void newOfferIsSubmittedForReview() throws Exception {
        StubServer s = StubServer.start();
        s.reset();
        TestLogin.as("13800000001", "123456", "1001");
        // The photo picker needs storage permissions, so they are granted before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The skills container is taken now, before leaving the page, so that the last wait can
        // read the refreshed card.
        ViewGroup skills = (ViewGroup) MainPageFragmentTest.openMyPage(main).findViewById(R.id.skills_layout);
        main.findViewById(R.id.askfor_baby).performClick();
        Intent applyIntent = shadowOf(main).getNextStartedActivity();
        ApplyBecomeBabyActivity apply = Robolectric.buildActivity(ApplyBecomeBabyActivity.class, applyIntent).setup().get();
        apply.findViewById(R.id.skill_layout).performClick();
        Intent editIntent = shadowOf(apply).getNextStartedActivity();
        UpdateSkillInfoActivity activity = Robolectric.buildActivity(UpdateSkillInfoActivity.class, editIntent).setup().get();

        GridView durations = (GridView) activity.findViewById(R.id.duration_gridview);
        // The first duration cell is stored as duration "1".
        durations.performItemClick(null, 0, 0);
        ((EditText) activity.findViewById(R.id.service_price)).setText("120");
        ((GridView) activity.findViewById(R.id.private_pic_gridview)).performItemClick(null, 0, 0);
        // The first cell of the private photo grid opens a chooser, and its first item starts the
        // picker answered below with a "photo_bundle" list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File photo = new File(activity.getCacheDir(), "skill.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("photo_bundle", picked));
        activity.findViewById(R.id.submit_auditing).performClick();
        // Submitting finishes the screen only after the server accepts the offer.
        TestHttp.waitFor(activity::isFinishing);

        // findFirst().get() throws if the stub holds no offer for 1001, which fails the test.
        JSONObject offer = (JSONObject) s.list("skillOffers").stream()
                .filter(o -> "1001".equals(((JSONObject) o).getString("uid"))).findFirst().get();
        // The new offer is stored with status "1", and the card text checked last is "审核中".
        assertEquals("1", offer.getString("status"));
        assertEquals("1", offer.getString("duration"));
        assertEquals("120", offer.getString("price"));
        assertEquals(1, offer.getJSONArray("photos").size());

        // Each result goes up one level by hand: edit to apply, then apply's own result to main.
        // This lets main refresh the "my" page.
        shadowOf(apply).receiveResult(editIntent, Activity.RESULT_OK, new Intent());
        shadowOf(main).receiveResult(applyIntent, shadowOf(apply).getResultCode(), shadowOf(apply).getResultIntent());
        TestHttp.waitFor(() -> "审核中".equals(((TextView) skills.getChildAt(0).findViewById(R.id.skill_status_tv)).getText().toString()));
    }
}
