/*
 * Finds the name of the process this code runs in by matching the current pid against the running
 * app processes reported by ActivityManager, polling until a name turns up.
 */
package com.app.shanjiang.shanyue.nim.common.util.sys;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class SystemUtil {

    // 获取当前进程名
    public static final String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = null;
        // Each pass takes a fresh snapshot of the running processes, so a process not yet listed
        // is tried again after a 100 ms pause instead of returning null.
        while (TextUtils.isEmpty(processName)) {
            List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : processInfos) {
                if (process.pid == android.os.Process.myPid()) {
                    processName = process.processName;
                    break;
                }
            }
            // This check is needed because the inner break only leaves the for loop, not the
            // polling loop.
            if (!TextUtils.isEmpty(processName)) {
                break;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return processName;
    }
}
