/*
 * Gives the ad tests a GameAct built through its whole start, a RelativeLayout added to its
 * content view to hold banners, and a factory for controllers wired to both. idleUntil stands in
 * for the UI thread by running queued main-looper work between checks. logged searches everything
 * Robolectric has kept of the Android log so far.
 */
package com.synovan.adapters;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ad.config.BaseAdConfig;
import app.bidding.BaseBidController;
import cat.food.combine.merge.games.GameAct;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/**
 * The game screen with a banner container, a slot's controller as the app sets it up, and waits
 * and log checks for the tests of the ad layer.
 */
public final class AdTestSupport {
    public final Activity activity = Robolectric.buildActivity(GameAct.class).setup().get();
    public final RelativeLayout container = new RelativeLayout(activity);

    public AdTestSupport() {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
    }

    /**
     * Each call builds a separate controller, setting its slot type, config and container before
     * init runs with the shared activity.
     */
    public BaseBidController controller(String adType, BaseAdConfig config) {
        BaseBidController controller = new BaseBidController();
        controller.AdType = adType;
        controller.config = config;
        controller.rootView = container;
        controller.init(activity);
        return controller;
    }

    /**
     * Runs the main looper until done, as the UI thread would, for at most 15 s.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            // The 10 ms sleep lets work on pool threads move on between idles; the check fails the
            // test after 15 s instead of letting it hang.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
