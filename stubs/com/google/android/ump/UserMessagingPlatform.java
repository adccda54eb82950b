// Stand-in for com.google.android.ump.UserMessagingPlatform (UMP SDK, not served here): only its
// form-load listener interfaces, which the SDK internals (consent_sdk.zzbm / zzbn / zzbo) use.
package com.google.android.ump;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(m3.i formError);
    }
}
