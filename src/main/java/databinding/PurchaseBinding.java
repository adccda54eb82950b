package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * View binding of the purchase screen (layout 2131427389). The plan handlers
 * (PurchaseOptionClickListener) use other names for some of these views: weeklyOption is the
 * weekly plan row (optionsLayout), annualOption the annual plan row (planLayout), otherOption the
 * extra row (extraLayout), selectionView the status row shown once a plan is picked (statusLayout)
 * and offerToggle the offer switch (planSwitch).
 */
public final class PurchaseBinding {
    public final LinearLayout root;
    public final LinearLayout planLayout;
    public final MaterialButton closeButton;
    public final MaterialButton buyButton;
    public final LinearLayout optionsLayout;
    public final LinearLayout extraLayout;
    public final LinearLayout statusLayout;
    public final LinearLayout trialLayout;
    public final TextView titleText;
    public final MaterialSwitch planSwitch;
    public final TextView subtitleText;
    public final TextView termsText;
    public final TextView yearPriceText;
    public final TextView monthPriceText;
    public final TextView noteText;
    public final View weeklyOption;
    public final View annualOption;
    public final View otherOption;
    public final View selectionView;
    public final MaterialSwitch offerToggle;

    public PurchaseBinding(LinearLayout root, LinearLayout planLayout, MaterialButton closeButton, MaterialButton buyButton,
            LinearLayout optionsLayout, LinearLayout extraLayout, LinearLayout statusLayout, LinearLayout trialLayout,
            TextView titleText, MaterialSwitch planSwitch, TextView subtitleText, TextView termsText,
            TextView yearPriceText, TextView monthPriceText, TextView noteText) {
        this.root = root;
        this.planLayout = planLayout;
        this.closeButton = closeButton;
        this.buyButton = buyButton;
        this.optionsLayout = optionsLayout;
        this.extraLayout = extraLayout;
        this.statusLayout = statusLayout;
        this.trialLayout = trialLayout;
        this.titleText = titleText;
        this.planSwitch = planSwitch;
        this.subtitleText = subtitleText;
        this.termsText = termsText;
        this.yearPriceText = yearPriceText;
        this.monthPriceText = monthPriceText;
        this.noteText = noteText;
        this.weeklyOption = optionsLayout;
        this.annualOption = planLayout;
        this.otherOption = extraLayout;
        this.selectionView = statusLayout;
        this.offerToggle = planSwitch;
    }
}
