// Stand-in for com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener (UMP SDK,
// not served here) under the name ConsentInitListener implements.
package m3;

public interface d_2 {
    void onConsentInfoUpdateFailure(i formError);
}
