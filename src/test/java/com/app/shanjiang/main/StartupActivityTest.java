/*
 * Launches StartupActivity and follows where it goes. With the three permissions granted, launch
 * builds the splash, polls until it starts an activity and returns that intent. The tests then
 * build HomeActivity from the intent to check the start data, the home templates, or the deep link
 * passed on to GoodsDetailActivity. With the permissions refused, the splash shows a rationale and
 * requests them; after a permanent denial it points to the app settings and starts nothing.
 */
package com.app.shanjiang.main;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Launch: the permission gate, the start data and home, and a deep link of the shop scheme. */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {
    /**
     * Order matters here, because the permission request is compared with this array element by
     * element.
     */
    private static final String[] PERMS = {READ_PHONE_STATE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        // The backend is already running from the application class, so only its data is reset.
        StubServer.get().reset();
    }

    /** Launches StartupActivity with the permissions granted; returns the intent it opens next. */
    private static Intent launch(Intent intent) {
        // Granting the permissions before the activity is built keeps the permission dialog from
        // appearing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class, intent).setup().get();
        // peek leaves the intent in the queue for the next line to take.
        TestHttp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void grantedOpensHomeWithStartData() {
        Intent home = launch(new Intent(Intent.ACTION_MAIN));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The start data may arrive after HomeActivity has been started, so it is polled for
        // separately.
        TestHttp.waitFor(() -> MainApp.getAppInstance().getStartData() != null);
        assertEquals("4008000000", MainApp.getAppInstance().getStartData().getShanyuePhone());

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertTrue(activity.getCurrentFragment() instanceof GoodsFragment);
        LinearLayout templates = (LinearLayout) activity.findViewById(R.id.templates_layout);
        // The home screen ends up with two templates once its data has loaded.
        TestHttp.waitFor(() -> templates.getChildCount() == 2);
    }

    @Test
    public void deniedShowsRationaleAndStaysOnSplash() throws InterruptedException {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String perm : PERMS) {
            // With the rationale flag true for each permission, the splash explains before it
            // asks.
            shadowOf(pm).setShouldShowRequestPermissionRationale(perm, true);
        }
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The rationale text uses the app name twice.
        assertEquals(String.format(activity.getString(R.string.rationale_phone), "闪匠", "闪匠"), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(PERMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Taken off the queue so that the final null check sees only what the splash starts later.
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen

        // denied with "don't ask again": only the app settings can grant them now
        for (String perm : PERMS) {
            shadowOf(pm).setShouldShowRequestPermissionRationale(perm, false);
        }
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // All three results are denied with no rationale left, which the activity handles as a
        // permanent denial.
        activity.onRequestPermissionsResult(1, PERMS, denied);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(String.format(activity.getString(R.string.rationale_phone_ask_again), "闪匠"), shadowOf(dialog).getMessage());
        assertEquals("设置", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Waiting and idling give any delayed start a chance to run before checking that nothing
        // was started.
        Thread.sleep(1200);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deepLinkOpensTheGoodsItNames() {
        // The id 503 in the link must reach the detail screen.
        Intent home = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("shanjiang://detail/goods?id=503")));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        GoodsDetailActivity screen = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
        assertEquals("商品编号：503", ((TextView) screen.findViewById(R.id.plain_text)).getText().toString());
    }
}
