// Stand-in for the UMP SDK's internal form-loaded listener of loadAndShowConsentFormIfRequired
// (com.google.android.gms.internal.consent_sdk.zzbm, not served here): shows the loaded form on the
// activity and passes its dismissal to the app's listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class zzbm implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    private final Activity activity;
    private final m3.b_2 dismissedListener;

    public zzbm(Activity activity, m3.b_2 dismissedListener) {
        this.activity = activity;
        this.dismissedListener = dismissedListener;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        consentForm.show(activity, dismissedListener);
    }
}
