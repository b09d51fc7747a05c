/*
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only what the adapters call.
 */
package com.applovin.sdk;

/**
 * An ad view's size; the height in dp.
 */
public class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize(50);

    private final int height;

    private AppLovinAdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
