/*
 * Finds this process's name by matching Process.myPid() against ActivityManager's list of running
 * app processes. It returns null when the service or the list is unavailable, or when no entry
 * matches. The tests use a name ending in :push to stand for a secondary process.
 */
package com.lorbetra.newgg.b;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public final class ProcessUtil {
    /**
     * The name of this running process; null when it is not found.
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        return null;
    }
}
