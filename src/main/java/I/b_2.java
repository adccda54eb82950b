package I;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * AndroidX's ResourcesCompat.FontCallback under its obfuscated name: j = onFontRetrievalFailed,
 * k = onFontRetrieved, a(reason) reports a failure on the main thread (callbackFailAsync).
 */
public abstract class b_2 extends ResourcesCompat.FontCallback {
    public abstract void j(int reason);

    public abstract void k(Typeface typeface);

    @Override
    public final void onFontRetrievalFailed(int reason) {
        j(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        k(typeface);
    }

    public final void a(int reason) {
        callbackFailAsync(reason, null);
    }
}
