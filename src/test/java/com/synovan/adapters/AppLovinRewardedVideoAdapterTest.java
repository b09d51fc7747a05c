/*
 * Takes one AppLovin rewarded adapter through preload, an early close, a full play, and a request
 * made while the activity is finishing, checking the content view and the log. For a video
 * controller, platform id 659 maps to the rewarded adapter. Its first request both starts the SDK
 * and loads, unlike the banner's first request, which fails.
 */
package com.synovan.adapters;

import static com.synovan.adapters.AdTestSupport.logged;
import static com.synovan.adapters.AppLovinBannerAdapterTest.plat;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import ad.config.VideoConfig;
import app.bidding.BaseBidController;
import com.applovin.adview.AppLovinIncentivizedInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppLovinRewardedVideoAdapterTest {

    @Test
    public void videoPreloadsPlaysRewardsClosesAndTimesOut() {
        AdTestSupport ui = new AdTestSupport();
        BaseBidController controller = ui.controller("video", new VideoConfig());
        AdapterBase adapter = controller.newDAUAdapter(controller.getClassByBidAdPlatId(659), plat(659, "vzone"));
        assertTrue(adapter instanceof AppLovinRewardedVideoAdapter);

        adapter.handle(0);
        assertTrue(AppLovinManager.getInstance().isInit());
        assertTrue(adapter.isLoaded());

        // closed before the end: no reward
        adapter.startShowAd();
        ViewGroup content = ui.activity.findViewById(android.R.id.content);
        // The video view is added last to the content view, and a long click on it closes the
        // video.
        content.getChildAt(content.getChildCount() - 1).performLongClick();
        assertTrue(logged("659 AppLovinRewardedVideoAdapter notifyCloseVideoAd"));
        assertFalse(logged("659 AppLovinRewardedVideoAdapter notifyVideoRewarded"));

        // The show used up the loaded ad, so a new request comes before the second show.
        adapter.handle(0);
        adapter.startShowAd();
        assertTrue(logged("659 AppLovinRewardedVideoAdapter notifyVideoStarted"));
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertTrue(logged("659 AppLovinRewardedVideoAdapter notifyClickAd"));

        // Advancing the main looper by the video's full length ends it as watched, which must log
        // completion, reward and close and leave the adapter unloaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppLovinIncentivizedInterstitial.VIDEO_MS));
        assertTrue(logged("659 AppLovinRewardedVideoAdapter notifyVideoCompleted"));
        assertTrue(logged("659 AppLovinRewardedVideoAdapter notifyVideoRewarded"));
        assertTrue(logged("659 AppLovinRewardedVideoAdapter notifyCloseVideoAd"));
        assertFalse(adapter.isLoaded());

        // the game screen is leaving: the SDK's start loads nothing and the request times out
        ui.activity.finish();
        adapter.handle(0);
        // Eight seconds of main-looper time are enough for the adapter's request timeout to fire
        // and for the adapter to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertTrue(logged("659------Applovin Video  requestTimeOut"));
        assertTrue(logged("659 AppLovinRewardedVideoAdapter finish"));
    }
}
