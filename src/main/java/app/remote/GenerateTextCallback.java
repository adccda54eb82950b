package app.remote;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the weekly promo paywall (layout 2131427391), under the name
 * PurchaseWeekPromoActivity gives it; views in id order: close button 2131230846, continue button
 * 2131230848, banner frame 2131231149, discount 2131231507, terms 2131231518 and price 2131231520.
 */
public final class GenerateTextCallback {
    public final LinearLayout root;
    public final MaterialButton closeButton;
    public final MaterialButton buyButton;
    public final FrameLayout bannerFrame;
    public final TextView discountText;
    public final TextView termsText;
    public final TextView priceText;

    public GenerateTextCallback(LinearLayout root, MaterialButton closeButton, MaterialButton buyButton, FrameLayout bannerFrame,
            TextView discountText, TextView termsText, TextView priceText) {
        this.root = root;
        this.closeButton = closeButton;
        this.buyButton = buyButton;
        this.bannerFrame = bannerFrame;
        this.discountText = discountText;
        this.termsText = termsText;
        this.priceText = priceText;
    }
}
