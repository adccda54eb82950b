// Stand-in for com.google.ads.mediation.AbstractAdViewAdapter (Google Mobile Ads SDK's AdMob adapter,
// not served here): only the type FullScreenListener kind 1 takes; nothing in the app creates one.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
}
