package premium;

import com.melbenia.resumecv.PremiumNovo.ChangePurchaseSplashActivity;

import app.premium.handlers.SplashPurchaseRunnable;

/**
 * The UI step BillingDispatcher posts after a purchase on the change-plan screen is acknowledged, under the
 * name BillingDispatcher uses: it is SplashPurchaseRunnable with the same kind.
 */
public final class ChangePurchaseTask implements Runnable {
    public final SplashPurchaseRunnable step;

    public ChangePurchaseTask(ChangePurchaseSplashActivity activity, int kind) {
        this.step = new SplashPurchaseRunnable(activity, kind);
    }

    @Override
    public void run() {
        step.run();
    }
}
