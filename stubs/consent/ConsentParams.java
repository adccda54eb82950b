// Stand-in for com.google.android.ump.ConsentRequestParameters (UMP SDK, not served here) under the
// name SplashAdActivity uses; built from consent.ConsentParamsBuilder.
package consent;

public class ConsentParams {
    public final boolean tagForUnderAgeOfConsent;

    public ConsentParams(ConsentParamsBuilder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }
}
