// Stand-in for com.google.android.ump.ConsentForm.OnConsentFormDismissedListener (UMP SDK, not served
// here) under the name ConsentGatherListener implements: a = onConsentFormDismissed
// (null when the form closed without error).
package m3;

public interface b_2 {
    void a(i formError);
}
