package com.common.common.utils;

import com.synovan.adapters.AppLovinBannerAdapter;
import com.synovan.adapters.VungleNativeBannerAdapter;

public class CommonUtils {
    /**
     * The rate default shared by BidConfig and PlatConfig.
     */
    private static final double DEFAULT_RATE = 7.15;

    public static double parseRate(String rate) {
        try {
            return Double.parseDouble(rate);
        } catch (NullPointerException | NumberFormatException e) {
            return DEFAULT_RATE;
        }
    }

    public static int roundToInt(double value) {
        return (int) Math.round(value);
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long parseLongOrDefault(double value, long defaultValue) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return defaultValue;
        }
        return (long) value;
    }

    /**
     * The ad platform's name for the platform ids of the project's adapters; other ids as text.
     */
    public static String platIdToName(int platId) {
        switch (platId) {
            case AppLovinBannerAdapter.ADPLAT_ID:
            case AppLovinBannerAdapter.ADPLAT_ID2:
            case AppLovinBannerAdapter.ADPLAT_ID3:
                return "AppLovin";
            case VungleNativeBannerAdapter.ADPLAT_ID:
                return "Vungle";
            default:
                return String.valueOf(platId);
        }
    }
}
