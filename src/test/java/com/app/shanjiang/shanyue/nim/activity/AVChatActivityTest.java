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

import com.app.shanjiang.shanyue.nim.avchat.AVChatProfile;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** An incoming IM call (MainApp's observer) opens the call screen while the phone is idle and answers busy otherwise. */
@RunWith(RobolectricTestRunner.class)
public class AVChatActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void idlePhoneOpensCallScreen() {
        AVChatManager.getInstance().incomingCall("sj1002", AVChatType.VIDEO, null);
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(AVChatActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("sj1002", call.getStringExtra("account"));
        assertTrue(AVChatProfile.getInstance().isAVChatting());
    }

    @Test
    public void busyPhoneAnswersBusy() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        AVChatManager.getInstance().incomingCall("sj1002", AVChatType.AUDIO, null);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(9, AVChatManager.getInstance().getLastCommand());
    }
}
