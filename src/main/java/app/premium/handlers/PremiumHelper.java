/*
 * Static premium helpers built on boolean flags in the default shared preferences. savePurchase
 * stores the current purchase token and sets one flag chosen by matching the purchase's text
 * against product ids, and resetPurchases clears all 14 flags. hasPremium and
 * getActiveSubscriptionSku read those flags back. formatPrice turns an amount into a currency
 * string, and openGiftScreen resets two screen counters and then opens GiftActivity.
 */
package app.premium.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.melbenia.resumecv.PremiumNovo.GiftActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Iterator;
import java.util.Locale;

import app.work.runner.BillingManager;

public abstract class PremiumHelper {
    /**
     * Store product ids for one-time purchases, in the same order as the preference keys in
     * PREMIUM_INAPP_IDS ("premium4" pairs with "premium").
     */
    public static final String[] INAPP_SKUS = {"premium4", "resume_premium_inapp_3"};
    public static final String[] PREMIUM_INAPP_IDS = {"premium", "premiumInApp3"};
    /**
     * Preference keys for subscriptions, index for index with SUBSCRIPTION_SKUS.
     * getActiveSubscriptionSku uses the same pairing, so an entry added to one array needs its
     * partner at the same position in the other.
     */
    public static final String[] PREMIUM_SUB_IDS = {"premiumSub", "premiumSub2", "premiumSub3", "premiumSub4", "premiumSub4P", "premiumSub4Year", "premiumSub4YearP", "premiumSub5", "premiumSub5P", "premiumSub5Year", "premiumSub5YearP", "teste4"};
    public static final String[] SUBSCRIPTION_SKUS = {"resume_premium_sub", "resume_premium_sub_2", "resume_premium_sub_3", "resume_premium_sub_4", "resume_premium_sub_4_p", "resume_premium_sub_4_yearly", "resume_premium_sub_4_yearly_p", "resume_premium_sub_5", "resume_premium_sub_5_p", "resume_premium_sub_5_yearly", "resume_premium_sub_5_yearly_p", "teste4"};

