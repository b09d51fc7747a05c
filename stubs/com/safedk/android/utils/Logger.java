/*
 * Stand-in for SafeDK's logger (an ad-monitoring SDK, not served): writes to the Android log.
 */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "SafeDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
