/*
 * Adapts platform back-animation callbacks to a BackCallback. Started and progressed events are
 * wrapped in BackEventCompat and passed on, cancel is passed on, and invoke always reaches
 * handleBackInvoked. The start, progress and cancel forwards run only while the shared owner holds
 * a non-null callback field, so clearing that field silences them without unregistering anything.
 */
package app.backgesture;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

public final class BackCallbackForwarder implements OnBackAnimationCallback
{
    public final BackCallbackOwner owner;
    public final BackCallback callback;

    public BackCallbackForwarder(
            BackCallbackOwner owner,
            BackCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    public final void onBackCancelled()
    {
        BackCallbackOwner currentOwner = owner;
        if (currentOwner.callback != null)
        {
            callback.cancelBackProgress();
        }
    }

    public final void onBackInvoked()
    {
        callback.handleBackInvoked();
    }

    public final void onBackProgressed(BackEvent backEvent)
    {
        BackCallbackOwner currentOwner = owner;
        if (currentOwner.callback != null)
        {
            callback.updateBackProgress(new BackEventCompat(backEvent));
        }
    }

    public final void onBackStarted(BackEvent backEvent)
    {
        BackCallbackOwner currentOwner = owner;
        if (currentOwner.callback != null)
        {
            callback.startBackProgress(new BackEventCompat(backEvent));
        }
    }
}
