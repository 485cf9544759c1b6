/*
 * Exercises LoginActivity against a freshly reset backend: phone login, local checks and a refused
 * password, registration followed by login, and WeChat login through a ShareSDK account that the
 * test puts in place. setUp builds the screen with type 1 and idles the main looper. The helpers
 * fill fields, press login, and poll until the latest toast has a given text.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.shanyue.user.SYUserInfoCache;
import com.app.shanjiang.stub.StubServer;
import com.app.shanjiang.util.SharedSetting;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in, registering and third-party login from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Settings are read through the application context, the same store the app writes to.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private LoginActivity activity;

    @Before
    public void setUp() {
        StubServer.start().reset();
        activity = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("type", 1)).setup().get();
        // Runs whatever the screen posted during setup before a test clicks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void login(String phone, String password) {
        type(R.id.login_phone, phone);
        type(R.id.login_password, password);
        activity.findViewById(R.id.btn_do_login).performClick();
    }

    private void waitToast(String text) {
        TestHttp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginStoresSessionAndLogsIntoIm() {
        login("13800000001", "123456");
        // A successful login finishes the screen with RESULT_OK.
        TestHttp.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1001", SharedSetting.getUser_id(context, ""));
        // User 1001 maps to IM account sj1001.
        assertEquals("sj1001", SYUserInfoCache.getInstance().getAccount(context));
        // The IM login completes asynchronously after the screen finishes, so it is polled for.
        TestHttp.waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        assertTrue(SYUserInfoCache.getInstance().isLogin(context));
    }

    @Test
    public void emptyFieldOrWrongPasswordStoresNothing() {
        login("", "123456");
        // An empty phone or an empty password is caught before any request, so these toasts are
        // checked without waiting; the phone is checked first.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        login("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login("13800000001", "000000");
        // A wrong password needs the server's answer, so this waits for its toast.
        waitToast("手机号或密码错误");
        assertFalse(activity.isFinishing());
        // The empty default comes back, which shows that no user id was stored.
        assertEquals("", SharedSetting.getUser_id(context, ""));
    }

    @Test
    public void registeredUserCanLogIn() {
        // button2 opens the register form.
        activity.findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(R.id.reg_phone, "13900000009");
        type(R.id.reg_password, "abcdef");
        type(R.id.reg_password_again, "abcdef");
        activity.findViewById(R.id.btn_do_register).performClick();
        waitToast("注册成功，请登录");
        shadowOf(Looper.getMainLooper()).idle();
        login("13900000009", "abcdef");
        TestHttp.waitFor(activity::isFinishing);
        // The expected id is the one the backend assigned to the new phone, not a fixed number.
        assertEquals(StubServer.get().find("users", "phone", "13900000009").getString("id"),
                SharedSetting.getUser_id(context, ""));
    }

    @Test
    public void thirdPartyAccountLogsIn() {
        // Makes ShareSDK report a WeChat account wx_1002, which the backend logs in as user 1002.
        ShareSDK.putAccount(Wechat.NAME, "wx_1002", "小约");
        activity.findViewById(R.id.login_wechat).performClick();
        TestHttp.waitFor(activity::isFinishing);
        assertEquals("1002", SharedSetting.getUser_id(context, ""));
    }
}
