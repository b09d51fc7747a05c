/*
 * Stand-in for the Vungle SDK (an ad service, not rebuilt here): only what the adapters call.
 */
package com.vungle.ads;

public class VungleError {
    private final String errorMessage;

    public VungleError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
