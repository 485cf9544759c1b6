package com.app.shanjiang.shanyue.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.shanyue.model.IssuedTabBean;
import com.app.shanjiang.shanyue.user.SYUserInfoCache;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The invite code dialog refuses an empty and a wrong code and opens the tab with the right one. */
@RunWith(RobolectricTestRunner.class)
public class VerificationDialogFragmentTest {

    @Test
    public void onlyTheRightCodeOpensTheTab() {
        StubServer.start().reset();
        StubServer.get().data.getJSONObject("tabOpen").put("all", false);
        Context context = RuntimeEnvironment.getApplication();
        TestLogin.as("13800000001", "123456", "1001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IssuedTabBean bean = new IssuedTabBean();
        bean.setTip("请输入邀请码");
        final VerificationDialogFragment dialog = VerificationDialogFragment.newInstance(bean);
        dialog.setOnSubmitClickListener(dialog::submitCode);
        dialog.show(host.getFragmentManager(), VerificationDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        EditText code = (EditText) dialog.getDialog().findViewById(R.id.input_code_edit);

        dialog.getDialog().findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        code.setText("WRONG");
        dialog.getDialog().findViewById(R.id.submit_btn).performClick();
        TestHttp.waitFor(() -> "邀请码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SYUserInfoCache.getInstance().isYueIssued(context));
        code.setText("SJ2017");
        dialog.getDialog().findViewById(R.id.submit_btn).performClick();
        TestHttp.waitFor(() -> SYUserInfoCache.getInstance().isYueIssued(context));
        assertTrue(StubServer.get().data.getJSONObject("tabOpen").getJSONArray("users").contains("1001"));
    }
}
