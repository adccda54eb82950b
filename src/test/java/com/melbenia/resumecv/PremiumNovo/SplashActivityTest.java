/*
 * Startup screen tests under Robolectric: each case launches SplashActivity in a given state
 * (fresh user, restored or legacy subscription, no network, notification extras, billing and
 * sign-in failures) and checks which activity it starts next or which of its panels is visible.
 * StoreClient's purchase list is shared by all tests, so the @After method empties it, and a
 * purchase is added before startApp so the restore on startup can see it. Next screens are read
 * from the shadow's started intents, which are consumed when read, so each intent can be checked
 * once.
 */
package com.melbenia.resumecv.PremiumNovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.firebase.auth.FirebaseAuth;
import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.Onboarding.OnboardingActivity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import billing.StoreClient;

import com.melbenia.resumecv.Curriculo.CurriculosActivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import app.tasks.BillingDispatcher;
import app.ui.listeners.BillingListener;
import billing.BillingOutcome;

import com.google.android.gms.tasks.Tasks;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void newUserGoesThroughTheSplashToOnboarding() throws Exception {
        // startApp returns the splash after startup has run. By then a Firebase user must exist
        // and product details must be loaded, and a new user with no purchase is sent to
        // onboarding.
        SplashActivity splash = AppTestSupport.startApp();

        MultiDexApplication app = AppTestSupport.app();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(app.hasProductDetails());
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Runs after each test so that a purchase added by one case cannot make the next one look
     * premium.
     */
    @After
    public void clearPurchases() {
        StoreClient.clearPurchases();
    }

    @Test
    public void premiumUserIsRestoredAcknowledgedAndOpensTheResumeList() throws Exception {
        // Added before startApp, with false as its last flag, so the restore on startup finds it.
        // The test then expects the preference flag, the acknowledge log line and the resume list.
        StoreClient.addPurchase("subs", "resume_premium_sub_5_yearly", false);
        SplashActivity splash = AppTestSupport.startApp();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(splash);
        assertTrue(prefs.getBoolean("premiumSub5Year", false));
        // The substring is matched exactly as the code logs it.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("purchase acknowleged subs")));
        assertEquals(CurriculosActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void legacyWeeklySubscriberOpensTheChangePlanScreen() throws Exception {
        // The older product id leads to the change-plan screen instead of the list, and that
        // intent carries splash=true.
        StoreClient.addPurchase("subs", "resume_premium_sub_5", true);
        SplashActivity splash = AppTestSupport.startApp();

        android.content.Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ChangePurchaseSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("splash", false));
    }

    @Test
    public void offlineSplashShowsItsPanelAndRetryStartsAgain() throws Exception {
        MultiDexApplication app = AppTestSupport.app();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that connectivity can be given back before the retry.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the splash take its offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets 200 ms of posted work run, so the offline panel is shown and the items view is
        // hidden.
        AppTestSupport.idle(200);
        assertEquals(View.VISIBLE, ((View) splash.views.menuMap).getVisibility());
        assertEquals(View.GONE, ((View) splash.views.items).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Started before the tap so that the retried startup can reach the local server.
        server.LocalServer.start();
        ((View) splash.views.callback).performClick();
        // Polls the application's started intents for up to 20000 ms, because the next screen may
        // not be started from this splash instance.
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 20000));
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the intent a notification tap delivers: tipo is always set, and site only when one is
     * given.
     */
    private static Intent notificationTap(String tipo, String site) {
        Intent tap = new Intent(AppTestSupport.app(), SplashActivity.class).putExtra("tipo", tipo);
        if (site != null) {
            tap.putExtra("site", site);
        }
        return tap;
    }

    @Test
    public void notificationExtrasOpenTheSiteOrTheStorePage() {
        // tipo "site" with a web link opens that link with ACTION_VIEW and the same Uri.
        SplashActivity site = Robolectric.buildActivity(SplashActivity.class,
                notificationTap("site", "https://example.org/news")).setup().get();
        Intent browser = shadowOf(site).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.org/news"), browser.getData());

        SplashActivity other = Robolectric.buildActivity(SplashActivity.class,
                notificationTap("site", "javascript:alert(1)")).setup().get();
        // For this other link no activity starts at all.
        assertEquals(null, shadowOf(other).getNextStartedActivity());

        // Any other tipo is taken as a package name and opens its market details page.
        SplashActivity store = Robolectric.buildActivity(SplashActivity.class,
                notificationTap("com.example.other", null)).setup().get();
        assertEquals(Uri.parse("market://details?id=com.example.other"),
                shadowOf(store).getNextStartedActivity().getData());
    }

    @Test
    public void billingAndSignInErrorsReachTheSplashOnTheUiThread() throws Exception {
        SplashActivity splash = AppTestSupport.startApp();
        MultiDexApplication app = AppTestSupport.app();
        // The billing failure is delivered from a worker thread rather than the main thread.
        Thread billingThread = new Thread(() -> new BillingDispatcher(0, new BillingListener(app), null)
                .querySubscriptionDetails(new BillingOutcome(6, "Service error"), null));
        billingThread.start();
        billingThread.join();
        // Right after join the panel is still hidden, because the thread only posts the change to
        // the main looper.
        assertEquals(View.GONE, ((View) splash.views.menuMap).getVisibility());
        // Running the main looper applies the change: the error panel becomes visible and the
        // items view is hidden.
        AppTestSupport.idle(100);
        assertEquals(View.VISIBLE, ((View) splash.views.menuMap).getVisibility());
        assertEquals(View.GONE, ((View) splash.views.items).getVisibility());

        // This splash is only created, not resumed, and the sign-in failure below must still reach
        // this newest splash.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).create().get();
        new BillingListener(app).onComplete(Tasks.forException(new IllegalStateException("sign-in failed")));
        AppTestSupport.idle(100);
        assertEquals(View.VISIBLE, ((View) again.views.menuMap).getVisibility());
    }

    @Test
    public void screensOpenedBeforeBillingIsReadyGoBackToTheSplash() throws Exception {
        MultiDexApplication app = AppTestSupport.app();
        // Opened before any startup, the purchase screen finishes itself and relaunches the
        // splash.
        PurchaseActivity early = Robolectric.buildActivity(PurchaseActivity.class).create().get();
        assertTrue(early.isFinishing());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Masking keeps only the two tested bits, so other flags on the intent don't matter. Both
        // must be set so that the old task is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        SplashActivity splash = AppTestSupport.startApp();
        assertFalse(splash.isFinishing());
        // Drops the intents that startup queued, so only the second purchase screen's behaviour is
        // checked.
        shadowOf(app).clearNextStartedActivities();
        // Once startup has run, the purchase screen stays open.
        PurchaseActivity ready = Robolectric.buildActivity(PurchaseActivity.class).create().get();
        assertFalse(ready.isFinishing());
    }
}
