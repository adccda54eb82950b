/*
 * Application-wide hub that starts the Sugar ORM context and a shared database-helper holder,
 * follows which activity is visible, sets up a billing client, and loads and shows an interstitial
 * ad. The activity lifecycle callbacks keep a count of started activities to derive the static
 * isForeground flag. They also point currentActivity at the most recently started or resumed
 * activity. Any activity other than SplashActivity that is created while billing is not ready
 * sends the app back to SplashActivity in a cleared task. Ad display depends on currentActivity,
 * isForeground and the "cannotRequestAds" flag, while handlePurchase acknowledges or records
 * completed purchases.
 */
package com.melbenia.resumecv;

import app.tasks.BillingDispatcher;

import app.ui.listeners.BillingErrorListener;
import app.ui.listeners.BillingListener;
import app.ui.listeners.AdLoadCallback;
import app.ui.listeners.CallbackHolder;
import app.ui.listeners.FullScreenListener;
import app.ui.listeners.PurchaseListener;
import listeners.PurchaseStateListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteClosable;
import android.os.Bundle;
import android.util.Log;

import androidx.emoji2.text.p_2;

import com.android.billingclient.api.Purchase;
import com.melbenia.resumecv.Carta.PreviewCoverLetterActivity;
import com.melbenia.resumecv.PremiumNovo.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.work.runner.BillingManager;

import database.DatabaseHelper;

import app.premium.handlers.PremiumHelper;

import java.util.Collections;
import java.util.WeakHashMap;

import m3.g_2;

import billing.ExtendedStoreClient;
import billing.OfferData;
import billing.ProductData;
import billing.StoreClient;

