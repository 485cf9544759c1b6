/*
 * Logs in as user 1002 and calls NimHelper.loginNimIM, then waits until NIMClient reports LOGINED.
 * It checks that SYUserInfoCache stored the IM account it was given.
 */
package com.app.shanjiang.shanyue.user;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.stub.StubServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The IM login of a logged-in user fetches the IM account from the server and logs in with it. */
@RunWith(RobolectricTestRunner.class)
public class NimHelperTest {

    @Test
    public void loginFetchesAccountAndReachesLogined() {
        StubServer.start().reset();
        Context context = RuntimeEnvironment.getApplication();
        TestLogin.as("13800000002", "654321", "1002");
        NimHelper.loginNimIM(context);
        // The IM login finishes asynchronously, so the status is polled rather than read straight
        // after the call.
        TestHttp.waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        // The stored account is "sj" followed by the user id, as the server builds it.
        assertEquals("sj1002", SYUserInfoCache.getInstance().getAccount(context));
    }
}
