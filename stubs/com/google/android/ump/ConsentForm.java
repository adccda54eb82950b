// Stand-in for com.google.android.ump.ConsentForm (UMP SDK, not served here): a loaded consent form
// (see consent_sdk.zzbo).
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, m3.b_2 dismissedListener);
}
