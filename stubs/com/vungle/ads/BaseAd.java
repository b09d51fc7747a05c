/*
 * Stand-in for the Vungle SDK (an ad service, not rebuilt here): only what the adapters call.
 */
package com.vungle.ads;

import android.content.Context;

/**
 * An ad for a placement.
 */
public abstract class BaseAd {
    protected final Context context;
    protected final String placementId;
    protected String creativeId = "";

    protected BaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public String getCreativeId() {
        return creativeId;
    }
}
