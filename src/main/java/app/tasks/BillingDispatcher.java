/*
 * Routes several unrelated callbacks through one class, where the int tag set in the constructor
 * picks which branch of each interface method runs. Each branch casts target and payload to
 * whatever it expects. As a database function it either purges events that reached 16 attempts,
 * recording them as dropped per transport, or loads a batch of events across priorities and
 * attaches their metadata. As guarded work it deletes uploaded events or records invalid-payload
 * drops. Acknowledgement callbacks save a purchase and advance the matching screen,
 * querySubscriptionDetails fills the application's product, offer and price fields and then starts
 * purchase queries, and the node visitor collects matching elements.
 */
package app.tasks;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import billing.BillingClientCore;
import billing.QueryPurchasesTask;
import app.ui.listeners.BillingListener;
import com.android.billingclient.api.Purchase;
import com.melbenia.resumecv.Curriculo.CurriculosActivity;
import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.PremiumNovo.ApprovedPurchaseModalActivity;
import com.melbenia.resumecv.PremiumNovo.ChangePurchaseSplashActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseAnnualPromoActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseWeekPromoActivity;
import com.melbenia.resumecv.PremiumNovo.SplashActivity;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import deferred.TaggedRunnable;
import eventstore.EventDatabase;
import eventstore.MetadataEntry;
import eventstore.StoreConfig;
import eventstore.StoredEvent;
import events.EventBuilder;
import metrics.DropReason;
import app.premium.handlers.SplashPurchaseListener;
import priority.EventPriority;
import transport.EventContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Callers must pair a tag with the interface method they invoke. Every method casts target and
 * payload without checking, so a mismatched tag fails with a ClassCastException.
 */
public final class BillingDispatcher implements guard.GuardedWork, eventstore.DatabaseFunction, billing.AcknowledgeCallback, org.jsoup.select.NodeVisitor {


    /**
     * Branch selector: apply uses 2 for the retry purge and any other value for batch loading.
     * execute uses 0 for deletion and any other value for drop counts. onAcknowledged handles 4,
     * 6, 12, 13 and 14, and every other value falls to the week-promo screen. The jsoup
     * constructor sets 16.
     */
    public final int tag;
    /**
     * Untyped operands whose real types depend on tag; for example, for apply with tag 2 the
     * target is the EventDatabase and the payload an SQL string, while otherwise the payload is
     * the EventContext being loaded.
     */
    public final Object target, payload;

    public BillingDispatcher(int tag, Object target, Object payload) {
        this.tag = tag;
        this.target = target;
        this.payload = payload;

    }

    @Override
    public Object apply(Object source) {
        switch (this.tag) {
            case 2:
                // Runs the payload statement first. It then counts, per transport, the events at
                // 16 or more attempts, and reports each count as dropped before those rows are
                // deleted; swapping the count and the delete would lose what gets reported.
                SQLiteDatabase db = (SQLiteDatabase) source;
                final EventDatabase eventStore = (EventDatabase) this.target;
                Objects.requireNonNull(eventStore);
                final String query = (String) this.payload;
                db.compileStatement(query).execute();
                Cursor cursor2 = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor2.moveToNext()) {
                        int count = cursor2.getInt(0);
                        String backendName = cursor2.getString(1);
                        eventStore.recordDroppedEvents(count, DropReason.MAX_RETRIES_REACHED, backendName);
                    }
                } finally {
                    // Closing in finally releases the cursor even if recording a drop throws,
                    // before the delete runs.
                    cursor2.close();
                }
                // Uses the same threshold of 16 as the count query; if the two differed, deleted
                // rows would go unreported or reported rows would remain.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            default:
                final SQLiteDatabase db2 = (SQLiteDatabase) source;
                final EventDatabase eventStore2 = (EventDatabase) this.target;
                Objects.requireNonNull(eventStore2);
                StoreConfig config = eventStore2.config;
                // The batch size caps the total across all priorities together, not each priority
                // separately.
                int limit = config.loadBatchSize;

