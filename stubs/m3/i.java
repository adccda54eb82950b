// Stand-in for com.google.android.ump.FormError (UMP SDK, not served here) under the name
// the consent listeners use: a = error code, b = message.
package m3;

public class i {
    public final int a;
    public final String b;

    public i(int errorCode, String message) {
        this.a = errorCode;
        this.b = message;
    }

    @Override
    public String toString() {
        return a + ": " + b;
    }
}
