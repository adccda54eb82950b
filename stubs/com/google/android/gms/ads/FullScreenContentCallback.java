// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads SDK, not served
// here): the events of a shown full-screen ad. As in the SDK, each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** AdError code when an ad object is shown a second time. */
    public static final int ERROR_CODE_AD_REUSED = 1;

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
