/*
 * Stand-in for SafeDK's hook (an ad-monitoring SDK, not served): it monitors nothing and only
 * notes that the app's onCreate began.
 */
package com.safedk.android.internal;

import android.app.Application;

import com.safedk.android.utils.Logger;

public class DexBridge {
    public static void appClassOnCreateBefore(Application app) {
        Logger.d("appClassOnCreateBefore " + app.getClass().getName());
    }
}
