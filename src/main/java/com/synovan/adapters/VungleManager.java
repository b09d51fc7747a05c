package com.synovan.adapters;

import android.content.Context;

import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleError;

/**
 * Starts the Vungle SDK once for the app.
 */
public class VungleManager {
    private static final VungleManager INSTANCE = new VungleManager();
    private volatile boolean init = false;

    public static VungleManager getInstance() {
        return INSTANCE;
    }

    public boolean isInit() {
        return init;
    }

    public void initSDK(Context context, String appId, final SdkInitCallbacks.InitCallback callback) {
        if (init) {
            if (callback != null) {
                callback.onInitSucceed(null);
            }
            return;
        }
        VungleAds.init(context, appId, new VungleAds.InitializationListener() {
            @Override
            public void onSuccess() {
                init = true;
                if (callback != null) {
                    callback.onInitSucceed(null);
                }
            }

            @Override
            public void onError(VungleError error) {
                if (callback != null) {
                    callback.onInitFail(error);
                }
            }
        });
    }
}
