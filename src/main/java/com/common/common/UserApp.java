package com.common.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app. It keeps itself for curApp() and AppContext, and records whether the start-up ran in
 * this process.
 */
public class UserApp extends Application {
    private static UserApp app;
    private volatile boolean startUpRan = false;

    public static UserApp curApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    /**
     * Recorded by the start screen once the app's start-up ran.
     */
    public void onStartUpRan() {
        startUpRan = true;
    }

    /**
     * True when a screen opens without the start-up having run, as after the system restores a
     * killed process.
     */
    public boolean isRestored() {
        return !startUpRan;
    }

    public static void startActivityNoAnima(Activity activity, Class<?> cls, boolean finish, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
        activity.overridePendingTransition(0, 0);
    }
}
