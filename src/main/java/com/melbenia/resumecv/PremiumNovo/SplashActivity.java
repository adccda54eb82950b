/*
 * Shows the launch screen, then decides where to send the user. onCreate binds the layout,
 * registers the activity as the application's purchase and billing listener and creates a
 * BillingManager. It then does one of three things: shows a fallback layout when d_2.isSupported
 * is false, opens a link or store page named in the launch intent's extras, or starts a
 * BackgroundTask on a new thread. Calls to onTaskCompleted are counted, and the second one calls
 * startApp, which picks the next activity from the premium state and stored billing values.
 */
package com.melbenia.resumecv.PremiumNovo;

import com.melbenia.resumecv.R;

import app.work.runner.BillingManager;
import app.ui.listeners.BillingErrorListener;
import listeners.BillingListener;
import app.ui.listeners.PurchaseListener;
import app.ui.listeners.SplashResultHandler;
import app.premium.handlers.PremiumHelper;
import app.premium.handlers.SplashClickListener;
import app.premium.handlers.SplashPurchaseListener;
import tasks.ActivityRunnable;
import androidx.appcompat.app.AppCompatActivity;
import views.ViewBinder;
import work.BackgroundTask;
import app.ui.ActionModeCallbackWrapper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.d_2;
import com.melbenia.resumecv.Curriculo.CurriculosActivity;
import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.Onboarding.OnboardingActivity;

public class SplashActivity extends AppCompatActivity implements BillingListener, PurchaseListener, BillingErrorListener {
    /** Constant 0 that the screen's listeners read. */
    public static final int defaultValue = 0;
    public static final int $r8$clinit = 0;

