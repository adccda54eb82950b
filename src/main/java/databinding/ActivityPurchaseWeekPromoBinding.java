package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the weekly promo paywall (layout activity_purchase_week_promo); views in id
 * order: close button btn_close, continue button btn_continue, banner frame frame_week_banner,
 * discount txt_discount, terms txt_terms and price txt_price.
 */
public final class ActivityPurchaseWeekPromoBinding {
    public final LinearLayout root;
    public final MaterialButton closeButton;
    public final MaterialButton buyButton;
    public final FrameLayout bannerFrame;
    public final TextView discountText;
    public final TextView termsText;
    public final TextView priceText;

    public ActivityPurchaseWeekPromoBinding(LinearLayout root, MaterialButton closeButton, MaterialButton buyButton, FrameLayout bannerFrame,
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
