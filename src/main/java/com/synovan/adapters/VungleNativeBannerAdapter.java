/*
 * Shows a Vungle native ad as a banner by rendering its title, body text, call-to-action and media
 * into a FrameLayout through NativeRenderer. startRequestAd needs two comma-separated ids, the app
 * id and then the placement id. If VungleManager is not initialized, it starts initialization with
 * the app id and returns false; otherwise loadAd creates a NativeAd for the placement that reports
 * to mNativeAdListener. Success is reported only when the loaded ad has a non-empty title, and
 * startShowBannerAd renders only under that same check. After a render succeeds, the layout is
 * registered for clicks and passed to addAdView; impressions, not the render, trigger
 * notifyShowAd.
 */
package com.synovan.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ad.config.BannerConfig;
import ad.config.PlatConfig;
import render.NativeRenderer;
import setting.BannerSettings;
import util.BiddingLogger;
import com.common.common.utils.DensityUtil;
import com.vungle.ads.BaseAd;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAdListener;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.ui.view.MediaView;

import java.util.ArrayList;
import java.util.List;

public class VungleNativeBannerAdapter extends BannerAdapter {
    private static final String TAG = "------Vungle Native Banner ";

    /**
     * Assigned by loadAd and read by the listener, the show path and the renderer; cleanup
     * unregisters it and sets it to null.
     */
    private NativeAd mNativeAd;

    public static final int ADPLAT_ID = 196;
    private String placementId;

    public VungleNativeBannerAdapter(ViewGroup viewGroup, Context context, BannerConfig bannerConfig,
                                     PlatConfig adPlatConfig, BannerSettings bannerSettings) {
        super(viewGroup, context, bannerConfig, adPlatConfig, bannerSettings);
    }

    public NativeAdListener mNativeAdListener = new NativeAdListener() {
        @Override
        public void onAdImpression(@NonNull BaseAd baseAd) {
            log("onAdImpression ");
            notifyShowAd();
        }

        @Override
        public void onAdLoaded(@NonNull BaseAd baseAd) {
            // Results that arrive after timeout or while the activity is finishing are dropped
            // without any notification.
            if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
                return;
            }
            log("onAdLoaded ");
            // If baseAd is null, the creative id falls back to an empty string.
            String creativeId = baseAd!=null?baseAd.getCreativeId():"";
            setCreativeId(creativeId);
            //确保ad是准备好的
            if (mNativeAd != null && !TextUtils.isEmpty(mNativeAd.getAdTitle())) {
                notifyRequestAdSuccess();
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
            if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
                return;
            }
            log("onAdFailedToLoad " + vungleError.getErrorMessage());
            notifyRequestAdFail(vungleError.getErrorMessage());
        }

        // Play failures, ad start and leaving the application are accepted but not reported.
        @Override
        public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
        }

        @Override
        public void onAdClicked(@NonNull BaseAd baseAd) {
            log("onAdClicked ");
            notifyClickAd();
        }

        @Override
        public void onAdStart(@NonNull BaseAd baseAd) {
        }

        @Override
        public void onAdEnd(@NonNull BaseAd baseAd) {
            log("onAdEnd ");
        }

        @Override
        public void onAdLeftApplication(@NonNull BaseAd baseAd) {
        }
    };

    @Override
    public boolean startRequestAd() {
        if (ctx == null) {
            return false;
        }
        if (((Activity) ctx).isFinishing()) {
            return false;
        }
        // Example: "app1,place1" gives appId "app1" and placementId "place1". "app1" alone has
        // length 1 and is rejected, and ",place1" passes this check but fails the empty-id test
        // below.
        String[] ids = adPlatConfig.adIdVals.split(",");
        if (ids.length < 2) {
            return false;
        }
        String appId = ids[0];
        placementId = ids[1];
        log("广告开始 appId：" + appId + " placementId:" + placementId);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(placementId)) {
            log("ID 填写异常");
            return false;
        }
        //初始化
        if (!VungleManager.getInstance().isInit()) {
            // As in the AppLovin banner, this call only starts initialization and returns false; a
            // load happens only on a call made after isInit reports true.
            VungleManager.getInstance().initSDK(ctx, appId, null);
            log(" vungle not init");
            return false;
        }
        loadAd();
        return true;
    }

    @Override
    public void startShowBannerAd() {
        log("startShowBannerAd");
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //确保ad是准备好的
                if (mNativeAd != null && !TextUtils.isEmpty(mNativeAd.getAdTitle())) {
                    renderBannerView();
                }
            }
        });
    }

    private void loadAd() {
        mNativeAd = new NativeAd(ctx, placementId);
        mNativeAd.setAdListener(mNativeAdListener);
        // Loading is asynchronous, and the result arrives through mNativeAdListener.
        mNativeAd.load(null);
    }

    /**
     * Holds the most recently rendered layout so that cleanup can remove it from rootView.
     */
    private FrameLayout mBannerLayout;

    private void renderBannerView() {
        // Each render builds a new MediaView and layout, so every show creates fresh views.
        MediaView mediaView = new MediaView(ctx);
        mBannerLayout = new FrameLayout(ctx);
        // The media area is sized as 100 by 56 through dpToPx.
        NativeRenderer.Builder builder = new NativeRenderer.Builder()
                .setRenderType(1)
                .setNativeAdLayout(mBannerLayout)
                .setMediaView(mediaView)
                .setTitle(mNativeAd.getAdTitle())
                .setDesc(mNativeAd.getAdBodyText())
                .setCtaText(mNativeAd.getAdCallToActionText())
                .setMediaLayoutType(1)
                .setMediaH(DensityUtil.dpToPx(ctx, 56.0F))
                .setMediaW(DensityUtil.dpToPx(ctx, 100.0F));
        NativeRenderer renderer = builder.build(ctx);
        renderer.render(new NativeRenderer.RenderListener() {
            @Override
            public void onRenderFail(String errorMsg) {
                log("onRenderFail ");
                // A render failure is reported as a request failure even though the ad itself
                // loaded.
                notifyRequestAdFail(errorMsg);
            }

            @Override
            public void onRenderSuccess(NativeRenderer nativeRenderer) {
                log("onRenderSuccess ");
                List<View> clickableViews = new ArrayList<>();
                // The whole layout is the only clickable view, so a tap anywhere on it counts as a
                // click.
                clickableViews.add(mBannerLayout);
                mNativeAd.registerViewForInteraction(mBannerLayout, mediaView, null, clickableViews);
                addAdView(nativeRenderer);
            }
        });
    }


    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        // The NativeAd is unregistered from its views before the reference is dropped, and the
        // layout is removed from rootView.
        mNativeAdListener = null;
        if (rootView != null) {
            rootView.removeView(mBannerLayout);
        }
        if (mNativeAd != null) {
            mNativeAd.unregisterView();
            mNativeAd = null;
        }
    }

    private void log(String msg) {
        String s = adPlatConfig.platId + TAG + msg;
        BiddingLogger.LogDByDebug(s);
    }
}
