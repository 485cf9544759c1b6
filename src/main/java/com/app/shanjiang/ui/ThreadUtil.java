/*
 * Runs a task on the main thread.
 */
package com.app.shanjiang.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具：把任务放到主线程执行
 */
public class ThreadUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void runInUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the task runs at once, before this method returns. From other
            // threads it is queued and runs later.
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