    /**
     * Returns true as soon as any of the 12 subscription keys or 2 in-app keys holds true. A key
     * that was never written counts as false.
     */
    public static boolean hasPremium(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        ArrayList arrayList = new ArrayList(Arrays.asList(PREMIUM_SUB_IDS));
        arrayList.addAll(Arrays.asList(PREMIUM_INAPP_IDS));
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            if (defaultSharedPreferences.getBoolean((String) iterator.next(), false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the default locale's currency layout with the given currency. For example, "USD" and
     * 4.99 under en_US gives "$4.99".
     */
    public static String formatPrice(String currencyCode, double amount) {
        try {
            // The getInstance call throws for a null or unknown currency code, which sends control
            // to the fallback below.
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.getDefault());
            currencyInstance.setCurrency(Currency.getInstance(currencyCode));
            return currencyInstance.format(amount);
        } catch (Exception e) {
            Locale.getDefault().toString();
            com.bumptech.glide.d_2.logErrorReport();
            // The fallback is a plain number with no symbol, rounded from the double's exact
            // binary value. For example, 4.99 becomes "4.99", but 2.005 is stored as 2.00499… and
            // becomes "2.00".
            return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toString();
        }
    }

    /**
     * Checks the subscription flags in a fixed order and returns the product id of the first one
     * set. If premiumSub2 and premiumSub5 are both true, the result is "resume_premium_sub_2".
     */
    public static String getActiveSubscriptionSku(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (defaultSharedPreferences.getBoolean("premiumSub", false)) {
            return "resume_premium_sub";
        }
        if (defaultSharedPreferences.getBoolean("premiumSub2", false)) {
            return "resume_premium_sub_2";
        }
        if (defaultSharedPreferences.getBoolean("premiumSub3", false)) {
            return "resume_premium_sub_3";
        }
        if (defaultSharedPreferences.getBoolean("premiumSub4", false)) {
            return "resume_premium_sub_4";
        }
        if (defaultSharedPreferences.getBoolean("premiumSub4P", false)) {
            return "resume_premium_sub_4_p";
        }
        if (defaultSharedPreferences.getBoolean("premiumSub4Year", false)) {
            return "resume_premium_sub_4_yearly";
        }
        if (defaultSharedPreferences.getBoolean("premiumSub4YearP", false)) {
            return "resume_premium_sub_4_yearly_p";
        }
        if (defaultSharedPreferences.getBoolean("premiumSub5", false)) {
            return "resume_premium_sub_5";
        }
        if (defaultSharedPreferences.getBoolean("premiumSub5P", false)) {
            return "resume_premium_sub_5_p";
        }
        if (defaultSharedPreferences.getBoolean("premiumSub5Year", false)) {
            return "resume_premium_sub_5_yearly";
        }
        if (defaultSharedPreferences.getBoolean("premiumSub5YearP", false)) {
            return "resume_premium_sub_5_yearly_p";
        }
        if (defaultSharedPreferences.getBoolean("teste4", false)) {
            return "teste4";
        }
        // Null means no subscription flag is set. In-app flags are never checked here, so a user
        // with only an in-app purchase also gets null.
        return null;
    }

    /**
     * Writes false through setFlag for the same 14 keys that hasPremium reads. The stored purchase
     * token is left untouched.
     */
    public static void resetPurchases(Context context) {
        Log.i("MyLog - HelperPremium", "all purchases status were reset");
        BillingManager billingManager = new BillingManager(context, 25);
        billingManager.setFlag("premiumSub", false);
        billingManager.setFlag("premiumSub2", false);
        billingManager.setFlag("premiumSub3", false);
        billingManager.setFlag("premiumSub4", false);
        billingManager.setFlag("premiumSub4P", false);
        billingManager.setFlag("premiumSub4Year", false);
        billingManager.setFlag("premiumSub4YearP", false);
        billingManager.setFlag("premiumSub5", false);
        billingManager.setFlag("premiumSub5P", false);
        billingManager.setFlag("premiumSub5Year", false);
        billingManager.setFlag("premiumSub5YearP", false);
        billingManager.setFlag("premium", false);
        billingManager.setFlag("premiumInApp3", false);
        billingManager.setFlag("teste4", false);
    }

    /**
     * The value of c() is stored under currentPurchaseToken before any matching, so it is saved
     * even when no product check matches. PurchaseClickListener later reads it as the old purchase
     * for a plan change.
     */
    public static void savePurchase(Context context, Purchase purchase) {
        BillingManager billingManager = new BillingManager(context, 25);
        Log.i("MyLog - HelperPremium", "purchase original json: " + purchase.a);
        ((SharedPreferences) billingManager.preferences).edit().putString("currentPurchaseToken", purchase.c()).apply();
        // The checks are substring tests run from top to bottom. The first one that matches sets
        // its single flag and returns, and a text that matches none sets no flag.
        if (purchase.a().contains("resume_premium_sub")) {
            billingManager.setFlag("premiumSub", true);
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumSub");
            return;
        }
        if (purchase.a().contains("resume_premium_sub_2")) {
            billingManager.setFlag("premiumSub2", true);
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumSub2");
            return;
        }
        if (purchase.a().contains("premium4")) {
            billingManager.setFlag("premium", true);
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premium4");
            return;
        }
        if (purchase.a().contains("resume_premium_sub_3")) {
            billingManager.setFlag("premiumSub3", true);
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumSub3");
            return;
        }
        if (purchase.a().contains("resume_premium_inapp_3")) {
            billingManager.setFlag("premiumInApp3", true);
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumInApp3");
            return;
        }
        if (purchase.a().contains("resume_premium_sub_4")) {
            billingManager.setFlag("premiumSub4", true);
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumSub4");
            return;
        }
        if (purchase.a().contains("resume_premium_sub_4_p")) {
            billingManager.setFlag("premiumSub4P", true);
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumSub4P");
            return;
        }
        if (purchase.a().contains("resume_premium_sub_4_yearly")) {
            billingManager.setFlag("premiumSub4Year", true);
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumSub4Year");
            return;
        }
        if (purchase.a().contains("resume_premium_sub_4_yearly_p")) {
            billingManager.setFlag("premiumSub4YearP", true);
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumSub4YearP");
            return;
        }
        if (purchase.a().contains("resume_premium_sub_5")) {
            billingManager.setFlag("premiumSub5", true);
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumSub5");
            return;
        }
        if (purchase.a().contains("resume_premium_sub_5_p")) {
            billingManager.setFlag("premiumSub5P", true);
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumSub5P");
            return;
        }
        if (purchase.a().contains("resume_premium_sub_5_yearly")) {
            billingManager.setFlag("premiumSub5Year", true);
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumSub5Year");
        } else if (purchase.a().contains("resume_premium_sub_5_yearly_p")) {
            billingManager.setFlag("premiumSub5YearP", true);
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumSub5YearP");
        } else if (purchase.a().contains("teste4")) {
            billingManager.setFlag("teste4", true);
            Log.i("MyLog - HelperPremium", "tipo purchase saved: teste4");
        }
    }

    /**
     * Sets purchaseScreenCount to 1 and editarCurriculoScreenCount to 0 with two separate apply
     * calls before starting GiftActivity from the given context.
     */
    public static void openGiftScreen(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        defaultSharedPreferences.edit().putInt("purchaseScreenCount", 1).apply();
        defaultSharedPreferences.edit().putInt("editarCurriculoScreenCount", 0).apply();
        context.startActivity(new Intent(context, GiftActivity.class));
    }
}
