package listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;

/**
 * kind 7: the free-trial switch of the purchase screen. The trial is an offer of the weekly plan,
 * so switching it on selects the weekly plan (as tapping it does) when another plan is selected;
 * the note about the trial shows while the switch is on.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PurchaseActivity activity;
    public final int kind;

    public CheckedChangeListener(PurchaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && !activity.selectedProduct.equals("WEEKLY_SUBS")) {
            activity.binding.optionsLayout.performClick();
        }
        activity.binding.noteText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