                final EventContext requestContext2 = (EventContext) this.payload;
                // The requested priority is loaded first, so it takes as much of the batch as it
                // can fill before any other priority is considered.
                final ArrayList events2 = eventStore2.loadEvents(db2, requestContext2, limit);

                // Walks the remaining priorities in enum declaration order, skipping the one
                // already loaded.
                for (EventPriority priority : EventPriority.values()) {
                    if (priority == requestContext2.priority) {
                        continue;
                    }

                    // Remaining room in the batch: for example, a batch size of 100 with 70
                    // already loaded leaves 30 for the next priority. Once it reaches 0, the loop
                    // stops and later priorities are not queried.
                    int i = config.loadBatchSize - events2.size();
                    if (i <= 0) {
                        break;
                    }
                    events2.addAll(eventStore2.loadEvents(db2, requestContext2.withPriority(priority), i));
                }
                HashMap<Long, Set<MetadataEntry>> metadataById = new HashMap<Long, Set<MetadataEntry>>();
                // Builds a WHERE clause such as event_id IN (3,7,9) from the loaded ids, with a
                // comma after every id but the last, so one query fetches the metadata for the
                // whole batch.
                StringBuilder eventSB = new StringBuilder("event_id IN (");
                for (int i = 0; i < events2.size(); i++) {
                    eventSB.append(((StoredEvent) events2.get(i)).id);
                    if (i < events2.size() - 1) {
                        eventSB.append(',');
                    }
                }
                eventSB.append(')');
                String eventIds = eventSB.toString();
                Cursor cursor4 = db2.query("event_metadata", new String[]{"event_id", "name", "value"}, eventIds, null, null, null, null);
                try {
                    while (cursor4.moveToNext()) {
                        long eventId = cursor4.getLong(0);
                        // Groups metadata rows by event id, creating an event's set on its first
                        // row and adding to it on later rows.
                        Set<MetadataEntry> metadata = metadataById.get(eventId);
                        if (metadata == null) {
                            metadata = new HashSet<MetadataEntry>();
                            metadataById.put(eventId, metadata);
                        }
                        metadata.add(new MetadataEntry(cursor4.getString(1), cursor4.getString(2)));
                    }
                } finally {
                    cursor4.close();
                }

