/*
 * Stand-in for the Vungle SDK (an ad service, not rebuilt here): only what the adapters call.
 */
package com.vungle.ads;

import android.content.Context;

/**
 * The SDK's start; it always succeeds.
 */
public class VungleAds {
    public static void init(Context context, String appId, InitializationListener listener) {
        // Succeeds at once; real Vungle initializes asynchronously.
        listener.onSuccess();
    }

    public interface InitializationListener {
        void onSuccess();

        void onError(VungleError error);
    }
}
