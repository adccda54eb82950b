/*
 * Tests the paywall reached from the splash screen. openPaywallFromSplash sets "vezesAppAberto" to
 * 1 and sets "weekPromoShown" before the app starts, so the splash screen opens the paywall. The
 * "weekPromoShown" flag then decides where leaving the paywall goes: the week promo when it is
 * false, and SplashAdActivity when it is true.
 */
package com.melbenia.resumecv.PremiumNovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.premium.handlers.PremiumHelper;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.MultiDexApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    /**
     * The preferences are committed before startApp, so they are in place when the splash screen
     * picks its next screen.
     */
    private PurchaseActivity openPaywallFromSplash(boolean weekPromoShown) throws Exception {
        MultiDexApplication app = AppTestSupport.app();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("vezesAppAberto", 1)
                .putBoolean("weekPromoShown", weekPromoShown).commit();
        SplashActivity splash = AppTestSupport.startApp();
        Intent toPaywall = shadowOf(splash).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), toPaywall.getComponent().getClassName());
        return AppTestSupport.open(PurchaseActivity.class, toPaywall);
    }

    @Test
    public void returningFreeUserSeesPricesBuysUnpaidAndClosesToTheWeekPromo() throws Exception {
        PurchaseActivity paywall = openPaywallFromSplash(false);
        MultiDexApplication app = paywall.app;
        // The monthly text must start with app.monthlyPriceText followed by " / ". The 4.99 and
        // 99.99 amounts are the prices the test store returns.
        assertTrue(paywall.binding.monthPriceText.getText().toString().startsWith(app.monthlyPriceText + " / "));
        assertTrue(paywall.binding.monthPriceText.getText().toString().contains("4.99"));
        assertTrue(paywall.binding.yearPriceText.getText().toString().contains("99.99"));
        assertEquals(View.VISIBLE, paywall.binding.trialLayout.getVisibility());

        // Tapping the plan layout selects the annual product. Checking the switch changes the
        // selection to weekly and shows the note text.
        paywall.binding.planLayout.performClick();
        assertEquals("ANNUAL_SUBS", paywall.selectedProduct);
        paywall.binding.planSwitch.setChecked(true);
        assertEquals("WEEKLY_SUBS", paywall.selectedProduct);
        assertEquals(View.VISIBLE, paywall.binding.noteText.getVisibility());

        // The log is cleared so that only this purchase flow's messages are searched. The flow
        // ends cancelled, leaves the user without premium and keeps the paywall open.
        ShadowLog.clear();
        paywall.binding.buyButton.performClick();
        AppTestSupport.idle(300);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("ended without a purchase")
                && l.msg.contains("User canceled")));
        assertFalse(PremiumHelper.hasPremium(paywall));
        assertFalse(paywall.isFinishing());

        // With "weekPromoShown" false, close starts the week promo.
        paywall.binding.closeButton.performClick();
        assertEquals(PurchaseWeekPromoActivity.class.getName(),
                shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterBackAsksBeforeLeavingAndCloseGoesToTheSplashAd() throws Exception {
        PurchaseActivity paywall = openPaywallFromSplash(true);
        // With "weekPromoShown" true, back first shows a dialog. Its negative button, after a
        // short idle, starts SplashAdActivity.
        paywall.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idle(100);
        assertEquals(SplashAdActivity.class.getName(),
                shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());

        // Close also starts SplashAdActivity in this case.
        paywall.binding.closeButton.performClick();
        assertEquals(SplashAdActivity.class.getName(),
                shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
    }
}
