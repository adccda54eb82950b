/*
 * Click handler for the weekly promo purchase screen. Variant 0 launches a billing flow for the
 * weekly promo subscription, using the offer held in quaternaryListener. Any other variant returns
 * to the splash screen through goToSplash.
 */
package app.premium.handlers;

import android.util.Log;
import android.view.View;

import com.melbenia.resumecv.PremiumNovo.PurchaseWeekPromoActivity;

import java.util.ArrayList;

public final class WeekPromoClickListener implements View.OnClickListener {
    public final PurchaseWeekPromoActivity activity;
    public final int variant;

    public WeekPromoClickListener(PurchaseWeekPromoActivity purchaseWeekPromoActivity, int i) {
        this.variant = i;
        this.activity = purchaseWeekPromoActivity;
    }

    public final void onClick(View view) {
        int i = this.variant;
        PurchaseWeekPromoActivity purchaseWeekPromoActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PurchaseWeekPromoActivity.defaultValue;
                purchaseWeekPromoActivity.getClass();
                ArrayList arrayList = new ArrayList();
                // Only the .b of this value goes into the flow parameters as the offer token.
                v1.h_2 offerToken = purchaseWeekPromoActivity.app.quaternaryListener;
                // Logged only. get(0) needs h to be non-empty, or the click throws before the flow
                // starts.
                String firstToken = ((v1.h_2) purchaseWeekPromoActivity.app.weekPromoSubscriptionProductDetails.h.get(0)).b;
                Log.i("MyLog - PurchaseWeekPromo", "offertoken click: " + firstToken);
                o4.c_2 paramsBuilder = new o4.c_2(15, false);
                paramsBuilder.n(purchaseWeekPromoActivity.app.weekPromoSubscriptionProductDetails);
                paramsBuilder.m(offerToken.b);
                arrayList.add(paramsBuilder.g());
                // The parameters hold one product entry, copied into the builder's own list before
                // it is built.
                o4.c_2 builder = m5.n_2.a();
                builder.b = new ArrayList(arrayList);
                m5.n_2 flowParams = builder.f();
                purchaseWeekPromoActivity.app.billingClient.b(purchaseWeekPromoActivity, flowParams);
                return;
            default:
                int i3 = PurchaseWeekPromoActivity.defaultValue;
                purchaseWeekPromoActivity.goToSplash();
                return;
        }
    }
}
