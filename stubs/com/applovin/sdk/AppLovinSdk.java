/*
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only what the adapters call.
 */
package com.applovin.sdk;

import android.content.Context;

/**
 * One SDK object per app; its start always succeeds.
 */
public class AppLovinSdk {
    private static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void initializeSdk(InitializationListener listener) {
        // Calls back at once, while the real SDK starts asynchronously first.
        listener.onSdkInitialized();
    }

    public interface InitializationListener {
        void onSdkInitialized();
    }
}
