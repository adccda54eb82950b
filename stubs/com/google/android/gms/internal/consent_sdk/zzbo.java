// Stand-in for the UMP SDK's internal consent form loader (com.google.android.gms.internal.consent_sdk.zzbo,
// not served here): zzb(success, failure) = load the consent form. The stand-in form always loads;
// showing it records the user's consent (status OBTAINED) and reports it dismissed without error.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class zzbo {
    private final zzj consentInformation;

    zzbo(zzj consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void zzb(final UserMessagingPlatform.OnConsentFormLoadSuccessListener successListener, UserMessagingPlatform.OnConsentFormLoadFailureListener failureListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                successListener.onConsentFormLoadSuccess(new ConsentForm() {
                    @Override
                    public void show(Activity activity, final m3.b_2 dismissedListener) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                consentInformation.consentObtained();
                                dismissedListener.a(null);
                            }
                        });
                    }
                });
            }
        });
    }
}
