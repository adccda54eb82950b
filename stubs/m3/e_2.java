// Stand-in for com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener (UMP SDK,
// not served here) under the name ConsentInitListener implements.
package m3;

public interface e_2 {
    void onConsentInfoUpdateSuccess();
}
