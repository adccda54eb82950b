// R8's outlined API-26 call, placed by the shrinker in the com.google.firebase package; GiftActivity
// and PurchaseWeekPromoActivity call it as com.google.firebase.d_2.g(): the 500 ms one-shot
// vibration at the default amplitude, the same length the screens use below API 26.
package com.google.firebase;

import android.os.VibrationEffect;

public final class d_2 {
    private d_2() {
    }

    public static VibrationEffect g() {
        return VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
