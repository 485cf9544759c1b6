/*
 * Robolectric test of first-time profile completion for user 1001 against the stub server. The
 * user's nickname is blanked and phone verification is switched on, so the screen begins on the
 * phone step. A wrong code is refused first, then the real code stored by the stub moves the
 * screen on to the basic info step. A head photo, nickname and sex are then submitted. The stored
 * user and the local cache are checked last.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.shanyue.activity.fragment.PerfectInfoFragment;
import com.app.shanjiang.shanyue.activity.fragment.PhoneVerifyFragment;
import com.app.shanjiang.shanyue.user.SYUserInfoCache;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** First-time profile: a wrong code is refused; the right one leads to the basic info, which is stored. */
@RunWith(RobolectricTestRunner.class)
public class PerfectInfoActivityTest {

    @Test
    public void verifyPhoneThenStoreBasicInfo() throws Exception {
        StubServer s = StubServer.start();
        s.reset();
        JSONObject user = s.find("users", "id", "1001");
        // The object from find is the stored user, so this edit and the later assertions all act
        // on the server's record.
        user.put("nickname", ""); // a user who has not filled in the profile yet
        Context app = RuntimeEnvironment.getApplication();
        TestLogin.as("13800000001", "123456", "1001");
        // With phone verification required the screen starts on PhoneVerifyFragment, as asserted
        // below.
        SYUserInfoCache.getInstance().setVerifyPhone(app, true);
        // The head photo picker needs storage permissions. Without them the picker step would not
        // start the activity that the result is fed to.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PerfectInfoActivity activity = Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.phone_edit_text)).setText("13900000009");
        activity.findViewById(R.id.send_verify_tv).performClick();
        // A toast is the only sign that the code request has returned, so the test waits for any
        // toast.
        TestHttp.waitFor(() -> ShadowToast.shownToastCount() > 0);
        // The stub records each sent code under its phone number, and the test reads it back from
        // there.
        String code = s.data.getJSONObject("verifyCodes").getString("13900000009");
        EditText codeText = (EditText) activity.findViewById(R.id.code_edit_text);
        // Chooses a code that is surely wrong. If the real code is "000000" it types "111111", and
        // otherwise it types "000000".
        codeText.setText("000000".equals(code) ? "111111" : "000000");
        activity.findViewById(R.id.submit_verify_btn).performClick();
        TestHttp.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen must still be on the verification step.
        assertTrue(activity.currentFragment instanceof PhoneVerifyFragment);
        codeText.setText(code);
        activity.findViewById(R.id.submit_verify_btn).performClick();
        // finish_tv exists only once the basic info fragment is shown, so its presence marks the
        // step change.
        TestHttp.waitFor(() -> activity.findViewById(R.id.finish_tv) != null);
        assertTrue(activity.currentFragment instanceof PerfectInfoFragment);
        assertEquals("13900000009", user.getString("phone"));

        activity.findViewById(R.id.choose_pic_tv).performClick();
        // Item 0 of the picker dialog starts an activity. The test answers it below with a small
        // file in the cache directory under the "file_path" extra.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File head = new File(activity.getCacheDir(), "head.jpg");
        Files.write(head.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("file_path", head.getPath()));
        ((EditText) activity.findViewById(R.id.nick_name_et)).setText("小新");
        activity.findViewById(R.id.man_rb).performClick();
        activity.findViewById(R.id.finish_tv).performClick();
        TestHttp.waitFor(activity::isFinishing);
        assertEquals("小新", user.getString("nickname"));
        // Picking man_rb is stored as sex "0".
        assertEquals("0", user.getString("sex"));
        // The head photo was uploaded, since its stored address points at the stub's file
        // endpoint.
        assertTrue(user.getString("headIcon").contains("files?key="));
        // The local cache must also count the profile as complete after the screen finishes.
        assertTrue(SYUserInfoCache.getInstance().isUserInfoComplete(app));
    }
}
