/*
 * Stand-in for the Vungle SDK (an ad service, not rebuilt here): only what the adapters call.
 */
package com.vungle.ads;

public interface NativeAdListener {
    void onAdImpression(BaseAd baseAd);

    void onAdLoaded(BaseAd baseAd);

    void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError);

    void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError);

    void onAdClicked(BaseAd baseAd);

    void onAdStart(BaseAd baseAd);

    void onAdEnd(BaseAd baseAd);

    void onAdLeftApplication(BaseAd baseAd);
}
