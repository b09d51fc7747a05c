/*
 * Plays an AppLovin rewarded video through the VideoAdapter lifecycle. startRequestAd takes the
 * first comma-separated id as the zone and asks AppLovinManager to initialize; on success, loadAd
 * creates the incentivized interstitial once and preloads it with the shared listener field.
 * startShowAd shows the ad on the UI thread, and its callbacks ignore any event whose zone id
 * differs from mPid. During playback, the reward outcome is gathered in rewardVerified and
 * fullyWatched. When the ad is hidden, these two flags decide whether notifyVideoRewarded fires,
 * just before the close notification.
 */
package com.synovan.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import ad.config.PlatConfig;
import ad.config.VideoConfig;
import setting.RewardedConfig;
import util.BiddingLogger;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.Map;

public class AppLovinRewardedVideoAdapter extends VideoAdapter {

    private static final String TAG = "------Applovin Video ";
    public static final int ADPLAT_ID = 657;
    public static final int ADPLAT_ID2 = 658;
    public static final int ADPLAT_ID3 = 659;
    /**
     * Created lazily in loadAd and reused by later loads; isLoaded and startShowAd both depend on
     * its ready state.
     */
    private AppLovinIncentivizedInterstitial rewardedAd;
    private String mPid;
    /**
     * Reset to false before each show and set to true only by userRewardVerified for the matching
     * zone.
     */
    private boolean rewardVerified;
    /**
     * Copied from the fullyWatched argument of videoPlaybackEnded, which shadows this field inside
     * that callback.
     */
    private boolean fullyWatched;

    public AppLovinRewardedVideoAdapter(Context context, VideoConfig videoConfig,
                                        PlatConfig adPlatConfig, RewardedConfig rewardedConfig) {
        super(context, videoConfig, adPlatConfig, rewardedConfig);
    }

