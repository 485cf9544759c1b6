/*
 * Logs in as user 1001, opens HomeActivity on the Me tab and checks two things. The unpaid entry
 * reaches the unpaid-orders screen by way of UserOrderActivity. The order badges and the tab dot
 * appear while logged in and go away after logging out from the settings. meTab builds that state
 * and returns the controller, so a test can drive the lifecycle later.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The Me tab: the order counts the server reports for the logged-in user, 待付款, logging out in the settings. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private static ActivityController<HomeActivity> meTab() {
        // get() relies on the backend already running, which the application class starts.
        StubServer.get().reset();
        TestLogin.as("13800000001", "123456", "1001");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().findViewById(R.id.tab_me).performClick();
        // Runs the work posted by the tab switch before the tab's views are read.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void unpaidOpensTheUnpaidOrders() {
        HomeActivity activity = meTab().get();
        activity.findViewById(R.id.rel_nopay).performClick();
        Intent orders = shadowOf(activity).getNextStartedActivity();
        UserOrderActivity handOn = Robolectric.buildActivity(UserOrderActivity.class, orders).setup().get();
        // UserOrderActivity passes straight on to UserNoPayActivity.
        assertEquals(UserNoPayActivity.class.getName(), shadowOf(handOn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badgesWhenLoggedInLoginButtonsAfterLogout() {
        ActivityController<HomeActivity> controller = meTab();
        HomeActivity activity = controller.get();
        TextView waitPay = (TextView) activity.findViewById(R.id.tv_waitpay_nums);
        // The badge appears once the order counts arrive. User 1001 has two unpaid orders and none
        // waiting to ship, so that second badge stays hidden.
        TestHttp.waitFor(() -> waitPay.getVisibility() == View.VISIBLE);
        assertEquals("2", waitPay.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_waitsend_nums).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.logout_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_me_dot).getVisibility());

        activity.findViewById(R.id.modiinfo).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        setting.findViewById(R.id.setting_logout).performClick();
        assertTrue(setting.isFinishing());
        // The logged-out state appears only after a resume, so the controller cycles through pause
        // and resume.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logout_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.has_loggedin).getVisibility());
        assertEquals(View.GONE, waitPay.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tab_me_dot).getVisibility());
    }
}
