/*
 * Stand-in for the Vungle SDK (an ad service, not rebuilt here): only what the adapters call.
 */
package com.vungle.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vungle.ads.internal.ui.view.MediaView;

import java.util.List;

/**
 * A native ad: a load fills it with a title, body, call-to-action and creative id for its
 * placement. Its impression comes once its registered view is shown; a click on a clickable view
 * is the ad's click.
 */
public class NativeAd extends BaseAd {
    private static int loads = 0;
    private NativeAdListener listener;
    private String title;
    private String body;
    private String callToAction;
    private View registeredView;
    private List<View> clickableViews;
    private final View.OnAttachStateChangeListener impression = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            view.removeOnAttachStateChangeListener(this);
            if (listener != null) {
                listener.onAdImpression(NativeAd.this);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores adMarkup and fetches nothing: it fills fixed text and calls onAdLoaded before
     * returning, whereas the real SDK loads from its server and reports later.
     */
    public void load(String adMarkup) {
        synchronized (NativeAd.class) {
            loads++;
            creativeId = placementId + "-" + loads;
        }
        title = "Ad " + creativeId;
        body = "An ad for placement " + placementId;
        callToAction = "Install";
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdBodyText() {
        return body;
    }

    public String getAdCallToActionText() {
        return callToAction;
    }

    public void registerViewForInteraction(FrameLayout rootView, MediaView mediaView, ImageView iconView,
                                           List<View> clickableViews) {
        // mediaView and iconView are ignored here, while the real SDK draws the ad's media and
        // icon into them.
        this.registeredView = rootView;
        this.clickableViews = clickableViews;
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(NativeAd.this);
                    }
                }
            });
        }
        if (rootView.isAttachedToWindow()) {
            impression.onViewAttachedToWindow(rootView);
        } else {
            rootView.addOnAttachStateChangeListener(impression);
        }
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.removeOnAttachStateChangeListener(impression);
            for (View view : clickableViews) {
                view.setOnClickListener(null);
            }
            registeredView = null;
        }
    }
}
