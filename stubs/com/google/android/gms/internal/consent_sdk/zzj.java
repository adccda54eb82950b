// Stand-in for com.google.android.ump.ConsentInformation (UMP SDK, not served here) under the SDK's
// internal implementation name the app uses (zzj). An update answers as it would outside
// the regions that need a consent form: status NOT_REQUIRED, so ads may be requested. A shown consent
// form (zzbo) sets status OBTAINED. Answers are posted to the main looper.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import consent.ConsentParams;

public final class zzj {
    /** ConsentInformation.ConsentStatus */
    public static final int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;

    private int consentStatus = UNKNOWN;
    private boolean tagForUnderAgeOfConsent;

    zzj() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentParams params, final m3.e_2 successListener, m3.d_2 failureListener) {
        synchronized (this) {
            tagForUnderAgeOfConsent = params.tagForUnderAgeOfConsent;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (zzj.this) {
                    if (consentStatus != OBTAINED) {
                        consentStatus = NOT_REQUIRED;
                    }
                }
                Log.i("UserMessagingPlatform", "Consent info updated: status " + getConsentStatus() + ", under age " + tagForUnderAgeOfConsent);
                successListener.onConsentInfoUpdateSuccess();
            }
        });
    }

    public synchronized int getConsentStatus() {
        return consentStatus;
    }

    public synchronized boolean canRequestAds() {
        return consentStatus == NOT_REQUIRED || consentStatus == OBTAINED;
    }

    synchronized void consentObtained() {
        consentStatus = OBTAINED;
    }
}
