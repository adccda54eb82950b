// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialListener (Google Mobile Ads
// SDK, not served here): the events FullScreenListener kind 1 relays.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);
}
