/*
 * Sends a new chat message through ImServer from IM account sj1002 to sj1001 and takes the
 * notification it raises. The notification's intent is replayed into HomeActivity to check that
 * HomeActivity opens MessageActivity for the sender.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.shanyue.user.NimHelper;
import com.app.shanjiang.stub.StubServer;
import com.netease.nim.uikit.MessageActivity;
import com.netease.nimlib.sdk.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The IM notification of a new message opens HomeActivity, which opens the chat with its sender. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void notificationOpensItsChat() {
        StubServer.start().reset();
        // The IM server is reset separately from the HTTP backend.
        ImServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        TestLogin.as("13800000001", "123456", "1001");
        NimHelper.loginNimIM(app);
        TestHttp.waitFor(NimHelper::isNimLogin);
        ImServer.send("sj1002", "sj1001", "在吗");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestHttp.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        // The saved Intent of the PendingIntent is what a tap on the notification would deliver.
        Intent notified = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, notified).setup().get();
        Intent started;
        // HomeActivity may start other screens before the chat, so the queue is drained until
        // MessageActivity appears. If none is queued, getNextStartedActivity returns null and the
        // test fails with a NullPointerException.
        do {
            started = shadowOf(home).getNextStartedActivity();
        } while (!started.getComponent().getClassName().equals(MessageActivity.class.getName()));
        assertEquals("sj1002", started.getStringExtra("account"));
    }
}
