// Stand-in for com.google.android.ump.ConsentRequestParameters.Builder (UMP SDK, not served here) under
// the name SplashAdActivity uses: tagForUnderAgeOfConsent = setTagForUnderAgeOfConsent.
package consent;

public class ConsentParamsBuilder {
    public boolean tagForUnderAgeOfConsent;
}
