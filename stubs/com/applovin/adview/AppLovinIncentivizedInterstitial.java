/*
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only what the adapters call.
 */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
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
 * A rewarded ad for a zone. Its show verifies the reward and plays a stand-in video over the
 * activity, a plain solid view whose click is the ad's click, for VIDEO_MS; a long click closes it
 * early, as the user's close does, and the video ends watched for the part played.
 */
public class AppLovinIncentivizedInterstitial {
    public static final long VIDEO_MS = 5000;
    private final String zoneId;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * The sdk argument is ignored here, unlike the AppLovin SDK, which ties the ad to that SDK
     * instance.
     */
    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId);
    }

    /**
     * Delivers an ad at once and never fails, unlike the AppLovin SDK, which loads over the
     * network and can call failedToReceiveAd.
     */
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
        final Handler handler = new Handler(Looper.getMainLooper());
        final long began = SystemClock.uptimeMillis();
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(this);
                long played = Math.min(SystemClock.uptimeMillis() - began, VIDEO_MS);
                playbackListener.videoPlaybackEnded(shown, played * 100.0 / VIDEO_MS, played == VIDEO_MS);
                ((ViewGroup) video.getParent()).removeView(video);
                displayListener.adHidden(shown);
            }
        };
        video.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                end.run();
                return true;
            }
        });
        ((Activity) context).addContentView(video, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        displayListener.adDisplayed(shown);
        rewardListener.userRewardVerified(shown, new HashMap<String, String>());
        playbackListener.videoPlaybackBegan(shown);
        handler.postDelayed(end, VIDEO_MS);
    }
}
