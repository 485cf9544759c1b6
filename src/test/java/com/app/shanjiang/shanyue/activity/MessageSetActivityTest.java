/*
 * Robolectric test of the message reminder settings screen. It opens the screen from the settings
 * screen through the intent that screen starts, then checks the title and the starting state of
 * all four checkboxes. It needs no stub server or login.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Message reminder settings, opened from the settings: title and the checkboxes' initial states. */
@RunWith(RobolectricTestRunner.class)
public class MessageSetActivityTest {

    @Test
    public void opensWithTitleAndDefaults() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_message).performClick();
        // The screen is built from the intent the settings click recorded, so the test also covers
        // the extras that click passes.
        MessageSetActivity a = Robolectric.buildActivity(MessageSetActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("消息提醒设置", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
        // Message reminders and chat notifications start on, while sound and vibration start off.
        assertTrue(((CheckBox) a.findViewById(R.id.message_set_cb)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.sound_cb)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.shake_cb)).isChecked());
        assertTrue(((CheckBox) a.findViewById(R.id.chat_message_notify)).isChecked());
    }
}
