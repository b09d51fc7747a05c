package com.common.game;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.common.common.UserApp;

/**
 * The launcher screen: runs the app's start-up, then hands on to initSuccess(), or to initFail()
 * when the start-up fails.
 */
public abstract class BaseStartActivity extends Activity {
    private static final String TAG = "BaseStartActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            UserApp.curApp().onStartUpRan();
        } catch (RuntimeException e) {
            Log.e(TAG, "start-up failed", e);
            initFail();
            return;
        }
        initSuccess();
    }

    public abstract void initSuccess();

    public abstract void initFail();
}
