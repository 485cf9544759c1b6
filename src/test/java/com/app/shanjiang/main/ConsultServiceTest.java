package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;

import com.app.shanjiang.R;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The customer-service chat opens from the settings on the Qiyu stand-in, with the settings as its source. */
@RunWith(RobolectricTestRunner.class)
public class ConsultServiceTest {

    @Test
    public void opensServiceChatFromSettings() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_service).performClick();
        // Only the last request is read, so opens made earlier in the same process don't matter.
        List<ConsultSource> requests = Unicorn.getRequests();
        assertEquals("设置", requests.get(requests.size() - 1).title);
    }
}