    /**
     * Created in onCreate with this activity and 25; startApp reads its stored boolean and int
     * values to choose the next screen.
     */
    public BillingManager billing;
    /**
     * Holds the four bound views: callback is the button, context the logo image, and items and
     * menuMap the two linear layouts swapped when d_2.isSupported is false.
     */
    public ActionModeCallbackWrapper views;
    public MultiDexApplication app;
    /**
     * Stays null when onCreate returns early on the d_2.isSupported branch, which is why startApp
     * checks it before cancelling.
     */
    public Animation logoAnimation;
    /**
     * Counts calls to onTaskCompleted; only that synchronized method changes it.
     */
    public int tasksCompleted = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so it can be handed to setContentView as the root layout.
        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        ActionModeCallbackWrapper bound = null;
        // missingId always holds the ID of the view being looked up, so a failed lookup is named
        // in the exception below; for example, a found button but a missing logo leaves missingId
        // at the logo's ID.
        int missingId = 2131230885;
        Button button = (Button) ViewBinder.findChildViewById(root, 2131230885);
        if (button != null) {
            missingId = 2131231100;
            ImageView logo = (ImageView) ViewBinder.findChildViewById(root, 2131231100);
            if (logo != null) {
                missingId = 2131231130;
                LinearLayout content = (LinearLayout) ViewBinder.findChildViewById(root, 2131231130);
                if (content != null) {
                    missingId = 2131231159;
                    LinearLayout offline = (LinearLayout) ViewBinder.findChildViewById(root, 2131231159);
                    if (offline != null) {
                        // The wrapper is built only when all four views exist, so a null bound
                        // means one lookup failed.
                        bound = new ActionModeCallbackWrapper();
                        bound.callback = button;
                        bound.context = logo;
                        bound.items = content;
                        bound.menuMap = offline;
                    }
                }
            }
        }
        if (bound == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        views = bound;
        setContentView((LinearLayout) root);
        app = (MultiDexApplication) getApplication();
        // The application object holds this activity as both listeners, set before billing starts
        // so callbacks routed through the application reach this screen.
        app.purchaseListener = this;
        app.billingListener = this;
        Log.i("MyLog - Splash", "oncreate");
        billing = new BillingManager(this, 25);
        // When the check fails, the items layout is hidden, the menuMap layout shown and the
        // button given a SplashClickListener; returning here skips the animation, the extras
        // handling and the background task.
        if (!d_2.isSupported(this)) {
            ((LinearLayout) views.items).setVisibility(View.GONE);
            ((LinearLayout) views.menuMap).setVisibility(View.VISIBLE);
            ((Button) views.callback).setOnClickListener(new SplashClickListener(this, 0));
            return;
        }
        if (!getPackageName().equals("com.example.resumecv")) finish();

        logoAnimation = AnimationUtils.loadAnimation(this, com.melbenia.resumecv.R.anim.splash_logo);
        ((ImageView) views.context).setAnimation(logoAnimation);

        // A 'tipo' string in the extras means a link is to be opened: the value 'site' opens the
        // URL in the 'site' extra, and any other value is used as an app package name. The
        // background task is started only when 'tipo' is absent.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("tipo") != null) {
            if (getIntent().getExtras().getString("tipo").equals("site")) {
                String url = getIntent().getExtras().getString("site");
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                // Only http and https URLs are opened; any other scheme, or none, starts nothing.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    Intent i =
                            new Intent(Intent.ACTION_VIEW, uri);
                    i.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(i);
                }
            } else {
                String appPackageName = getIntent().getExtras().getString("tipo");
                try {
                    Intent i =
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + appPackageName));
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    Intent i =
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                            + appPackageName));
                    startActivity(i);
                }
            }
        } else {
            Log.i("MyLog - Splash", "verificarItem");
            SplashResultHandler sr = new SplashResultHandler();
            // The task gets this activity and the result handler; the handler's holder and next
            // fields are filled before Thread.start, so the new thread sees them when it runs.
            BackgroundTask v = new BackgroundTask(2, this, sr);
            sr.holder = new SplashPurchaseListener(this, 0);
            sr.next = new SplashResultHandler();
            (new Thread(v)).start();
        }
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards everything the framework just saved, including view and
        // fragment state, so a recreated activity starts from scratch; any exception from clearing
        // is ignored.
        try {
            outState.clear();
        } catch (Exception e) {

        }
    }

    @Override
    public final void onPurchase(Purchase purchase) {

    }

    /**
     * Synchronized because calls may come from the background thread and the UI thread. The count
     * must equal exactly 2: the first call only increments, the second calls startApp, and any
     * later call passes the check without starting the app again.
     */
    public final synchronized void onTaskCompleted() {
        Log.i("MyLog - Splash", "onTaskCompleted " + tasksCompleted);
        tasksCompleted++;
        if (tasksCompleted == 2) {
            startApp();
        }
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onBillingError(String msg) {
        Log.i("MyLog - Splash", "onBillingError " + msg);
        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise, so this works wherever the billing error is reported.
        runOnUiThread(new ActivityRunnable(this, 3));
    }

    // FUNÇÃO PARA CHECAR AS COMPRAS
    public final void startApp() {
        Log.i("MyLog - Splash", "startApp");

        Log.i("MyLog - Splash", "appVisivel: " + MultiDexApplication.isForeground);
        // Stops the logo animation before moving on; the null check covers the path where no
        // animation was loaded.
        if (logoAnimation != null) {
            logoAnimation.cancel();
        }
        Intent i;
        // Nothing is started while the application is not in the foreground, and this method does
        // not finish the activity in either case.
        if (MultiDexApplication.isForeground) {
            if (PremiumHelper.hasPremium(this)) {
                Log.i("MyLog - Splash", "é premium");
                // Premium users holding any of the five listed flags go to
                // ChangePurchaseSplashActivity with the 'splash' extra, after 'splashChange' is
                // saved as the last action; other premium users go straight to CurriculosActivity.
                if (billing.getBoolean("premiumSub4") || billing.getBoolean("premiumSub4P") || billing.getBoolean("premiumSub5") || billing.getBoolean("premiumSub5P") || billing.getBoolean("teste4")) {
                    d_2.saveLastAction(this, "splashChange");
                    i = new Intent(SplashActivity.this, ChangePurchaseSplashActivity.class);
                    i.putExtra("splash", true);
                } else {
                    i = new Intent(SplashActivity.this, CurriculosActivity.class);
                }
            } else {
                Log.i("MyLog - Splash", "não é premium");
                // A stored 'vezesAppAberto' above 0 sends non-premium users to PurchaseActivity
                // with the 'splash' extra, after 'splash' is saved as the last action; 0 or less
                // sends them to OnboardingActivity.
                if (billing.getInt("vezesAppAberto") > 0) {
                    d_2.saveLastAction(this, "splash");
                    i = new Intent(SplashActivity.this, PurchaseActivity.class);
                    i.putExtra("splash", true);
                } else {
                    i = new Intent(SplashActivity.this, OnboardingActivity.class);
                }
            }
            startActivity(i);
        }
    }
}
