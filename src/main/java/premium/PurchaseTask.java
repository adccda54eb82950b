package premium;

import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;

import app.premium.handlers.PurchaseScreenRunnable;

/**
 * The UI step BillingDispatcher posts after a purchase on the purchase screen is acknowledged, under the
 * name BillingDispatcher uses: it is PurchaseScreenRunnable with the same kind.
 */
public final class PurchaseTask implements Runnable {
    public final PurchaseScreenRunnable step;

    public PurchaseTask(PurchaseActivity activity, int kind) {
        this.step = new PurchaseScreenRunnable(activity, kind);
    }

    @Override
    public void run() {
        step.run();
    }
}
