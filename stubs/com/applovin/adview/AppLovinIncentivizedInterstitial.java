/*
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only what the adapters call.
 */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

/**
 * A rewarded ad for a zone. Its show plays a stand-in video over the activity, a plain solid view
 * whose click is the ad's click, for VIDEO_MS; the video ends fully watched and rewarded.
 */
public class AppLovinIncentivizedInterstitial {
    public static final long VIDEO_MS = 5000;
    private final String zoneId;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId);
    }

    public void preload(AppLovinAdLoadListener listener) {
        ad = new AppLovinAd(zoneId);
        if (listener != null) {
            listener.adReceived(ad);
        }
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    public void show(Context context, final AppLovinAdRewardListener rewardListener,
                     final AppLovinAdVideoPlaybackListener playbackListener,
                     final AppLovinAdDisplayListener displayListener,
                     final AppLovinAdClickListener clickListener) {
        final AppLovinAd shown = ad;
        ad = null;
        final View video = new View(context);
        video.setBackgroundColor(Color.rgb(120, 40, 160));
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.adClicked(shown);
            }
        });
        ((Activity) context).addContentView(video, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        displayListener.adDisplayed(shown);
        playbackListener.videoPlaybackBegan(shown);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardListener.userRewardVerified(shown, new HashMap<String, String>());
                playbackListener.videoPlaybackEnded(shown, 100, true);
                ((ViewGroup) video.getParent()).removeView(video);
                displayListener.adHidden(shown);
            }
        }, VIDEO_MS);
    }
}
