/*
 * Stand-in for the Vungle SDK (an ad service, not rebuilt here): only what the adapters call.
 */
package com.vungle.ads.internal.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A native ad's media: a plain solid placeholder.
 */
public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(30, 150, 90));
    }
}
