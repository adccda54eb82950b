/*
 * Registers at most one back callback per registrar with the dispatcher found from a view, and
 * removes it again. The stored callback field is both the handle that unregister passes on and the
 * guard that makes a second register call do nothing.
 */
package app.backgesture;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackRegistrar
{
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(BackCallback callback)
    {
        return new BackInvokedAdapter(
                (BackCallback)Objects.requireNonNull(callback),
                0);
    }

    public void register(BackCallback callback, View view, boolean requireOverlay)
    {
        OnBackInvokedDispatcher dispatcher;
        if (this.callback != null)
            return;

        dispatcher = view.findOnBackInvokedDispatcher();

        if (dispatcher == null)
            return;

        // requireOverlay picks the higher priority value. The field is assigned inside the call,
        // so it is set only when a dispatcher exists.
        dispatcher.registerOnBackInvokedCallback(
                requireOverlay ? 1000000 : 0,
                this.callback = createCallback(callback));
    }

    public void unregister(View view)
    {
        OnBackInvokedDispatcher dispatcher;
        dispatcher = view.findOnBackInvokedDispatcher();

        if (dispatcher == null)
            return;

        dispatcher.unregisterOnBackInvokedCallback(callback);
        callback = null;
    }
}
