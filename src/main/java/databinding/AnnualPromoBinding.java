package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the yearly promo paywall (layout 2131427390), views in id order: close button
 * 2131230846, continue button 2131230848, header frame 2131231150, content frame 2131231161,
 * discount 2131231507, price 2131231520 and weekly price 2131231521. primaryButton is the close
 * button (it asks before leaving) and secondaryButton the continue button (buy).
 */
public final class AnnualPromoBinding {
    public final LinearLayout root;
    public final MaterialButton closeButton;
    public final MaterialButton buyButton;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final FrameLayout headerFrame;
    public final FrameLayout contentFrame;
    public final TextView discountText;
    public final TextView priceText;
    public final TextView weekPriceText;

    public AnnualPromoBinding(LinearLayout root, MaterialButton closeButton, MaterialButton buyButton, FrameLayout headerFrame,
            FrameLayout contentFrame, TextView discountText, TextView priceText, TextView weekPriceText) {
        this.root = root;
        this.closeButton = closeButton;
        this.buyButton = buyButton;
        this.primaryButton = closeButton;
        this.secondaryButton = buyButton;
        this.headerFrame = headerFrame;
        this.contentFrame = contentFrame;
        this.discountText = discountText;
        this.priceText = priceText;
        this.weekPriceText = weekPriceText;
    }
}
