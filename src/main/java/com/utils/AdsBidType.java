package com.utils;

/**
 * How an adapter bids: server to server, client to server, BKS, or not at all.
 */
public enum AdsBidType {
    S2S, C2S, BKS, NONE
}
