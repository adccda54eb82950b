package app.backgesture;

import android.window.OnBackInvokedCallback;

/**
 * The API 34 form of the back callback registrar: it registers a callback that also passes the
 * gesture's start, progress and cancel on (BackCallbackForwarder), while one is registered.
 */
public class BackCallbackOwner extends BackCallbackRegistrar {
    @Override
    public OnBackInvokedCallback createCallback(BackCallback callback) {
        return new BackCallbackForwarder(this, callback);
    }
}
