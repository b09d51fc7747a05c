package com.utils;

/**
 * The state of an ad slot's bidding round.
 */
public enum AdsBidStatus {
    DEFAULT, REQUEST, RESULT, BID_FIL, LOAD, LOAD_SUC, LOAD_FAIL, SHOW, CLOSE, NOBID
}
