/*
 * Wraps an AppLovin banner view behind the BannerAdapter lifecycle. startRequestAd takes the first
 * comma-separated id from the platform config as the zone. If AppLovinManager is not yet
 * initialized, it starts initialization and returns false; otherwise it builds the view and
 * requests an ad. The view is created on the UI thread, and its load callbacks become success or
 * failure notifications unless the request has timed out or the activity is finishing.
 * startShowBannerAd later places that same view in rootView, and the pause, resume and cleanup
 * hooks act on the view held in bannerView.
 */
package com.synovan.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ad.config.BannerConfig;
import ad.config.PlatConfig;
import setting.BannerSettings;
import util.BiddingLogger;
import util.TaskExecutor;
import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.common.common.AppContext;
import com.common.common.utils.DensityUtil;

public class AppLovinBannerAdapter extends BannerAdapter {
    private static final String TAG = "------Applovin Banner ";
    /**
     * Assigned by loadAd on the UI thread and read by the show, lifecycle and cleanup methods; it
     * stays null until the first load, and each of those methods checks for that.
     */
    private AppLovinAdView bannerView = null;
    /**
     * The three platform ids this adapter answers to; the rewarded video adapter declares the same
     * three values.
     */
    public static final int ADPLAT_ID = 657;
    public static final int ADPLAT_ID2 = 658;
    public static final int ADPLAT_ID3 = 659;
    /**
     * The zone id, taken from the first entry of adIdVals and handed to the view when loadAd
     * builds it.
     */
    private String mPid;

    public AppLovinBannerAdapter(ViewGroup viewGroup, Context context, BannerConfig bannerConfig,
                                 PlatConfig adPlatConfig,
                                 BannerSettings bannerSettings) {
        super(viewGroup, context, bannerConfig, adPlatConfig, bannerSettings);
    }

    @Override
    public boolean startRequestAd() {
        // Example: "zoneA,zoneB" gives mPid "zoneA". split drops trailing empty strings, so input
        // made only of commas, such as ",,", yields an empty array and is rejected by the length
        // check.
        String[] ids = adPlatConfig.adIdVals.split(",");
        if (ids.length < 1) {
            return false;
        }
        mPid = ids[0];
        log("广告开始 pid : " + mPid);
        // An empty first entry, as in ",zoneB" where split gives "" and "zoneB", is rejected here.
        if (TextUtils.isEmpty(mPid)) {
            return false;
        }

        // ctx must be an Activity, because the cast throws ClassCastException otherwise.
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return false;
        }
        //初始化SDK
        if (!AppLovinManager.getInstance().isInit()) {
            // Initialization starts with an empty key and no callback, and false means no request
            // was made this time; only a call made after isInit reports true reaches loadAd.
            AppLovinManager.getInstance().initSDK(ctx, "", null);
            return false;
        }
        // loadAd returns at once, and the outcome arrives later through the load listener.
        loadAd();
        return true;
    }

    private void log(String msg) {
        String s = adPlatConfig.platId + TAG + msg;
        BiddingLogger.LogDByDebug(s);
    }

    private void loadAd() {
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView = new AppLovinAdView(AppLovinAdSize.BANNER,mPid,ctx);
                bannerView.setAdClickListener(new AppLovinAdClickListener() {
                    @Override
                    public void adClicked(AppLovinAd appLovinAd) {
                        log("adClicked");
                        notifyClickAd();
                    }
                });

                bannerView.setAdDisplayListener(new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd appLovinAd) {
                        log("adDisplayed");
                    }

                    @Override
                    public void adHidden(AppLovinAd appLovinAd) {
                        log("adHidden");
                    }
                });

                bannerView.setAdLoadListener(new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd appLovinAd) {
                        // Results that arrive after isTimeOut is set, or while the activity is
                        // finishing, are dropped, so a late ad is never reported as a success.
                        if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
                            return;
                        }
                        log("adReceived");
                        notifyRequestAdSuccess();
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
                            return;
                        }
                        log("failedToReceiveAd:" + errorCode);
                        notifyRequestAdFail(String.valueOf(errorCode));
                        ((Activity) ctx).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bannerView != null && bannerView.getParent() != null) {
                                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                                }
                            }
                        });
                    }
                });

                // the ad request itself runs off the UI thread
                TaskExecutor.getInstance().startAsyncTask(new Runnable() {
                    @Override
                    public void run() {
                        if (bannerView != null) {
                            bannerView.loadNextAd();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void startShowBannerAd() {
        log(" startShowBannerAd ");
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The layout is 320 by the BANNER size's height, both passed through dpToPx, and
                // centered horizontally in rootView.
                int adviewW = DensityUtil.dpToPx(AppContext.getContext(), 320.0F);
                int adviewH = DensityUtil.dpToPx(AppContext.getContext(), AppLovinAdSize.BANNER.getHeight());
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(adviewW,adviewH);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                if (rootView != null) {
                    // rootView is emptied before the add, so only this banner remains in it.
                    // notifyShowAd fires only when a view was actually added, so calling this
                    // before loadAd has built the view shows and reports nothing.
                    rootView.removeAllViews();
                    if (bannerView != null) {
                        rootView.addView(bannerView, lp);
                        notifyShowAd();
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        if (bannerView!=null){
            bannerView.pause();
        }
    }

    @Override
    public void onResume() {
        if (bannerView!=null){
            bannerView.resume();
        }
    }

    @Override
    public void onFinishClearCache() {
        // The view is detached from rootView and its load listener is unhooked before destroy, so
        // the destroyed view keeps no link to this adapter's load callbacks.
        if (bannerView != null&&bannerView.getParent()!=null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        if (bannerView!=null){
            bannerView.setAdLoadListener(null);
            bannerView.destroy();
        }
    }
}
