// Stand-in for the UMP SDK's internal thread check (com.google.android.gms.internal.consent_sdk.zzcs,
// not served here): zza() throws unless called on the main thread, as the SDK's form methods require.
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public final class zzcs {
    private zzcs() {
    }

    public static void zza() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on the main thread.");
        }
    }
}
