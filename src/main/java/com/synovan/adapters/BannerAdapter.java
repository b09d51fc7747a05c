package com.synovan.adapters;

import android.content.Context;
import android.view.ViewGroup;

import ad.config.BannerConfig;
import ad.config.PlatConfig;
import render.NativeRenderer;
import setting.BannerSettings;

/**
 * A banner adapter: shows its ad in the container it is given.
 */
public abstract class BannerAdapter extends AdapterBase {
    protected ViewGroup rootView;
    protected BannerSettings bannerSettings;

    public BannerAdapter(ViewGroup viewGroup, Context context, BannerConfig bannerConfig,
                         PlatConfig adPlatConfig, BannerSettings bannerSettings) {
        super(context, bannerConfig, adPlatConfig);
        this.rootView = viewGroup;
        this.bannerSettings = bannerSettings;
    }

    public abstract void startShowBannerAd();

    @Override
    public void startShowAd() {
        startShowBannerAd();
    }

    /**
     * Puts the rendered banner into the container, emptied first.
     */
    public void addAdView(NativeRenderer renderer) {
        if (rootView == null) {
            return;
        }
        rootView.removeAllViews();
        rootView.addView(renderer.getNativeAdLayout());
    }
}
