/*
 * Shows that the invite-code dialog guards the yue tab for user 1001 once the server closes the
 * tab to everyone. One test sends an empty code, a wrong code and the right code through the same
 * dialog in turn. It checks the toasts, the cached yue flag and the server's list of users the tab
 * is open for.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.shanyue.user.SYUserInfoCache;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The yue tab, not open for the user, asks for the invite code: an empty and a wrong one are refused, the right one opens it. */
@RunWith(RobolectricTestRunner.class)
public class VerificationDialogFragmentTest {

    @Test
    public void onlyTheRightCodeOpensTheTab() {
        StubServer.start().reset();
        // With "all" false, the tab is open only to users listed in tabOpen.users, and 1001 is not
        // among them after the reset.
        StubServer.get().data.getJSONObject("tabOpen").put("all", false);
        Context context = RuntimeEnvironment.getApplication();
        TestLogin.as("13800000001", "123456", "1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_yue).performClick();
        // The dialog is a platform DialogFragment found by its TAG through getFragmentManager(),
        // not through the support manager.
        TestHttp.waitFor(() -> home.getFragmentManager().findFragmentByTag(VerificationDialogFragment.TAG) != null);
        VerificationDialogFragment fragment = (VerificationDialogFragment) home.getFragmentManager().findFragmentByTag(VerificationDialogFragment.TAG);
        Dialog dialog = fragment.getDialog();
        // Not cancelable, so the dialog can only be left by entering a valid code.
        assertFalse(fragment.isCancelable());
        EditText code = (EditText) dialog.findViewById(R.id.input_code_edit);

        dialog.findViewById(R.id.submit_btn).performClick();
        // Read without waiting, so the empty-code toast must be raised during the click itself.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        code.setText("WRONG");
        dialog.findViewById(R.id.submit_btn).performClick();
        // A wrong code gets the server's failure message as a toast, and the flag stays false.
        TestHttp.waitFor(() -> "邀请码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SYUserInfoCache.getInstance().isYueIssued(context));
        // "SJ2017" is among the inviteCodes in the reset data; the server then adds 1001 to
        // tabOpen.users.
        code.setText("SJ2017");
        dialog.findViewById(R.id.submit_btn).performClick();
        TestHttp.waitFor(() -> SYUserInfoCache.getInstance().isYueIssued(context));
        assertTrue(StubServer.get().data.getJSONObject("tabOpen").getJSONArray("users").contains("1001"));
    }
}
