package com.app.shanjiang;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.app.shanjiang.main.StartupActivity;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program the way the host does: the backend stand-in, then StartupActivity with the
 * MAIN/LAUNCHER intent (or, with -Duri=..., the deep link as its data); grants the permissions it
 * asks for as a user taps Allow, follows each screen it opens until HomeActivity is up and what
 * HomeActivity opens itself, prints them and saves a PNG of each under target/screens/.
 * Not a test: mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false [-Duri=shanjiang://detail/goods?id=503]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        // Started before any activity, because setup() already runs onCreate through onResume.
        StubServer.start();
        // the device id a phone has (Robolectric's device has none)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // An empty uri property means a normal launcher start.
        String uri = System.getProperty("uri", "");
        Intent intent = uri.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The explicit class sends either intent to StartupActivity.
        intent.setClass(RuntimeEnvironment.getApplication(), StartupActivity.class);
        Activity activity = Robolectric.buildActivity(StartupActivity.class, intent).setup().get();
        int n = 0;
        // The loop ends when a screen opens nothing further.
        while (activity != null) {
            ShadowActivity shadow = shadowOf(activity);
            // Remembers the request already answered, so each permission request is granted only
            // once.
            ShadowActivity.PermissionsRequest answered = null;
            long start = System.currentTimeMillis();
            // waits for what the screen opens next (at least 1.5 s for its calls to answer, at most 5 s)
            while (System.currentTimeMillis() - start < 1500
                    || shadow.peekNextStartedActivity() == null && System.currentTimeMillis() - start < 5000) {
                ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
                if (asked != null && asked != answered) {
                    answered = asked;
                    // Grants at the application level first so later permission checks pass, then
                    // delivers the result as the system would.
                    shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                    int[] granted = new int[asked.requestedPermissions.length];
                    Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                }
                // Runs posted main-thread work so that callbacks and responses can start the next
                // screen.
                ShadowLooper.idleMainLooper();
                Intent other = shadow.peekNextStartedActivity();
                // A started intent without a component is not a screen of the app. It is dropped
                // so the wait continues for the real next activity.
                if (other != null && other.getComponent() == null) {
                    shadow.getNextStartedActivity(); // the system's permission screen
                }
                // Gives background threads time to answer between looper runs.
                Thread.sleep(50);
            }
            System.out.println("RunApp: " + (++n) + ". " + activity.getClass().getName());
            save(activity, n);
            // Only the first started intent is followed; any other queued intents are not visited.
            Intent next = shadow.getNextStartedActivity();
            activity = next == null ? null : start(next);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component; an intent without one throws here.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void save(Activity activity, int n) throws IOException {
        View root = activity.getWindow().getDecorView();
        ShadowLooper.idleMainLooper();
        // A window not yet laid out has width 0 and is skipped, since createBitmap rejects a zero
        // size.
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are numbered in visit order, e.g. 1-StartupActivity.png; the stream is closed even
        // if compress throws.
        try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
