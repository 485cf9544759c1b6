/*
 * Robolectric tests of editing one's own profile against the stub server. The first test reaches
 * the profile from the main screen's "my" page. It changes the nickname through the update screen
 * and passes that screen's result back by hand. It then picks a region by dragging the dialog's
 * wheels, and checks that leaving is held back until the change is saved. The second test opens
 * the update screen alone and shows that a blank nickname is refused without touching the stored
 * user.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.shanyue.activity.fragment.MainPageFragmentTest;
import com.app.shanjiang.stub.StubServer;
import com.app.shanjiang.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My profile: a new nickname and region are stored; an empty nickname is refused. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    /** Drags the wheel as a finger would until it shows item index. */
    private static void drag(WheelView wheel, int index) {
        // All events share one timestamp. Only the y coordinate changes, starting at 1000.
        long t = SystemClock.uptimeMillis();
        float y = 1000;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Each move shifts y by one pixel: up when the current item is below the target and down
        // otherwise. For example, from item 0 to index 3, y runs 999, 998 and so on until the
        // wheel reports 3. The 5000-step cap ends the loop if the wheel never reaches the index.
        for (int i = 0; i < 5000 && wheel.getCurrentItem() != index; i++) {
            y += wheel.getCurrentItem() < index ? -1 : 1;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        // Lifting the finger lets the wheel settle on the item it reached.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void nicknameAndRegionAreStored() {
        StubServer.start().reset();
        JSONObject user = StubServer.get().find("users", "id", "1001");
        TestLogin.as("13800000001", "123456", "1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The "my" page is opened through the shared helper from MainPageFragmentTest, and its
        // user info row starts the profile screen.
        MainPageFragmentTest.openMyPage(main).findViewById(R.id.user_info_layout).performClick();
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.nick_name_layout).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        UpdatePersonalInfoActivity update = Robolectric.buildActivity(UpdatePersonalInfoActivity.class, edit).setup().get();
        ((EditText) update.findViewById(R.id.nick_name_et)).setText("新昵称");
        update.findViewById(R.id.text_action).performClick();
        // Saving sends the nickname to the server and finishes only after it returns, so the test
        // waits before checking the stored user.
        TestHttp.waitFor(update::isFinishing);
        assertEquals("新昵称", user.getString("nickname"));
        // Separately built activities don't pass results to each other, so the update screen's
        // result code and intent are handed back by hand.
        shadowOf(activity).receiveResult(edit, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        assertEquals("新昵称", ((TextView) activity.findViewById(R.id.nick_name_tv)).getText().toString());

        activity.findViewById(R.id.current_address_layout).performClick();
        // Province index 3 and area index 1 give the place text checked next, and the text is
        // updated as the wheels move.
        drag((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.province), 3);
        drag((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.area), 1);
        assertEquals("浙江杭州市西湖区", ((TextView) activity.findViewById(R.id.place_tv)).getText().toString());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A back press with an unsaved region change does not finish the screen.
        assertFalse(activity.isFinishing()); // the unsaved change asks first
        activity.findViewById(R.id.text_action).performClick();
        TestHttp.waitFor(activity::isFinishing);
        // Province and city are checked as numbers and district as a string, matching how the
        // stored user is read here.
        assertEquals(13, user.getIntValue("province"));
        assertEquals(14, user.getIntValue("city"));
        assertEquals("15", user.getString("district"));
    }

    @Test
    public void emptyNicknameIsRefused() {
        StubServer.start().reset();
        // The extra key "upateType" is used as it stands, and "currentContent" pre-fills the old
        // nickname.
        Intent intent = new Intent().putExtra("upateType", "nickName").putExtra("currentContent", "闪闪");
        UpdatePersonalInfoActivity update = Robolectric.buildActivity(UpdatePersonalInfoActivity.class, intent).setup().get();
        ((EditText) update.findViewById(R.id.nick_name_et)).setText(" ");
        update.findViewById(R.id.text_action).performClick();
        // A nickname of only a space counts as empty: the toast appears, the screen stays open and
        // the stored nickname keeps its seed value.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(update.isFinishing());
        assertEquals("闪闪", StubServer.get().find("users", "id", "1001").getString("nickname"));
    }
}
