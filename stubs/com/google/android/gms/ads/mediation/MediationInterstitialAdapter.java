// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAdapter (Google Mobile Ads
// SDK, not served here).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
