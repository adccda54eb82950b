package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the plan-change paywall (layout 2131427358). The constructor takes the views in
 * id order: the close button 2131230846, the continue button 2131230848, the header frame
 * 2131231150 and the texts 2131231311 (old price), 2131231507 (discount), 2131231515 (price per
 * week), 2131231516 (savings), 2131231518 (terms) and 2131231520 (offer price). primaryButton is the
 * continue button (buy) and secondaryButton the close button, as in every paywall.
 */
public final class ActivityChangePurchaseSplashBinding {
    public final LinearLayout root;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final FrameLayout frame;
    public final TextView strikePrice;
    public final TextView discountPercent;
    public final TextView monthlyPrice;
    public final TextView savingsText;
    public final TextView termsLink;
    public final TextView offerPrice;

    public ActivityChangePurchaseSplashBinding(LinearLayout root, MaterialButton closeButton, MaterialButton continueButton, FrameLayout frame,
            TextView oldPriceText, TextView discountText, TextView weekPriceText, TextView savingsText, TextView termsText,
            TextView priceText) {
        this.root = root;
        this.primaryButton = continueButton;
        this.secondaryButton = closeButton;
        this.frame = frame;
        this.strikePrice = oldPriceText;
        this.discountPercent = discountText;
        this.monthlyPrice = weekPriceText;
        this.savingsText = savingsText;
        this.termsLink = termsText;
        this.offerPrice = priceText;
    }
}
