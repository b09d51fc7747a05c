package com.synovan.adapters;

public class SdkInitCallbacks {
    /**
     * The outcome of an ad SDK's start.
     */
    public interface InitCallback {
        void onInitSucceed(Object result);

        void onInitFail(Object error);
    }
}
