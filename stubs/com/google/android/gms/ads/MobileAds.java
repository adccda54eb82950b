// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, not served here):
// initialize reports completion on the main looper (no mediation adapters to start).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("Ads", "Mobile Ads initialized.");
                if (listener != null) {
                    listener.onInitializationComplete(new InitializationStatus() {
                    });
                }
            }
        });
    }
}
