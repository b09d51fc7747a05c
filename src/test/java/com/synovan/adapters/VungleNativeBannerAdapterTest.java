/*
 * Takes one Vungle native banner adapter through SDK start, load, render, click and finish on a
 * banner controller. It then checks that an adapter whose adIdVals holds a single id fails. The
 * rendered banner is walked with collect, which lists the view and all its descendants depth
 * first, so the test can count the text views that have text and find the media view.
 */
package com.synovan.adapters;

import static com.synovan.adapters.AdTestSupport.logged;
import static com.synovan.adapters.AppLovinBannerAdapterTest.plat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ad.config.BannerConfig;
import app.bidding.BaseBidController;
import com.vungle.ads.internal.ui.view.MediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VungleNativeBannerAdapterTest {

    @Test
    public void nativeBannerStartsTheSdkThenLoadsRendersAndLeaves() {
        AdTestSupport ui = new AdTestSupport();
        BaseBidController controller = ui.controller("banner", new BannerConfig());
        // adIdVals holds two comma-separated ids; the adapter near the end with only one id must
        // fail.
        AdapterBase adapter = controller.newDAUAdapter(controller.getClassByBidAdPlatId(196), plat(196, "app1,place1"));
        assertTrue(adapter instanceof VungleNativeBannerAdapter);

        adapter.handle(0);
        // As with AppLovin, the first request fails while it starts the SDK; the second request
        // loads at once, with no looper run in between.
        assertTrue(logged("196 VungleNativeBannerAdapter notifyRequestAdFail"));
        assertTrue(VungleManager.getInstance().isInit());
        adapter.handle(0);
        assertTrue(adapter.isLoaded());

        adapter.startShowAd();
        View banner = ui.container.getChildAt(0);
        List<View> views = new ArrayList<>();
        collect(banner, views);
        int texts = 0;
        for (View view : views) {
            if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
                texts++;
            }
        }
        // Exactly three text views with text must be rendered, beside a MediaView; text views with
        // empty text are not counted.
        assertEquals(3, texts);
        assertTrue(views.stream().anyMatch(v -> v instanceof MediaView));
        assertTrue(logged("196 VungleNativeBannerAdapter notifyShowAd"));
        banner.performClick();
        assertTrue(logged("196 VungleNativeBannerAdapter notifyClickAd"));

        adapter.finish();
        assertEquals(0, ui.container.getChildCount());

        // The log is cleared so the failure check below cannot match the first adapter's earlier
        // notifyRequestAdFail, which carries the same platform id and text.
        ShadowLog.clear();
        AdapterBase appIdOnly = controller.newDAUAdapter(VungleNativeBannerAdapter.class, plat(196, "app1"));
        appIdOnly.handle(0);
        assertTrue(logged("196 VungleNativeBannerAdapter notifyRequestAdFail"));
        assertFalse(appIdOnly.isLoaded());
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
