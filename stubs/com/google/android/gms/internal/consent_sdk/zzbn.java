// Stand-in for the UMP SDK's internal form-load-failed listener of loadAndShowConsentFormIfRequired
// (com.google.android.gms.internal.consent_sdk.zzbn, not served here): passes the error to the app's
// dismissed listener.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.UserMessagingPlatform;

public final class zzbn implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    private final m3.b_2 dismissedListener;

    public zzbn(m3.b_2 dismissedListener) {
        this.dismissedListener = dismissedListener;
    }

    @Override
    public void onConsentFormLoadFailure(m3.i formError) {
        dismissedListener.a(formError);
    }
}
