package premium;

import com.melbenia.resumecv.PremiumNovo.PurchaseAnnualPromoActivity;

import app.premium.handlers.PromoDialogRunnable;

/**
 * The UI step BillingDispatcher posts after a purchase on the yearly promotion screen is acknowledged, under the
 * name BillingDispatcher uses: it is PromoDialogRunnable with the same kind.
 */
public final class AnnualPromoTask implements Runnable {
    public final PromoDialogRunnable step;

    public AnnualPromoTask(PurchaseAnnualPromoActivity activity, int kind) {
        this.step = new PromoDialogRunnable(activity, kind);
    }

    @Override
    public void run() {
        step.run();
    }
}
