/*
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only what the adapters call.
 */
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

/**
 * A banner view: a plain solid placeholder. A load fills it with an ad for its zone; a click on it
 * is the ad's click; it is displayed while attached to a window.
 */
public class AppLovinAdView extends View {
    private static final String TAG = "AppLovinAdView";
    private final String zoneId;
    private AppLovinAd ad;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdLoadListener loadListener;

    public AppLovinAdView(AppLovinAdSize size, String zoneId, Context context) {
        super(context);
        this.zoneId = zoneId;
        setBackgroundColor(Color.rgb(230, 120, 30));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad != null && clickListener != null) {
                    clickListener.adClicked(ad);
                }
            }
        });
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        this.clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.displayListener = listener;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * Delivers an ad for the zone at once, on the calling thread, and never fails, unlike the
     * AppLovin SDK, which fetches the ad over the network and can report a failure to the load
     * listener.
     */
    public void loadNextAd() {
        ad = new AppLovinAd(zoneId);
        if (loadListener != null) {
            loadListener.adReceived(ad);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad != null && displayListener != null) {
            displayListener.adDisplayed(ad);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ad != null && displayListener != null) {
            displayListener.adHidden(ad);
        }
    }

    public void pause() {
        Log.d(TAG, "pause " + zoneId);
    }

    public void resume() {
        Log.d(TAG, "resume " + zoneId);
    }

    public void destroy() {
        clickListener = null;
        displayListener = null;
        loadListener = null;
        ad = null;
    }
}
