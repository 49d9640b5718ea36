// Stand-in for the Google Mobile Ads SDK (no matching version served): loads never fail here, so none is ever made.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final String message;

    private LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
