/*
 * Static helpers that read SdkExtensions extension versions: one for the R platform code, one for
 * S, and one for the number 1_000_000 passed as is.
 */
package app.sdk;

import android.os.Build;
import android.os.ext.SdkExtensions;

public abstract class SdkExtensionVersions {

    public static int getVersionStable() {
        return  SdkExtensions.getExtensionVersion(1_000_000);
    };

    public static int getVersion30() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static int getVersion31() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

}
