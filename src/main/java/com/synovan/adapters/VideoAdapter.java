package com.synovan.adapters;

import android.content.Context;

import ad.config.PlatConfig;
import ad.config.VideoConfig;
import setting.RewardedConfig;

/**
 * A rewarded video adapter.
 */
public abstract class VideoAdapter extends AdapterBase {
    protected RewardedConfig rewardedConfig;

    public VideoAdapter(Context context, VideoConfig videoConfig, PlatConfig adPlatConfig,
                        RewardedConfig rewardedConfig) {
        super(context, videoConfig, adPlatConfig);
        this.rewardedConfig = rewardedConfig;
    }

    /**
     * The video's show.
     */
    public void notifyVideoStarted() {
        writeLog("notifyVideoStarted");
        notifyShowAd();
    }

    public void notifyVideoCompleted() {
        writeLog("notifyVideoCompleted");
    }

    public void notifyVideoRewarded(String reward) {
        writeLog("notifyVideoRewarded " + reward);
    }

    public void notifyCloseVideoAd() {
        writeLog("notifyCloseVideoAd");
        if (bidController != null) {
            bidController.closeBid();
        }
    }
}
