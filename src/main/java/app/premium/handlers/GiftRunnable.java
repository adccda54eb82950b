/*
 * Runnable for the gift screen that picks one of two actions by its mode. Mode 0 plays the three
 * gift Lottie views in reverse and pulses the alpha of frames four, five and six. Any other mode
 * calls saveLastAction with "gift", opens the annual promo purchase screen and closes the gift
 * screen.
 */
package app.premium.handlers;

import android.content.Intent;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.melbenia.resumecv.PremiumNovo.GiftActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseAnnualPromoActivity;

public final class GiftRunnable implements Runnable {
    public final int mode;
    public final GiftActivity activity;

    public GiftRunnable(GiftActivity giftActivity, int detailType) {
        this.mode = detailType;
        this.activity = giftActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        GiftActivity giftActivity = this.activity;
        // Only 0 is a distinct case, so every other value, negative ones included, takes the
        // default branch.
        switch (mode) {
            case 0:
                giftActivity.playReverse((LottieAnimationView) giftActivity.binding.lottieOne);
                giftActivity.playReverse((LottieAnimationView) giftActivity.binding.lottieTwo);
                giftActivity.playReverse((LottieAnimationView) giftActivity.binding.lottieThree);
                GiftActivity.pulseAlpha((FrameLayout) giftActivity.binding.frameFour);
                GiftActivity.pulseAlpha((FrameLayout) giftActivity.binding.frameFive);
                GiftActivity.pulseAlpha((FrameLayout) giftActivity.binding.frameSix);
                return;
            default:
                int defaultIndex = GiftActivity.DEFAULT_INDEX;
                giftActivity.getClass();
                // The activity is passed in together with the string "gift" before it navigates
                // away.
                com.bumptech.glide.d_2.saveLastAction(giftActivity, "gift");
                giftActivity.startActivity(new Intent(giftActivity, PurchaseAnnualPromoActivity.class));
                // Finishing after the start takes the gift screen off the back stack, so pressing
                // back from the promo screen does not return here.
                giftActivity.finish();
                return;
        }
    }
}
