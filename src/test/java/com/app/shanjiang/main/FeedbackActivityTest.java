/*
 * Submits feedback while logged in as user 1001 and checks what the backend stores. The first test
 * reaches FeedbackActivity through the intent that SettingActivity starts. The second test builds
 * the activity directly and checks that characters with a meaning in form encoding reach the
 * server unchanged.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback, opened from the settings: with text it is stored; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void emptyRefusedTextStored() {
        StubServer s = StubServer.start();
        s.reset();
        TestLogin.as("13800000001", "123456", "1001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_feedback).performClick();
        // Replays the intent queued by the settings click to build the feedback screen.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.button_submit).performClick();
        // Empty text is refused locally with a toast, so the store can be checked at once without
        // waiting.
        assertEquals("请填写反馈信息", ShadowToast.getTextOfLatestToast());
        assertTrue(s.list("feedback").isEmpty());

        ((EditText) activity.findViewById(R.id.edt_text)).setText("希望多上新品");
        activity.findViewById(R.id.button_submit).performClick();
        // The screen finishes after the submit, and only then is the stored row read.
        TestHttp.waitFor(activity::isFinishing);
        assertEquals("希望多上新品", s.list("feedback").getJSONObject(0).getString("content"));
    }

    @Test
    public void textWithAmpersandStoredWhole() {
        StubServer s = StubServer.start();
        s.reset();
        TestLogin.as("13800000001", "123456", "1001");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_text)).setText("尺码 & 颜色#1");
        // The & and # in the text must not split or cut it on the way; the stored content has to
        // equal the whole input.
        activity.findViewById(R.id.button_submit).performClick();
        TestHttp.waitFor(activity::isFinishing);
        assertEquals("尺码 & 颜色#1", s.list("feedback").getJSONObject(0).getString("content"));
    }
}
