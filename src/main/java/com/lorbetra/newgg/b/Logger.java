/*
 * Writes log lines under the NewGG tag. log checks the manager singleton's debug flag on every
 * call, so it follows later changes to that flag; info always logs.
 */
package com.lorbetra.newgg.b;

import android.util.Log;

import com.lorbetra.newgg.NewGGManager;

public final class Logger {
    private static final String TAG = "NewGG";

    /**
     * Logged only in debug mode.
     */
    public static void log(String msg) {
        if (NewGGManager.getInstance().isDebug()) {
            Log.d(TAG, msg);
        }
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