public class MultiDexApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * isChangingConfigurations of the last stopped activity; it keeps a rotation from counting as
     * leaving and re-entering the foreground.
     */
    public boolean isActivityChangingConfigurations = false;
    /**
     * Created in onCreate; every ad method reads its "cannotRequestAds" flag, and a true value
     * stops ad requests.
     */
    public BillingManager remoteConfig;
    public PurchaseStateListener purchaseListener;

    public StoreClient billingClient;
    /**
     * Started minus stopped activities: it goes from 0 to 1 on entering the foreground and back to
     * 0 on leaving.
     */
    public int activityReferences = 0;

    public String subscriptionId, subscriptionBasePlanId, yearlySubscriptionId, yearlyBasePlanId, trialOfferId;
    public char delimiter;
    public int counter;

    public String monthlyPriceText, monthlyOfferPriceText, yearlyPriceText, yearlyOfferPriceText;
    public long firstTimestamp, yearPromoPriceAmount, secondTimestamp;
    public PurchaseListener purchaseUpdateListener = new BillingListener(this);
    public BillingErrorListener billingListener = new BillingListener(this);

    /**
     * Here only their presence matters: onActivityCreated lets an activity proceed only when both
     * are non-null.
     */
    public String purchaseToken, purchaseOrderId;
    public int retryCount;
    /**
     * Static so it can be read without the instance; showAdIfReady shows an ad only while it is
     * true.
     */
    public static boolean isForeground;

    /**
     * Cleared only when that same activity stops or is destroyed, so an older activity stopping
     * after a newer one started leaves the newer one in place.
     */
    public Activity currentActivity;
    public ProductData weekSubscriptionProductDetails = null, weekPromoSubscriptionProductDetails = null, yearSubscriptionProductDetails = null, yearPromoSubscriptionProductDetails = null;
    public OfferData trialOffer = null, secondaryListener = null, yearOffer = null, quaternaryListener = null, quinaryListener = null;

    public InterstitialAd interstitialAd;
    /**
     * Set before the first attempt so that repeated loadInterstitialAd calls cannot start
     * overlapping loads.
     */
    public boolean isLoadingAd = false;

    public int adLoadAttempts = 0;

    @Override
    public final void onCreate() {
        Log.i("MyLog - MultiDexApplication", "onCreate");

        super.onCreate();
        remoteConfig = new BillingManager(this, 25);
        registerActivityLifecycleCallbacks(this);

        // Sugar ORM's records look their database up in Sugar's own context, started here.
        com.orm.SugarContext.init(this);
        // Registra o helper do banco de dados para acesso global
        CallbackHolder holder = new CallbackHolder(18);
        // The holder is assigned to the static instance only after both fields are set. The map
        // holds its keys weakly, so entries disappear once a key object is collected, and the
        // synchronized wrapper locks the map on each single call.
        holder.databaseHelper = new DatabaseHelper(this);
        holder.entityMap = Collections.synchronizedMap(new WeakHashMap<>());
        CallbackHolder.instance = holder;
    }

    @Override
    public final void onTerminate() {
        Log.i("MyLog - MultiDexApplication", "onTerminate");

        super.onTerminate();
        CallbackHolder holder = CallbackHolder.instance;
        if (holder != null) {
            DatabaseHelper helper = (DatabaseHelper) holder.databaseHelper;
            if (helper != null) {
                SQLiteClosable database;
                // Reads or opens the database under the helper's own lock, so another thread
                // cannot assign helper.database at the same time; the close itself happens outside
                // the lock.
                synchronized (helper) {
                    if (helper.database == null) {
                        helper.database = helper.getWritableDatabase();
                    }
                    database = helper.database;
                }
                database.close();
            }
        }
        // Sugar's context ends after the helper's database is closed. The platform does not call
        // onTerminate on production devices, so this cleanup runs only in emulated processes.
        com.orm.SugarContext.terminate();
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.i("MyLog - MultiDexApplication", "onActivityCreated " + activity.getLocalClassName());

        // The connection state is read under the client's lock. Only state 2, together with both
        // purchase fields set, lets the activity continue.
        StoreClient client = billingClient;
        if (client != null) {
            int connectionState;
            synchronized (client.lock) {
                connectionState = client.connectionState;
            }
            if (connectionState == 2 && purchaseToken != null && purchaseOrderId != null) {
                // já conectado
                return;
            }
        }
        // SplashActivity itself is never redirected, which stops this from looping; e.g. a
        // MainActivity created while billingClient is still null is finished, and SplashActivity
        // starts in a new, cleared task.
        if (!(activity instanceof SplashActivity)) {
            // caso fique com erro de dados de compra, reinicia o app na splash para fluxo padrão de compras
            Log.i("MyLog - MultiDexApplication", "restarting app");
            Intent it = new Intent(this, SplashActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(it);
            activity.finish();
        }

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Set on start as well as on resume, so an activity that is visible but not yet resumed
        // already counts as current.
        currentActivity = activity;

        Log.i("MyLog - MultiDexApplication", "onActivityStarted " + activity.getLocalClassName());

        Log.i("MyLog - MultiDexApplication", "activityReferences " + activityReferences);
        Log.i("MyLog - MultiDexApplication", "isActivityChangingConfigurations " + isActivityChangingConfigurations);

        // Pre-increment, so only the transition from 0 to 1 counts. On a rotation the stop records
        // true and takes the count from 1 to 0 without going to the background, then the restart
        // takes it from 0 to 1 and also skips, so isForeground stays true throughout.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            isForeground = true;
            System.out.println("app estado visivel");
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Log.i("MyLog - MultiDexApplication", "onActivityResumed " + activity.getLocalClassName());

        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Log.i("MyLog - MultiDexApplication", "onActivityPaused " + activity.getLocalClassName());
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.i("MyLog - MultiDexApplication", "onActivityStopped " + activity.getLocalClassName());

        if (currentActivity == activity) {
            currentActivity = null;
        }

        // Recorded before the decrement, so both the check below and the next onActivityStarted
        // see this activity's value.
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            isForeground = false;
            System.out.println("app estado background");
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.i("MyLog - MultiDexApplication", "onActivitySaveInstanceState " + activity.getLocalClassName());

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Log.i("MyLog - MultiDexApplication", "onActivityDestroyed " + activity.getLocalClassName());

        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * True only when all four price texts are present; any single null gives false.
     */
    public final boolean hasProductDetails() {
        if (monthlyPriceText != null && monthlyOfferPriceText != null && yearlyPriceText != null && yearlyOfferPriceText != null) {
            return true;
        } else {
            return false;
        }
    }

    public final void initBillingClient() {
        // The product, base plan and offer ids are fixed here, before the client is built and
        // connected.
        subscriptionId = "resume_premium_sub_5";
        subscriptionBasePlanId = "resume_premium_sub_5_p";
        yearlySubscriptionId = "resume_premium_sub_5_yearly";
        yearlyBasePlanId = "resume_premium_sub_5_yearly_p";
        trialOfferId = "trial-offer-5";
        Log.i("MyLog - MultiDexApplication", "initBillingClient");

        g_2 pendingPurchasesParams = new g_2();
        pendingPurchasesParams.a = true;

        // Inicializar Billing Client
        androidx.emoji2.text.f_2 builder = new androidx.emoji2.text.f_2(this);
        builder.c = new BillingListener(this);
        builder.a = pendingPurchasesParams;

        // Both fields were set to non-null values just above, so neither exception is thrown on
        // this path.
        if ((BillingListener) builder.c == null) {
            throw new IllegalArgumentException("Please provide a valid listener for" + " purchases updates.");
        } else if ((g_2) builder.a == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be" + " supported.");
        }

        StoreClient client;
        // The listener set above selects the first branch; builder's boolean check then picks
        // ExtendedStoreClient or StoreClient.
        if ((BillingListener) builder.c != null) {
            g_2 pendingPurchasesParams2 = (g_2) builder.a;
            BillingListener purchasesUpdatedListener = (BillingListener) builder.c;
            if (builder.a()) {
                client = new ExtendedStoreClient(pendingPurchasesParams2, this, purchasesUpdatedListener, builder);
            } else {
                client = new StoreClient(pendingPurchasesParams2, this, purchasesUpdatedListener, builder);
            }
        } else {
            g_2 pendingPurchasesParams3 = (g_2) builder.a;
            if (builder.a()) {
                client = new ExtendedStoreClient(pendingPurchasesParams3, this, builder);
            } else {
                client = new StoreClient(pendingPurchasesParams3, this, builder);
            }
        }

        // The field is assigned before startConnection, so onActivityCreated can already see the
        // client and read its connection state.
        billingClient = client;

        billingClient.startConnection(new BillingManager((Object) this, 24));
    }

    public final void loadInterstitialAd() {
        Log.i("MyLog - MultiDexApplication", "myAD: loadInterstitialAd");

        // A true flag returns without touching isLoadingAd or adLoadAttempts.
        if (remoteConfig.getBoolean("cannotRequestAds")) {
            return;
        }
        // Does nothing while an ad is already held or a load is in progress; adLoadAttempts goes
        // back to 0 only when a fresh load begins.
        if (interstitialAd == null && !isLoadingAd) {
            isLoadingAd = true;
            adLoadAttempts = 0;
            attemptToLoadAd();
        }
    }

    public final void attemptToLoadAd() {
        Log.i("MyLog - MultiDexApplication", "myAD: attemptToLoadAd");

        // Checks the flag again and clears isLoadingAd on the way out, so a later
        // loadInterstitialAd can start over.
        if (remoteConfig.getBoolean("cannotRequestAds")) {
            isLoadingAd = false;
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();

        String adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        // The result arrives asynchronously in AdLoadCallback; nothing in this method sets
        // interstitialAd or clears isLoadingAd.
        InterstitialAd.load(getApplicationContext(), adUnitId, adRequest, new AdLoadCallback(this, 0));


    }


    /**
     * Returns without running r when there is no current activity, when it is neither MainActivity
     * nor PreviewCoverLetterActivity, or when it is finishing; e.g. called while SplashActivity is
     * current, r never runs.
     */
    public final void showAdIfReady(Activity activity, Runnable r) {
        Log.i("MyLog - MultiDexApplication", "myAD: showAdIfReady");

        if (currentActivity == null) {
            return;
        }

        if (!(currentActivity instanceof MainActivity) && !(currentActivity instanceof PreviewCoverLetterActivity)) {
            return;
        }

        if (currentActivity.isFinishing()) {
            return;
        }

        // With ads turned off, r runs at once instead of waiting on an ad.
        if (remoteConfig.getBoolean("cannotRequestAds")) {
            r.run();
            return;
        }
        // r goes to FullScreenListener, so once an ad is shown, running r is left to that
        // callback. The ad is shown on the activity passed in, not on currentActivity. When
        // isForeground is false, neither the ad nor r runs here.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenListener(this, r));
            if (isForeground) {
                Log.i("MyLog - MultiDexApplication", "adShow");
                interstitialAd.setImmersiveMode(true);
                interstitialAd.show(activity);
            }
        } else {
            r.run();
        }
    }

    /**
     * Static and given the application explicitly. Only the PURCHASED state is handled; a purchase
     * in any other state returns without any action.
     */
    public static void handlePurchase(MultiDexApplication multiDexApplication, Purchase purchase) {
        Log.i("MyLog - MultiDexApplication", "defaultPurchaseHandler");

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            Log.i("MyLog - MultiDexApplication", "compra purchased");

            // compra completada e paga
            if (!purchase.isAcknowledged()) {
                Log.i("MyLog - MultiDexApplication", "compra sem ack");

                // se compra não foi acknowledged, faz o ack
                String purchaseToken = purchase.getPurchaseToken();
                // A null token throws IllegalArgumentException out of handlePurchase before any
                // request is sent.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                p_2 acknowledgePurchaseParams = new p_2(2);
                acknowledgePurchaseParams.b = purchaseToken;
                // The purchase goes to BillingDispatcher along with the acknowledgement result;
                // this branch does not call savePurchase itself.
                multiDexApplication.billingClient.acknowledgePurchase(acknowledgePurchaseParams, new BillingDispatcher(4, multiDexApplication, purchase));
            } else {
                // se compra já foi acknowledged, é porque foi feita previamente
                Log.i("MyLog - MultiDexApplication", "purchase j\u00e1 estava acknowledged - voce \u00e9 premium");
                // An already acknowledged purchase is recorded directly, without contacting the
                // billing client.
                PremiumHelper.savePurchase(multiDexApplication, purchase);
            }
        }
    }


}