    /**
     * Every preload uses this listener. Success is reported only when the loaded ad's zone matches
     * mPid, but any failure is reported, because the failure callback carries only an error code
     * and no zone.
     */
    private AppLovinAdLoadListener listener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd appLovinAd) {
            if (mPid.equals(appLovinAd.getZoneId())) {
                log("adReceived:" + appLovinAd.getZoneId());
                notifyRequestAdSuccess();
            }
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            log("failedToReceiveAd");
            notifyRequestAdFail(errorCode + "");
        }
    };

    @Override
    public boolean startRequestAd() {
        // The parsing matches the banner adapter: "zoneA,zoneB" gives mPid "zoneA", and a string
        // of only commas yields an empty array that the length check rejects.
        String[] ids = adPlatConfig.adIdVals.split(",");
        if (ids.length < 1) {
            return false;
        }
        mPid = ids[0];
        log("广告开始 pid : " + mPid);
        if (TextUtils.isEmpty(mPid)) {
            return false;
        }
        // This returns true once initialization is requested. The callback then either loads or
        // reports a failure whose message is "init fail " followed by the error.
        AppLovinManager.getInstance().initSDK(ctx, "", new SdkInitCallbacks.InitCallback() {
            @Override
            public void onInitSucceed(Object result) {
                // If the activity is finishing when initialization succeeds, no load is started
                // and nothing is reported.
                if (ctx == null || ((Activity) ctx).isFinishing()) {
                    return;
                }
                log(" onInitSucceed");
                loadAd();
            }

            @Override
            public void onInitFail(Object error) {
                notifyRequestAdFail("init fail " + error);
            }
        });
        return true;
    }

    @Override
    public boolean isLoaded() {
        // Before loadAd runs, rewardedAd is null and this returns false; afterwards, the answer
        // depends on whether the ad is ready to display.
        if (rewardedAd != null && rewardedAd.isAdReadyToDisplay()) {
            return true;
        }
        return false;
    }

    @Override
    public void startShowAd() {
        log("startShowAd");
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Readiness is checked again on the UI thread, so calling startShowAd with nothing
                // ready does nothing and sends no notification.
                if (rewardedAd != null && rewardedAd.isAdReadyToDisplay()) {
                    // Both flags are cleared before each show, so a verification or full watch
                    // from an earlier showing cannot grant a reward for this one.
                    rewardVerified = false;
                    fullyWatched = false;
                    rewardedAd.show(ctx, new AppLovinAdRewardListener() {
                        @Override
                        public void userRewardVerified(AppLovinAd ad, Map<String, String> map) {
                            if (mPid.equals(ad.getZoneId())) {
                                log("userRewardVerified");
                                // Verification alone grants nothing; adHidden also requires
                                // fullyWatched.
                                rewardVerified = true;
                            }
                        }

                        @Override
                        public void userOverQuota(AppLovinAd ad, Map<String, String> map) {
                            if (mPid.equals(ad.getZoneId())) {
                                // An over-quota result, a rejection and a failed validation are
                                // only logged, so rewardVerified stays false and no reward
                                // follows.
                                log("userOverQuota");
                            }
                        }

                        @Override
                        public void userRewardRejected(AppLovinAd ad, Map<String, String> map) {
                            if (mPid.equals(ad.getZoneId())) {
                                log("userRewardRejected");
                            }
                        }

                        @Override
                        public void validationRequestFailed(AppLovinAd ad, int errorCode) {
                            if (mPid.equals(ad.getZoneId())) {
                                log("validationRequestFailed");
                            }
                        }
                    }, new AppLovinAdVideoPlaybackListener() {
                        @Override
                        public void videoPlaybackBegan(AppLovinAd ad) {
                            if (mPid.equals(ad.getZoneId())) {
                                log("videoPlaybackBegan:" + ad.getZoneId());
                            }
                        }

                        @Override
                        public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                            // Completion is reported at playback end. The reward waits for the ad
                            // to close, and is given only for a fully watched, verified video.
                            if (mPid.equals(ad.getZoneId())) {
                                log("videoPlaybackEnded:" + ad.getZoneId());
                                // The outer-class qualifier is needed because the callback
                                // parameter has the same name as the field.
                                AppLovinRewardedVideoAdapter.this.fullyWatched = fullyWatched;
                                // Completion is reported whether or not the video was fully
                                // watched; only the reward depends on that.
                                notifyVideoCompleted();
                            }
                        }
                    }, new AppLovinAdDisplayListener() {
                        @Override
                        public void adDisplayed(AppLovinAd appLovinAd) {
                            if (mPid.equals(appLovinAd.getZoneId())) {
                                log("adDisplayed:" + appLovinAd.getZoneId());
                                notifyVideoStarted();
                            }
                        }

                        @Override
                        public void adHidden(AppLovinAd appLovinAd) {
                            if (mPid.equals(appLovinAd.getZoneId())) {
                                log("adHidden:" + appLovinAd.getZoneId());
                                // Example: verified true but fullyWatched false, as when playback
                                // ends early, sends only notifyCloseVideoAd. A verification that
                                // arrives after adHidden also grants nothing, because the check
                                // runs here once.
                                if (rewardVerified && fullyWatched) {
                                    notifyVideoRewarded("");
                                }
                                notifyCloseVideoAd();
                            }
                        }
                    }, new AppLovinAdClickListener() {
                        @Override
                        public void adClicked(AppLovinAd appLovinAd) {
                            if (mPid.equals(appLovinAd.getZoneId())) {
                                log("adClicked:" + appLovinAd.getZoneId());
                                notifyClickAd();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void requestTimeOut() {
        log(" requestTimeOut");
        finish();
    }

    @Override
    public void onFinishClearCache() {
        log(" onFinishClearCache");
        // With rewardedAd dropped, the next loadAd creates a fresh interstitial instead of reusing
        // the old one.
        if (listener != null) {
            listener = null;
        }
        if (rewardedAd != null) {
            rewardedAd = null;
        }
    }


    /**
     * 加载广告
     */
    private void loadAd() {
        log("广告请求 ");
        // The interstitial is created only once; repeat calls preload the same object again.
        if (rewardedAd == null) {
            rewardedAd = AppLovinIncentivizedInterstitial.create(mPid, AppLovinManager.getInstance().getApplovinSdk(ctx));
        }
        rewardedAd.preload(listener);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    private void log(String msg) {
        String s = adPlatConfig.platId + TAG + msg;
        BiddingLogger.LogDByDebug(s);
    }
}
