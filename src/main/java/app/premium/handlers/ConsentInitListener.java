/*
 * Receives the result of the consent information update on the splash screen. On failure it logs
 * the error, then either initializes ads or flags that ads cannot be requested and ends the ad
 * wait through onAdTimeout. On success it hands off to ConsentGatherListener, either directly when
 * ads can already be requested or through the consent SDK otherwise.
 */
package app.premium.handlers;

import android.util.Log;

import com.melbenia.resumecv.PremiumNovo.SplashAdActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzbo;
import com.google.android.gms.internal.consent_sdk.zzcs;

public final class ConsentInitListener implements m3.e_2, m3.d_2 {
    public final SplashAdActivity activity;

    public ConsentInitListener(SplashAdActivity splashAdActivity) {
        this.activity = splashAdActivity;
    }


    public void onConsentInfoUpdateFailure(m3.i i) {
        int i2 = SplashAdActivity.defaultValue;
        SplashAdActivity splashAdActivity = this.activity;
        splashAdActivity.getClass();
        System.out.println("teste splashad: consent error");
        Log.w("gdpr", i.a + ": " + i.b);
        // The failed update does not by itself rule ads out; canRequestAds decides between
        // starting the SDK and giving up on ads.
        if (splashAdActivity.consentInformation.canRequestAds()) {
            MobileAds.initialize(splashAdActivity, new AdsInitListener(splashAdActivity, 0));
            return;
        }
        splashAdActivity.billing.putBoolean("cannotRequestAds", true);
        splashAdActivity.onAdTimeout();
    }


    public void onConsentInfoUpdateSuccess() {
        int i = SplashAdActivity.defaultValue;
        SplashAdActivity splashAdActivity = this.activity;
        splashAdActivity.getClass();
        ConsentGatherListener consentListener = new ConsentGatherListener(splashAdActivity);
        // When ads are already allowed, the gather listener is called at once with null, meaning
        // no error. Otherwise the listener is passed, inside two wrappers, to the consent SDK
        // instead.
        if (zza.zza(splashAdActivity).zzb().canRequestAds()) {
            consentListener.a(null);
        } else {
            zzbo zzboVar = zza.zza(splashAdActivity).zzc();
            zzcs.zza();
            zzboVar.zzb(
                    new zzbm(splashAdActivity, consentListener), new zzbn(consentListener));
        }
    }
}
