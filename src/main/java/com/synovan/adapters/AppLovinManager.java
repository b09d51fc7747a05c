package com.synovan.adapters;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/**
 * Starts the AppLovin SDK once for the app.
 */
public class AppLovinManager {
    private static final AppLovinManager INSTANCE = new AppLovinManager();
    private volatile boolean init = false;

    public static AppLovinManager getInstance() {
        return INSTANCE;
    }

    public boolean isInit() {
        return init;
    }

    public void initSDK(Context context, String appKey, final SdkInitCallbacks.InitCallback callback) {
        if (init) {
            if (callback != null) {
                callback.onInitSucceed(null);
            }
            return;
        }
        getApplovinSdk(context).initializeSdk(new AppLovinSdk.InitializationListener() {
            @Override
            public void onSdkInitialized() {
                init = true;
                if (callback != null) {
                    callback.onInitSucceed(null);
                }
            }
        });
    }

    public AppLovinSdk getApplovinSdk(Context context) {
        return AppLovinSdk.getInstance(context);
    }
}
