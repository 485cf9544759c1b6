package com.app.shanjiang;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Waits for the app's loopj calls, which run on real threads and answer on the main looper. */
public final class TestHttp {
    private TestHttp() {
    }

    /** Idles the main looper until done is true; fails after about 15 s. */
    public static void waitFor(BooleanSupplier done) {
        // The 15 s limit is wall-clock time, because the answers come from real threads and not
        // from the paused looper's clock.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idle before checking, so an answer already posted to the main looper runs before
            // done is read.
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the HTTP answer");
            }
            try {
                // The short sleep gives the HTTP threads time to post their answer. An interrupt
                // becomes a test failure instead of being swallowed.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
