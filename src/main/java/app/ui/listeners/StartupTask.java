/*
 * Runs the steps that lead to showing the CV, chosen by kind. Kind 0 does nothing while the
 * activity is exiting. Otherwise it marks the CV pending and either shows it at once for premium
 * users or asks the app to show an ad first, passing a kind-1 task that shows the CV afterwards.
 * Any other kind calls showCV without checking exiting.
 */
package app.ui.listeners;

import com.melbenia.resumecv.MainActivity;

import app.premium.handlers.PremiumHelper;
import app.support.RequestManagerHolder;

public final class StartupTask implements Runnable
{
    public final int kind;
    public final RequestManagerHolder host;

    public StartupTask(RequestManagerHolder host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        RequestManagerHolder h = host;
        switch (kind) {
            case 0:
                MainActivity act0 = (MainActivity)h.activity;
                if (!act0.exiting) {
                    act0.cvPending = true;
                    if (PremiumHelper.hasPremium(act0))
                        act0.showCV();
                    else
                        act0.app.showAdIfReady(act0, new StartupTask(h, 1));
                }
                break;
            default:
                h.getClass();
                int defaultId = MainActivity.DEFAULT_ID;
                MainActivity act1 = (MainActivity)h.activity;
                act1.showCV();
                break;
        }
        return;
    }
}
