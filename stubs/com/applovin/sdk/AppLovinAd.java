/*
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only what the adapters call.
 */
package com.applovin.sdk;

/**
 * An ad filled for a zone.
 */
public class AppLovinAd {
    private final String zoneId;

    public AppLovinAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneId() {
        return zoneId;
    }
}