                // Replaces events in place through the list iterator, so batch order is kept.
                // Events with no metadata rows are left exactly as loaded.
                ListIterator<StoredEvent> it2 = events2.listIterator();
                while (it2.hasNext()) {

                    StoredEvent eventInternal = (StoredEvent) it2.next();
                    if (!metadataById.containsKey(eventInternal.id)) {
                        continue;
                    }

                    EventBuilder eventMetadataBuilder = eventInternal.event.toBuilder();
                    for (MetadataEntry m : (Set<MetadataEntry>) metadataById.get(eventInternal.id)) {

                        eventMetadataBuilder.addMetadata(m.name, m.value);

                    }
                    // Rebuilds the stored event with the same id and context, but with an event
                    // that now carries every collected metadata pair.
                    it2.set(new StoredEvent(eventInternal.id, eventInternal.context, eventMetadataBuilder.build()));

                }
                return events2;
        }
    }

    @Override
    public Object execute() {
        switch (this.tag) {
            case 0:
                // Deletes events by id after they are handled, building the id list with toIdList.
                // The emptiness check skips the statement when there is nothing to delete, so no
                // empty id list reaches the IN clause.
                UploadCoordinator uploader = (UploadCoordinator) this.target;
                EventDatabase sqLiteEventStore = (EventDatabase) uploader.eventStore;
                Objects.requireNonNull(sqLiteEventStore);
                Iterable<StoredEvent> eventInternals = (Iterable) this.payload;

                if (eventInternals.iterator().hasNext()) {
                    String l = "DELETE FROM events WHERE _id in " + EventDatabase.toIdList(eventInternals);
                    sqLiteEventStore.database().compileStatement(l).execute();
                }
                return null;
            default:
                // The payload maps a transport name to the number of events found with invalid
                // payloads. Each entry is recorded as a drop against that transport in the metrics
                // store.
                final UploadCoordinator uploader2 = (UploadCoordinator) this.target;
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.payload).entrySet()) {
                    // The Integer count is widened to long because recordDroppedEvents takes a
                    // long.
                    long count = ((Integer) entry.getValue()).intValue();
                    ((EventDatabase) uploader2.metricsStore).recordDroppedEvents(count, DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public void onAcknowledged(billing.BillingOutcome result) {
        // Only response code 0 acts; any other code leaves the purchase unsaved and nothing
        // happens. Each branch saves the purchase through PremiumStore, then moves its own screen
        // on and logs purchase events.
        switch (this.tag) {
            case  4: {
                final MultiDexApplication mainActivity = (MultiDexApplication)this.target;
                int responseCode4 = result.responseCode;
                switch (responseCode4) {
                    case 0:
                        Log.i("MyLog - MultiDexApplication","purchase acknowleged - agora voce é premium");
                        final Purchase purchase = (Purchase) this.payload;
                        premium.PremiumStore.savePurchase(mainActivity, purchase);
                        // Starting an activity from the application context needs
                        // FLAG_ACTIVITY_NEW_TASK, because there is no calling activity task to
                        // join.
                        Intent intent4 = new Intent(mainActivity.getApplicationContext(), ApprovedPurchaseModalActivity.class);
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainActivity.startActivity(intent4);
                        com.bumptech.glide.d_2.logPurchaseEvents(mainActivity,  purchase, false);
                        break;
                }

                break;
            }
            case  6: {
                final CurriculosActivity mainActivity = (CurriculosActivity)this.target;
                int responseCode6 = result.responseCode;
                switch (responseCode6) {
                    case 0:
                        Log.i("MyLog - Curriculos","purchase acknowleged - agora voce é premium");
                        final Purchase purchase = (Purchase) this.payload;
                        premium.PremiumStore.savePurchase(mainActivity, purchase);
                        // The screen change is posted through runOnUiThread, so view work runs on
                        // the main thread whichever thread delivers the acknowledgement.
                        mainActivity.runOnUiThread(new TaskRunnable(mainActivity, 14));
                        com.bumptech.glide.d_2.logPurchaseEvents(mainActivity,  purchase, false);
                        break;
                }
                break;
            }
            case  12: {
                final ChangePurchaseSplashActivity mainActivity = (ChangePurchaseSplashActivity)this.target;
                int responseCode12 = result.responseCode;
                switch (responseCode12) {
                    case 0:
                        Log.i("MyLog - ChangePurchaseSplashActivity","purchase acknowleged - agora voce é premium");
                        // Unlike the other branches, stored premium state is cleared before the
                        // new purchase is saved.
                        premium.PremiumStore.clear(mainActivity);
                        final Purchase purchase = (Purchase) this.payload;
                        premium.PremiumStore.savePurchase(mainActivity, purchase);
                        mainActivity.runOnUiThread(new premium.ChangePurchaseTask(mainActivity, 1));
                        com.bumptech.glide.d_2.logPurchaseEvents(mainActivity,  purchase, false);
                        break;
                }
                break;
            }
            case  13: {
                final PurchaseActivity mainActivity = (PurchaseActivity)this.target;
                int responseCode13 = result.responseCode;
                switch (responseCode13) {
                    case 0:
                        Log.i("MyLog - PurchaseActivity","purchase acknowleged - agora voce é premium");
                        final Purchase purchase = (Purchase) this.payload;
                        premium.PremiumStore.savePurchase(mainActivity, purchase);
                        // The plan switch chooses both the follow-up task (1 when checked, 2
                        // otherwise) and the flag passed to logPurchaseEvents, which is true only
                        // in the checked case.
                        if(mainActivity.binding.planSwitch.isChecked()) {
                            mainActivity.runOnUiThread(new premium.PurchaseTask(mainActivity, 1));
                            com.bumptech.glide.d_2.logPurchaseEvents(mainActivity,  purchase, true);
                        } else {
                            mainActivity.runOnUiThread(new premium.PurchaseTask(mainActivity, 2));
                            com.bumptech.glide.d_2.logPurchaseEvents(mainActivity,  purchase, false);
                        }
                        break;
                }

                break;
            }
            case 14: {
                final PurchaseAnnualPromoActivity mainActivity = (PurchaseAnnualPromoActivity)this.target;
                int responseCode14 = result.responseCode;
                switch (responseCode14) {
                    case 0:
                        Log.i("MyLog - PurchaseAnnualPromo","purchase acknowleged - agora voce é premium");
                        final Purchase purchase = (Purchase) this.payload;
                        premium.PremiumStore.savePurchase(mainActivity, purchase);
                        mainActivity.runOnUiThread(new premium.AnnualPromoTask(mainActivity, 1));
                        com.bumptech.glide.d_2.logPurchaseEvents(mainActivity,  purchase, false);
                        break;
                }

                break;
            }
            // Every tag not matched above, including an unexpected value, is treated as the
            // week-promo screen and cast accordingly.
            default: {
                final PurchaseWeekPromoActivity mainActivity = (PurchaseWeekPromoActivity)this.target;
                int responseCode15 = result.responseCode;
                switch (responseCode15) {
                    case 0:
                        Log.i("MyLog - PurchaseWeekPromo","purchase acknowleged - agora voce é premium");
                        final Purchase purchase = (Purchase) this.payload;
                        premium.PremiumStore.savePurchase(mainActivity, purchase);
                        mainActivity.runOnUiThread(new premium.WeekPromoTask(mainActivity, 1));
                        com.bumptech.glide.d_2.logPurchaseEvents(mainActivity,  purchase, false);
                        break;
                }

                break;
            }
        }

    }

    /**
     * On a non-zero response code it reports the error and stops. Otherwise it matches products to
     * the four configured ids, picks base, trial and promo offers, and writes their prices into
     * the application's fields. Once hasProductDetails holds, it starts in-app and subscription
     * purchase queries for the splash screen.
     */
    public void querySubscriptionDetails(billing.BillingOutcome responseCodeResult, products.ProductQueryResult list2) {

        // The target must be a BillingListener whose application is the MultiDexApplication that
        // holds every field written below.
        final BillingListener callback = (BillingListener) this.target;
        Log.i("MyLog - MultiDexApplication", "queryproductdetails subs");
        final MultiDexApplication mainActivity = (MultiDexApplication) callback.application;
        int responseCode = responseCodeResult.responseCode;
        switch (responseCode) {
            case 0:
                break;
            default:
                mainActivity.billingListener.onBillingError("response error code: " + responseCodeResult.responseCode);
                return;

        }
        // A product whose id equals several configured ids is stored in each matching field.
        // Products that match none are ignored, and a field keeps any earlier value when nothing
        // matches it.
        for(billing.ProductInfo subscriptionItem : (List<billing.ProductInfo>) list2.productList) {

            if(subscriptionItem.productId.equals(mainActivity.subscriptionId)) {
                mainActivity.weekSubscriptionProductDetails = subscriptionItem;
            }
            if(subscriptionItem.productId.equals(mainActivity.subscriptionBasePlanId)) {
                mainActivity.weekPromoSubscriptionProductDetails = subscriptionItem;
            }

            if(subscriptionItem.productId.equals(mainActivity.yearlySubscriptionId)) {
                mainActivity.yearSubscriptionProductDetails = subscriptionItem;
            }
            if(subscriptionItem.productId.equals(mainActivity.yearlyBasePlanId)) {
                mainActivity.yearPromoSubscriptionProductDetails = subscriptionItem;
            }
        }
        Log.i("MyLog - MultiDexApplication", "weekSubscriptionProductDetails: " + mainActivity.weekSubscriptionProductDetails);

        Log.i("MyLog - MultiDexApplication", "weekPromoSubscriptionProductDetails: " + mainActivity.weekPromoSubscriptionProductDetails);

        Log.i("MyLog - MultiDexApplication", "yearSubscriptionProductDetails: " + mainActivity.yearSubscriptionProductDetails);

        Log.i("MyLog - MultiDexApplication", "yearPromoSubscriptionProductDetails: " + mainActivity.yearPromoSubscriptionProductDetails);

        if(mainActivity.weekSubscriptionProductDetails != null) {
            Log.i("MyLog - MultiDexApplication", "setWeekSubscription");
            if(mainActivity.weekSubscriptionProductDetails.offers != null) {

                // An offer with a null offerId is taken as the base plan, and the first one found
                // is kept. The next loop separately looks for the configured trial offer by id.
                for(billing.SubscriptionOffer offer : (List<billing.SubscriptionOffer>) mainActivity.weekSubscriptionProductDetails.offers) {
                    String basePlanId = offer.offerId;
                    if(basePlanId==null) {
                        mainActivity.secondaryListener = offer;
                        break;
                    }
                }

                for(billing.SubscriptionOffer offer : (ArrayList<billing.SubscriptionOffer>) mainActivity.weekSubscriptionProductDetails.offers) {
                    String basePlanId = offer.offerId;
                    if(basePlanId !=null && basePlanId.equals(mainActivity.trialOfferId)) {
                        mainActivity.trialOffer = offer;
                        break;
                    }
                }

                // For the trial offer, each zero-priced phase sets counter and delimiter and each
                // paid phase sets monthlyPriceText. The base-plan block below overwrites
                // monthlyPriceText when a base plan exists.
                if(mainActivity.trialOffer != null) {
                    Log.i("MyLog - MultiDexApplication", "encontrou oferta trial");
                    for(billing.PricePhase x : (ArrayList<billing.PricePhase>) mainActivity.trialOffer.pricing.phases) {
                        Log.i("MyLog - MultiDexApplication", "PrincingPhase: " + x.formattedPrice);
                        if(x.priceMicros == 0){
                            // Free phase: the period holds the trial length at index 1 and its unit at index 2
                            String billingPeriod = x.billingPeriod;
                            // For example, a period of P3D gives counter 3 and delimiter D. If
                            // index 1 is not a digit, counter keeps its previous value while
                            // delimiter is still set.
                            if(Character.isDigit(billingPeriod.charAt(1))) {
                                mainActivity.counter = Character.getNumericValue(billingPeriod.charAt(1));
                                Log.i("MyLog - MultiDexApplication", "trial quantity: " + mainActivity.counter);
                            }
                            mainActivity.delimiter = billingPeriod.charAt(2);

                        } else {
                            mainActivity.monthlyPriceText = x.formattedPrice;
                        }
                    }
                }

                if(mainActivity.secondaryListener!=null){
                    Log.i("MyLog - MultiDexApplication", "encontrou plano basico");
                    // Only the first pricing phase of the base plan is read. Its priceMicros
                    // becomes firstTimestamp, the weekly price the yearly discount is measured
                    // against; this block runs before the year-promo block, so firstTimestamp is
                    // already set when the discount is computed.
                    mainActivity.purchaseOrderId = ((billing.PricePhase) mainActivity.secondaryListener.pricing.phases.get(0)).currencyCode;
                    mainActivity.monthlyPriceText = ((billing.PricePhase) mainActivity.secondaryListener.pricing.phases.get(0)).formattedPrice;
                    mainActivity.firstTimestamp = ((billing.PricePhase) mainActivity.secondaryListener.pricing.phases.get(0)).priceMicros;
                }else{
                    Log.i("MyLog - MultiDexApplication", "nao encontrou plano basico");
                    mainActivity.billingListener.onBillingError("weekOffer null");
                }

            }else {
                mainActivity.billingListener.onBillingError("weekSubscriptionProductDetails.getSubscriptionOfferDetail null");
            }
        }

        // The same base-plan search runs for the weekly promo product, filling the promo price
        // text and secondTimestamp from its first phase.
        if(mainActivity.weekPromoSubscriptionProductDetails != null) {
            Log.i("MyLog - MultiDexApplication", "setWeekPromoSubscription");
            if(mainActivity.weekPromoSubscriptionProductDetails.offers != null) {
                for(billing.SubscriptionOffer offer : (List<billing.SubscriptionOffer>) mainActivity.weekPromoSubscriptionProductDetails.offers) {
                    String basePlanId = offer.offerId;
                    if(basePlanId==null) {
                        mainActivity.quaternaryListener = offer;
                        break;
                    }
                }

                if(mainActivity.quaternaryListener!=null){
                    Log.i("MyLog - MultiDexApplication", "encontrou plano basico");
                    mainActivity.monthlyOfferPriceText = ((billing.PricePhase) mainActivity.quaternaryListener.pricing.phases.get(0)).formattedPrice;
                    mainActivity.secondTimestamp = ((billing.PricePhase) mainActivity.quaternaryListener.pricing.phases.get(0)).priceMicros;
                }else{
                    Log.i("MyLog - MultiDexApplication", "nao encontrou plano basico");
                    mainActivity.billingListener.onBillingError("weekPromoOffer null");
                }

            }else {
                mainActivity.billingListener.onBillingError("weekPromoSubscriptionProductDetails.getSubscriptionOfferDetails null");
            }
        }

        // For the yearly product, only the first phase's formatted price is kept.
        if(mainActivity.yearSubscriptionProductDetails != null) {
            Log.i("MyLog - MultiDexApplication", "setYearSubscription");
            if(mainActivity.yearSubscriptionProductDetails.offers != null) {
                for(billing.SubscriptionOffer offer : (List<billing.SubscriptionOffer>) mainActivity.yearSubscriptionProductDetails.offers) {
                    String basePlanId = offer.offerId;
                    if(basePlanId==null) {
                        mainActivity.yearOffer = offer;
                        break;
                    }
                }

                if(mainActivity.yearOffer!=null){
                    Log.i("MyLog - MultiDexApplication", "encontrou plano basico");
                    mainActivity.yearlyPriceText = ((billing.PricePhase) mainActivity.yearOffer.pricing.phases.get(0)).formattedPrice;
                    ((billing.PricePhase) mainActivity.yearOffer.pricing.phases.get(0)).getClass();

                }else{
                    Log.i("MyLog - MultiDexApplication", "nao encontrou plano basico");
                    mainActivity.billingListener.onBillingError("yearOffer null");
                }

            }else {
                mainActivity.billingListener.onBillingError("yearSubscriptionProductDetails.getSubscriptionOfferDetails null");
            }
        }

        // The yearly promo's first phase supplies the offer price text, currency code and price in
        // micros used for the discount.
        if(mainActivity.yearPromoSubscriptionProductDetails != null) {
            Log.i("MyLog - MultiDexApplication", "setYearPromoSubscription");
            if(mainActivity.yearPromoSubscriptionProductDetails.offers != null) {
                for(billing.SubscriptionOffer offer : (List<billing.SubscriptionOffer>) mainActivity.yearPromoSubscriptionProductDetails.offers) {
                    String basePlanId = offer.offerId;
                    if(basePlanId==null) {
                        mainActivity.quinaryListener = offer;
                        break;
                    }
                }

                if(mainActivity.quinaryListener!=null){
                    Log.i("MyLog - MultiDexApplication", "encontrou plano basico");
                    mainActivity.yearlyOfferPriceText = ((billing.PricePhase) mainActivity.quinaryListener.pricing.phases.get(0)).formattedPrice;
                    mainActivity.purchaseToken = ((billing.PricePhase) mainActivity.quinaryListener.pricing.phases.get(0)).currencyCode;

                    long amountPlus = mainActivity.yearPromoPriceAmount = ((billing.PricePhase) mainActivity.quinaryListener.pricing.phases.get(0)).priceMicros;

                    // Discount of the yearly promo against 52 weekly payments, in percent
                    long totalIfPriceUnchanged = (mainActivity.firstTimestamp * 52L);
                    // For example, a weekly price of 2,990,000 micros gives 155,480,000 for 52
                    // weeks. A promo of 59,990,000 then yields 95,490,000 / 155,480,000 × 100 =
                    // 61.4, which the int cast truncates to 61.
                    mainActivity.retryCount = (int) (((double) (totalIfPriceUnchanged - amountPlus) / totalIfPriceUnchanged) * 100);


                }else{
                    Log.i("MyLog - MultiDexApplication", "nao encontrou plano basico");
                    mainActivity.billingListener.onBillingError("yearPromoOffer null");
                }

            }else {
                mainActivity.billingListener.onBillingError("yearPromoSubscriptionProductDetails.getSubscriptionOfferDetails null");
            }
        }


        // Purchase queries start only when hasProductDetails holds; otherwise the listener gets a
        // single error. The billing listener is cast to SplashActivity, so this path requires the
        // splash screen to be the listener.
        if(mainActivity.hasProductDetails()) {
            SplashActivity splashActivity = (SplashActivity)mainActivity.billingListener;
            Log.i("MyLog - Splash", "onBillingStarted");
            // Stored premium state is cleared before either query is started.
            premium.PremiumStore.clear(splashActivity);

            // Query purchases with a 30 s timeout; without a result the listener gets the failure
            BillingClientCore inappClient = mainActivity.billingClient;
            SplashPurchaseListener inappListener = new SplashPurchaseListener(splashActivity, 1);
            // A null from executeAsync means no result will be delivered. The listener is then
            // told at once with the client's failure result, after the failure is logged under
            // code 9.
            if (BillingClientCore.executeAsync(new QueryPurchasesTask(inappClient, inappListener, "inapp"), 30000L,
                    new TaggedRunnable(inappClient, inappListener, 22, false), inappClient.callbackHandler(), inappClient.backgroundExecutor()) == null) {
                billing.BillingOutcome failure = inappClient.failedResult();
                inappClient.logFailure(9, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC, failure);
                inappListener.onPurchasesUpdated(failure, zzbt.zzk());
            }

            // The same query runs for subscriptions with a separate listener (2), so in-app and
            // subscription results arrive independently. Neither query waits for the other.
            BillingClientCore subsClient = mainActivity.billingClient;
            SplashPurchaseListener subsListener = new SplashPurchaseListener(splashActivity, 2);
            if (BillingClientCore.executeAsync(new QueryPurchasesTask(subsClient, subsListener, "subs"), 30000L,
                    new TaggedRunnable(subsClient, subsListener, 22, false), subsClient.callbackHandler(), subsClient.backgroundExecutor()) == null) {
                billing.BillingOutcome failure = subsClient.failedResult();
                subsClient.logFailure(9, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC, failure);
                subsListener.onPurchasesUpdated(failure, zzbt.zzk());
            }

        }else{
            // Reached when any product field the application checks is still missing after
            // matching.
            mainActivity.billingListener.onBillingError("response some productdetails null");
        }

    }

    @Override
    public void head(org.jsoup.nodes.Node node, int depth) {

        // Only elements are tested; text and other node types are skipped. Each element is
        // evaluated against its own root, and matches are appended in traversal order.
        if(node instanceof org.jsoup.nodes.Element) {
            org.jsoup.nodes.Element item = (org.jsoup.nodes.Element) node;
            if(((org.jsoup.select.Evaluator)this.target).matches((org.jsoup.nodes.Element) item.root(), item)) {
                ((org.jsoup.select.Elements)this.payload).add(item);
            }
        }
    }

    /**
     * Nothing is needed on leaving a node, because matching happens on entry.
     */
    @Override
    public void tail(org.jsoup.nodes.Node node, int depth) {

    }

    /**
     * Sets tag 16 for the node visitor. The root argument is not stored, because head derives the
     * root from each visited element.
     */
    public BillingDispatcher(org.jsoup.select.Evaluator matcher, org.jsoup.nodes.Element root, org.jsoup.select.Elements collected) {
        this.tag = 16;
        this.target = matcher;
        this.payload = collected;
    }
}
