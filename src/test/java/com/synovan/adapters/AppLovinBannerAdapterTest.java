/*
 * Walks one AppLovin banner adapter through its life on a real controller. Its first request fails
 * while it starts the SDK, and the second request loads. Show, click, pause, resume and finish are
 * then checked through the container and the log. A second adapter with an empty zone must fail
 * its request and stay unloaded.
 */
package com.synovan.adapters;

import static com.synovan.adapters.AdTestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import ad.config.BannerConfig;
import ad.config.PlatConfig;
import app.bidding.BaseBidController;
import com.applovin.adview.AppLovinAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLovinBannerAdapterTest {

    @Test
    public void bannerStartsTheSdkThenLoadsShowsAndLeaves() throws Exception {
        AdTestSupport ui = new AdTestSupport();
        BaseBidController controller = ui.controller("banner", new BannerConfig());
        // For a banner controller, platform id 657 must map to AppLovinBannerAdapter.
        AdapterBase adapter = controller.newDAUAdapter(controller.getClassByBidAdPlatId(657), plat(657, "zone1"));
        assertTrue(adapter instanceof AppLovinBannerAdapter);

        adapter.handle(0);
        assertTrue(logged("657 AppLovinBannerAdapter notifyRequestAdFail"));
        assertTrue(AppLovinManager.getInstance().isInit());

        adapter.handle(0);
        // The second request loads, and the wait runs the main looper until the controller sees
        // that load.
        AdTestSupport.idleUntil(controller::isBidLoadSuccess);
        assertTrue(adapter.isLoaded());

        adapter.startShowAd();
        View banner = ui.container.getChildAt(0);
        assertTrue(banner instanceof AppLovinAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // The banner must be centred horizontally in the container.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        assertTrue(logged("657 AppLovinBannerAdapter notifyShowAd"));

        banner.performClick();
        assertTrue(logged("657 AppLovinBannerAdapter notifyClickAd"));
        adapter.onPause();
        adapter.onResume();
        // pause and resume must reach the view with the adapter's zone, zone1, as the view's own
        // log lines show.
        assertTrue(logged("pause zone1"));
        assertTrue(logged("resume zone1"));

        adapter.finish();
        assertEquals(0, ui.container.getChildCount());

        // Built from the class directly with an empty adIdVals, so no zone id reaches the adapter.
        AdapterBase noZone = controller.newDAUAdapter(AppLovinBannerAdapter.class, plat(658, ""));
        noZone.handle(0);
        assertTrue(logged("658 AppLovinBannerAdapter notifyRequestAdFail"));
        assertFalse(noZone.isLoaded());
    }

    static PlatConfig plat(int platId, String adIdVals) {
        PlatConfig plat = new PlatConfig();
        plat.platId = platId;
        plat.adIdVals = adIdVals;
        return plat;
    }
}
