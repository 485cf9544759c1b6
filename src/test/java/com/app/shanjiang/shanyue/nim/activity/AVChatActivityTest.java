/*
 * Checks how the app handles IM calls. An incoming call is raised through AVChatManager and the
 * main looper is run until idle. The test then reads the activity the application started and
 * builds that call screen to check its texts and hang-up. setUp grants READ_PHONE_STATE so the
 * phone's call state can be read. The busy test sets that state to off-hook before the call comes
 * in.
 */
package com.app.shanjiang.shanyue.nim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.shanyue.nim.avchat.AVChatProfile;
import com.app.shanjiang.shanyue.user.NimHelper;
import com.app.shanjiang.stub.StubServer;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * An incoming IM call (MainApp's observer) opens the call screen, with the caller's name, while the phone is idle and
 * answers busy otherwise; hanging up ends the call for the other side too.
 */
@RunWith(RobolectricTestRunner.class)
public class AVChatActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Without this permission the phone's call state could not be read, and the busy test
        // relies on it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Joins the state text and the account text with one space, e.g. "来电 小约".
     */
    private static String shown(AVChatActivity screen) {
        return ((TextView) screen.findViewById(R.id.avchat_state_tv)).getText() + " "
                + ((TextView) screen.findViewById(R.id.avchat_account_tv)).getText();
    }

    @Test
    public void idlePhoneOpensCallScreen() {
        StubServer.start().reset();
        ImServer.reset();
        // 1002 logs in first so that its account sj1002, the caller below, exists; 1001, logged in
        // last, is the one who receives the call.
        TestLogin.as("13800000002", "654321", "1002");
        TestLogin.as("13800000001", "123456", "1001");
        NimHelper.loginNimIM(app);
        TestHttp.waitFor(NimHelper::isNimLogin);
        AVChatManager.getInstance().incomingCall("sj1002", AVChatType.VIDEO, null);
        // The incoming call is handled through the main looper, so it is run until idle before the
        // started activity is read.
        ShadowLooper.idleMainLooper();
        // The call screen is started from the application context, so the intent is read from the
        // application's shadow.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(AVChatActivity.class.getName(), call.getComponent().getClassName());
        assertTrue(AVChatProfile.getInstance().isAVChatting());
        AVChatActivity screen = Robolectric.buildActivity(AVChatActivity.class, call).setup().get();
        assertEquals("来电 小约", shown(screen));
        // Hanging up finishes the screen and stores a P2P message to sj1002 carrying an
        // AVChatAttachment.
        screen.findViewById(R.id.avchat_hangup_btn).performClick();
        assertTrue(screen.isFinishing());
        IMMessage record = ImServer.sessionMessages("sj1002", SessionTypeEnum.P2P).get(0);
        assertEquals("sj1002", record.getToAccount());
        assertTrue(record.getAttachment() instanceof AVChatAttachment);

        // a call from the chat's call button
        AVChatActivity.launch(app, new AVChatData("sj1002", AVChatType.AUDIO, null), 1);
        // An outgoing launch through AVChatActivity.launch shows the calling state, not the
        // incoming one.
        assertEquals("正在呼叫… 小约", shown(Robolectric.buildActivity(AVChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get()));
    }

    @Test
    public void busyPhoneAnswersBusy() {
        // Off-hook means the phone is already in a call.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        AVChatManager.getInstance().incomingCall("sj1002", AVChatType.AUDIO, null);
        ShadowLooper.idleMainLooper();
        // No call screen is started while the phone is busy; the answer is checked through the
        // last command AVChatManager recorded.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(9, AVChatManager.getInstance().getLastCommand());
    }
}
