/*
 * Writes debug lines to the Android log under one of two fixed tags, so adapter messages and
 * bidding messages can be filtered apart; nothing is kept in memory.
 */
package util;

import android.util.Log;

/**
 * Debug log of the ad layer: the adapters write through LogDByDebug, the bidding rounds through
 * LogDByBiddingDebug.
 */
public class BiddingLogger {
    private static final String TAG = "BiddingLogger";
    private static final String BIDDING_TAG = "BiddingLogger-Bidding";

    public static void LogDByDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void LogDByBiddingDebug(String msg) {
        Log.d(BIDDING_TAG, msg);
    }
}
