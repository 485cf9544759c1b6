/*
 * Robolectric test of reporting user 2001 against the stub server, logged in as 1001. The report
 * screen is reached from the user detail screen's menu through the shared
 * YueUserDetailActivityTest.open helper. Submitting with no reason is refused. A photo is then
 * added through the picker, with the picker's result fed back by hand. Submitting again stores one
 * report holding the reported id, the reason and one photo, and the screen then finishes.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.photo.SelectPhotoActivity;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Reporting a user from the detail menu: refused without a reason, stored with the reason and a photo. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Test
    public void reportNeedsAReasonAndIsStoredWithItsPhoto() throws Exception {
        StubServer server = StubServer.start();
        server.reset();
        TestLogin.as("13800000001", "123456", "1001");
        YueUserDetailActivity detail = YueUserDetailActivityTest.open("2001");
        detail.findViewById(R.id.btn_action).performClick();
        // The menu opens a dialog, and its report item starts the report screen. The intent it
        // starts is taken next.
        ShadowDialog.getLatestDialog().findViewById(R.id.report_tv).performClick();
        Intent start = shadowOf(detail).getNextStartedActivity();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, start).setup().get();

        report.findViewById(R.id.text_action).performClick();
        // The refusal comes before any request is made, so the toast can be checked straight after
        // the click.
        assertEquals(report.getString(R.string.input_report_content), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grid's first cell is tapped, and then the first item of the chooser dialog, which
        // must start SelectPhotoActivity for a result.
        GridView pics = (GridView) report.findViewById(R.id.pic_gridview);
        pics.performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(SelectPhotoActivity.class.getName(), pick.intent.getComponent().getClassName());
        // An 8 by 8 PNG is written to the cache directory so that the picked path points at a real
        // image file.
        File photo = new File(report.getCacheDir(), "evidence.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle picked = new Bundle();
        // The picker's answer is a string list under "photo_bundle", wrapped in a Bundle and
        // passed with RESULT_OK.
        picked.putStringArrayList("photo_bundle", new ArrayList<>(Collections.singletonList(photo.getPath())));
        shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtras(picked));

        ((EditText) report.findViewById(R.id.suggest_ev)).setText("发布违规内容");
        report.findViewById(R.id.text_action).performClick();
        // Submitting goes through the stub, so the test polls until exactly one report is stored
        // before reading it.
        TestHttp.waitFor(() -> server.list("reports").size() == 1);
        JSONObject stored = server.list("reports").getJSONObject(0);
        assertEquals("2001", stored.getString("reportedId"));
        assertEquals("发布违规内容", stored.getString("info"));
        assertEquals(1, stored.getJSONArray("photos").size());
        // The screen finishes after the upload, and the closing toast starts with the success
        // text.
        TestHttp.waitFor(report::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("提交成功"));
    }
}
