package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.stub.StubServer;
import com.app.shanjiang.tool.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The Me tab: the order counts the server reports for the logged-in user, the logged-out layout. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Test
    public void badgesWhenLoggedInLoginButtonsWhenOut() {
        StubServer.get().reset();
        TestLogin.as("13800000001", "123456", "1001");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        activity.findViewById(R.id.tab_me).performClick();
        ShadowLooper.idleMainLooper();
        TextView waitPay = (TextView) activity.findViewById(R.id.tv_waitpay_nums);
        TestHttp.waitFor(() -> waitPay.getVisibility() == View.VISIBLE);
        assertEquals("2", waitPay.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_waitsend_nums).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.logout_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_me_dot).getVisibility());

        Util.loginout(activity, false);
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logout_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.has_loggedin).getVisibility());
        assertEquals(View.GONE, waitPay.getVisibility());
    }
}
