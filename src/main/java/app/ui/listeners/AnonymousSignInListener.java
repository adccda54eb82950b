package app.ui.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melbenia.resumecv.MultiDexApplication;

/**
 * The end of the anonymous sign-in started by the splash screen: the application's billing
 * listener handles it (on success the billing client starts, a failure is reported as a billing
 * error); see BillingListener.onComplete.
 */
public final class AnonymousSignInListener implements OnCompleteListener {
    public final MultiDexApplication application;

    public AnonymousSignInListener(MultiDexApplication application) {
        this.application = application;
    }

    @Override
    public void onComplete(Task task) {
        new BillingListener(this.application).onComplete(task);
    }
}
