// Stand-in for the UMP SDK's internal component holder (com.google.android.gms.internal.consent_sdk.zza,
// not served here), under the name the app calls: zza(context) = the app's holder,
// zzb() = its ConsentInformation (zzj; what UserMessagingPlatform.getConsentInformation returns),
// zzc() = its consent form loader (zzbo). One holder per application, as in the SDK.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public final class zza {
    private static final Map<Context, zza> INSTANCES = new WeakHashMap<>();

    private final zzj consentInformation;
    private final zzbo formLoader;

    private zza() {
        this.consentInformation = new zzj();
        this.formLoader = new zzbo(consentInformation);
    }

    public static synchronized zza zza(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        zza holder = INSTANCES.get(application);
        if (holder == null) {
            holder = new zza();
            INSTANCES.put(application, holder);
        }
        return holder;
    }

    public zzj zzb() {
        return consentInformation;
    }

    public zzbo zzc() {
        return formLoader;
    }
}
