/*
 * Click handler for the subscription purchase screen. Variants 0 and 1 select the weekly or annual
 * plan by setting selectedProduct and moving the highlight drawable. Variant 2 builds billing flow
 * parameters for whichever plan is selected and launches the purchase, and any other variant
 * leaves the screen. selectedProduct is the state that the selection clicks write and the buy
 * click reads.
 */
package app.premium.handlers;

import android.util.Log;
import android.view.View;

import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;

import java.util.ArrayList;

public final class PurchaseOptionClickListener implements View.OnClickListener {
    public final PurchaseActivity activity;
    public final int variant;

    public PurchaseOptionClickListener(PurchaseActivity purchaseActivity, int i) {
        this.variant = i;
        this.activity = purchaseActivity;
    }

    public final void onClick(View view) {
        int i = this.variant;
        PurchaseActivity purchaseActivity = this.activity;
        switch (i) {
            case 0:
                // The selection view is shown on every tap, even when the tapped plan is already
                // selected; only a change of plan rewrites the backgrounds.
                purchaseActivity.binding.selectionView.setVisibility(View.VISIBLE);
                if (!purchaseActivity.selectedProduct.equals("WEEKLY_SUBS")) {
                    purchaseActivity.selectedProduct = "WEEKLY_SUBS";
                    // The chosen option gets one drawable and the other two get the other, so only
                    // one option looks selected.
                    purchaseActivity.binding.weeklyOption.setBackgroundResource(2131165564);
                    purchaseActivity.binding.annualOption.setBackgroundResource(2131165565);
                    purchaseActivity.binding.otherOption.setBackgroundResource(2131165565);
                    return;
                }
                return;
            case 1:
                purchaseActivity.binding.selectionView.setVisibility(View.VISIBLE);
                if (!purchaseActivity.selectedProduct.equals("ANNUAL_SUBS")) {
                    // The offer toggle is read only in the weekly branch of variant 2, and it is
                    // cleared here when switching to the annual plan.
                    purchaseActivity.binding.offerToggle.setChecked(false);
                    purchaseActivity.selectedProduct = "ANNUAL_SUBS";
                    purchaseActivity.binding.weeklyOption.setBackgroundResource(2131165565);
                    purchaseActivity.binding.annualOption.setBackgroundResource(2131165564);
                    purchaseActivity.binding.otherOption.setBackgroundResource(2131165565);
                    return;
                }
                return;
            case 2:
                int i2 = PurchaseActivity.defaultValue;
                purchaseActivity.getClass();
                // If selectedProduct is neither plan, this list stays empty and the flow is still
                // launched with it.
                ArrayList arrayList = new ArrayList();
                if (purchaseActivity.selectedProduct.equals("WEEKLY_SUBS")) {
                    v1.h_2 offerToken = purchaseActivity.app.secondaryListener;
                    // With the toggle checked, the weekly purchase uses trialOffer instead of
                    // secondaryListener; only the .b of the chosen value is sent.
                    if (purchaseActivity.binding.offerToggle.isChecked()) {
                        offerToken = purchaseActivity.app.trialOffer;
                    }
                    // This value is only logged. get(0) needs h to be non-empty, or the click
                    // throws before the flow starts.
                    String firstToken = ((v1.h_2) purchaseActivity.app.weekSubscriptionProductDetails.h.get(0)).b;
                    Log.i("MyLog - PurchaseActivity", "offertoken click: " + firstToken);
                    o4.c_2 paramsBuilder = new o4.c_2(15, false);
                    paramsBuilder.n(purchaseActivity.app.weekSubscriptionProductDetails);
                    paramsBuilder.m(offerToken.b);
                    arrayList.add(paramsBuilder.g());
                } else if (purchaseActivity.selectedProduct.equals("ANNUAL_SUBS")) {
                    v1.h_2 offerToken2 = purchaseActivity.app.yearOffer;
                    Log.i("MyLog - PurchaseActivity", "offertoken click: " + ((v1.h_2) purchaseActivity.app.yearSubscriptionProductDetails.h.get(0)).b);
                    o4.c_2 paramsBuilder2 = new o4.c_2(15, false);
                    paramsBuilder2.n(purchaseActivity.app.yearSubscriptionProductDetails);
                    paramsBuilder2.m(offerToken2.b);
                    arrayList.add(paramsBuilder2.g());
                }
                o4.c_2 builder = m5.n_2.a();
                // The builder gets its own copy of the list.
                builder.b = new ArrayList(arrayList);
                m5.n_2 flowParams = builder
                        .f();
                purchaseActivity.app.billingClient.b(purchaseActivity, flowParams);
                return;
            default:
                PurchaseActivity.leaveScreen(purchaseActivity);
                return;
        }
    }
}
