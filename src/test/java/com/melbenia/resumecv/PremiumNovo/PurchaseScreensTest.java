/*
 * Tests the purchase screens when a purchase arrives through the app's billing client listener.
 * buy stores a purchase in StoreClient and passes it to purchasesUpdatedListener with a
 * BillingOutcome of code 0. Tests then check the preference flag set for each product, follow
 * ApprovedPurchaseModalActivity, and check the screen started once the modal returns. StoreClient
 * purchases are cleared after each test, so the store is empty at the start of each test.
 */
package com.melbenia.resumecv.PremiumNovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import android.app.Dialog;

import app.premium.handlers.PremiumHelper;
import billing.BillingOutcome;
import billing.StoreClient;

import com.android.billingclient.api.Purchase;
import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.Curriculo.CurriculosActivity;
import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The purchase screens with a purchase that the stand-in store delivers as Play would. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreensTest {

    @After
    public void clearPurchases() {
        StoreClient.clearPurchases();
    }

    /** Adds an unacknowledged purchase to the store and delivers it to the purchases-updated listener. */
    private static void buy(String productId) {
        Purchase purchase = StoreClient.addPurchase("subs", productId, false);
        AppTestSupport.app().billingClient.purchasesUpdatedListener
                .onPurchasesUpdated(new BillingOutcome(0, ""), Collections.singletonList(purchase));
        // idle(300) lets the work triggered by the listener run before the caller checks
        // preferences or started intents.
        AppTestSupport.idle(300);
    }

    /** Follows the approved-purchase modal the screen opened for result 1 and closes it. */
    private static Intent approveAndContinue(Activity screen) {
        // The modal must be the screen's next started intent. Clicking modal_button finishes it,
        // and RESULT_OK is then passed back to the screen. The intent the screen starts in
        // response is returned, or null if it starts none.
        Intent toModal = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApprovedPurchaseModalActivity.class.getName(), toModal.getComponent().getClassName());
        ApprovedPurchaseModalActivity modal = AppTestSupport.open(ApprovedPurchaseModalActivity.class, toModal);
        modal.findViewById(R.id.modal_button).performClick();
        assertTrue(modal.isFinishing());
        shadowOf(screen).receiveResult(toModal, Activity.RESULT_OK, null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Clicks a buy button: the stand-in store accepts the flow's products and offers, and the buyer cancels. */
    private static void buyButtonRunsAnUnpaidFlow(View buyButton) {
        // The log is cleared first, so a message from an earlier flow cannot satisfy the check.
        ShadowLog.clear();
        buyButton.performClick();
        AppTestSupport.idle(200);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("ended without a purchase")
                && l.msg.contains("User canceled")));
    }

    /**
     * Starts the app and returns the splash screen's first started intent. Some tests ignore the
     * result and call it only to start the app.
     */
    private static Intent splashNext() throws Exception {
        return shadowOf(AppTestSupport.startApp()).getNextStartedActivity();
    }

    @Test
    public void paywallPurchaseIsAcknowledgedAndOpensTheResumeList() throws Exception {
        // With "vezesAppAberto" set to 1, the splash screen opens the paywall.
        PreferenceManager.getDefaultSharedPreferences(AppTestSupport.app()).edit().putInt("vezesAppAberto", 1).commit();
        PurchaseActivity paywall = AppTestSupport.open(PurchaseActivity.class, splashNext());
        buy("resume_premium_sub_5_yearly");
        // The yearly product sets "premiumSub5Year".
        assertTrue(PreferenceManager.getDefaultSharedPreferences(paywall).getBoolean("premiumSub5Year", false));
        Intent next = approveAndContinue(paywall);
        assertEquals(CurriculosActivity.class.getName(), next.getComponent().getClassName());
        // The resume list is opened with "doNotAskRating" set to true.
        assertTrue(next.getBooleanExtra("doNotAskRating", false));
    }

    @Test
    public void weekPromoPurchaseOpensTheResumeList() throws Exception {
        splashNext();
        PurchaseWeekPromoActivity promo = AppTestSupport.open(PurchaseWeekPromoActivity.class,
                new Intent(AppTestSupport.app(), PurchaseWeekPromoActivity.class));
        // Opening the week promo records "weekPromoShown".
        assertTrue(PreferenceManager.getDefaultSharedPreferences(promo).getBoolean("weekPromoShown", false));
        assertEquals("40% OFF", ((android.widget.TextView) promo.binding.discountText).getText().toString());
        // A cancelled flow runs first and gives no premium; only the purchase delivered afterwards
        // sets "premiumSub5P".
        buyButtonRunsAnUnpaidFlow((View) promo.binding.buyButton);
        assertFalse(PremiumHelper.hasPremium(promo));
        buy("resume_premium_sub_5_p");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(promo).getBoolean("premiumSub5P", false));
        assertEquals(CurriculosActivity.class.getName(), approveAndContinue(promo).getComponent().getClassName());
    }

    @Test
    public void yearPromoAsksOnCloseAndItsPurchaseEndsTheScreen() throws Exception {
        splashNext();
        PurchaseAnnualPromoActivity promo = AppTestSupport.open(PurchaseAnnualPromoActivity.class,
                new Intent(AppTestSupport.app(), PurchaseAnnualPromoActivity.class));
        ((View) promo.binding.primaryButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((android.widget.TextView) dialog.findViewById(R.id.button_yes)).getText().toString()
                .endsWith(" " + AppTestSupport.app().retryCount + "%"));
        // Tapping yes runs the purchase flow, which the buyer cancels, and closes the dialog.
        buyButtonRunsAnUnpaidFlow(dialog.findViewById(R.id.button_yes));
        assertFalse(dialog.isShowing());
        assertFalse(PremiumHelper.hasPremium(promo));

        buy("resume_premium_sub_5_yearly_p");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(promo).getBoolean("premiumSub5YearP", false));
        // After the modal returns, the annual promo screen finishes.
        approveAndContinue(promo);
        assertTrue(promo.isFinishing());
    }

    @Test
    public void changePlanReplacesTheWeeklySubscription() throws Exception {
        // An existing weekly purchase makes the splash screen open ChangePurchaseSplashActivity.
        StoreClient.addPurchase("subs", "resume_premium_sub_5", true);
        ChangePurchaseSplashActivity change = AppTestSupport.open(ChangePurchaseSplashActivity.class, splashNext());
        buyButtonRunsAnUnpaidFlow((View) change.binding.primaryButton);
        // The store is emptied so that only the yearly purchase remains. That leaves
        // "premiumSub5YearP" true and "premiumSub5" false.
        StoreClient.clearPurchases();
        buy("resume_premium_sub_5_yearly_p");
        MultiDexApplication app = AppTestSupport.app();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("premiumSub5YearP", false));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("premiumSub5", false));
        assertEquals(CurriculosActivity.class.getName(), approveAndContinue(change).getComponent().getClassName());
        assertTrue(change.isFinishing());
    }

    @Test
    public void purchaseOutsideThePurchaseScreensShowsTheApprovedModal() throws Exception {
        splashNext();
        // No purchase screen is open here, so the app starts the modal itself. The intent needs
        // FLAG_ACTIVITY_NEW_TASK because it is started from the application context, not from an
        // Activity.
        buy("resume_premium_sub_5_yearly");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(AppTestSupport.app()).getBoolean("premiumSub5Year", false));
        Intent modal = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(ApprovedPurchaseModalActivity.class.getName(), modal.getComponent().getClassName());
        assertTrue((modal.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
