package app.backgesture;

import android.window.OnBackInvokedCallback;

/** The platform back callback of API 33: a back press goes to the BackCallback's handleBackInvoked. */
public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final BackCallback callback;
    public final int kind;

    public BackInvokedAdapter(BackCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onBackInvoked() {
        this.callback.handleBackInvoked();
    }
}
