package premium;

import com.melbenia.resumecv.PremiumNovo.PurchaseWeekPromoActivity;

import app.premium.handlers.WeekPromoDialogRunnable;

/**
 * The UI step BillingDispatcher posts after a purchase on the weekly promotion screen is acknowledged, under the
 * name BillingDispatcher uses: it is WeekPromoDialogRunnable with the same kind.
 */
public final class WeekPromoTask implements Runnable {
    public final WeekPromoDialogRunnable step;

    public WeekPromoTask(PurchaseWeekPromoActivity activity, int kind) {
        this.step = new WeekPromoDialogRunnable(activity, kind);
    }

    @Override
    public void run() {
        step.run();
    }
}
