// Part of the Play Billing stand-in (Play Billing 7 is not served here): the small product catalog the
// stand-in store serves, i.e. what the app's Play Console listing would hold. Four weekly/yearly
// subscriptions with their base plans and the weekly trial offer, the ids MultiDexApplication asks for.
// Prices are kept in micros with their currency; formattedPrice is made from them with the device
// locale when the details are served, as Play formats prices for the buyer. As with Play Billing, the
// offer and phase lists handed out are ArrayLists (BillingDispatcher casts them to ArrayList).
package billing;

import com.android.billingclient.api.BillingClient;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public final class StoreCatalog {
    /** ProductDetails.RecurrenceMode */
    static final int INFINITE_RECURRING = 1, FINITE_RECURRING = 2;

    /** One pricing phase: price in micros, ISO 8601 period, cycle count, recurrence mode. */
    static final class Phase {
        final long priceMicros;
        final String billingPeriod;
        final int cycles;
        final int recurrenceMode;

        Phase(long priceMicros, String billingPeriod, int cycles, int recurrenceMode) {
            this.priceMicros = priceMicros;
            this.billingPeriod = billingPeriod;
            this.cycles = cycles;
            this.recurrenceMode = recurrenceMode;
        }
    }

    /** A base plan (offerId null) or an offer on a base plan. */
    static final class Plan {
        final String basePlanId;
        final String offerId;
        final List<String> tags;
        final Phase[] phases;

        Plan(String basePlanId, String offerId, List<String> tags, Phase... phases) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.tags = tags;
            this.phases = phases;
        }
    }

    static final class Product {
        final String productId;
        final String productType;
        final String title;
        final String currency;
        final Plan[] plans;

        Product(String productId, String productType, String title, String currency, Plan... plans) {
            this.productId = productId;
            this.productType = productType;
            this.title = title;
            this.currency = currency;
            this.plans = plans;
        }
    }

    static final List<Product> PRODUCTS = Collections.unmodifiableList(java.util.Arrays.asList(
            new Product("resume_premium_sub_5", BillingClient.ProductType.SUBS, "Premium (weekly)", "USD",
                    new Plan("weekly", null, Collections.<String>emptyList(),
                            new Phase(4_990_000L, "P1W", 0, INFINITE_RECURRING)),
                    new Plan("weekly", "trial-offer-5", Collections.singletonList("trial"),
                            new Phase(0L, "P3D", 1, FINITE_RECURRING),
                            new Phase(4_990_000L, "P1W", 0, INFINITE_RECURRING))),
            new Product("resume_premium_sub_5_p", BillingClient.ProductType.SUBS, "Premium (weekly, promotion)", "USD",
                    new Plan("weekly-promo", null, Collections.<String>emptyList(),
                            new Phase(2_990_000L, "P1W", 0, INFINITE_RECURRING))),
            new Product("resume_premium_sub_5_yearly", BillingClient.ProductType.SUBS, "Premium (yearly)", "USD",
                    new Plan("yearly", null, Collections.<String>emptyList(),
                            new Phase(99_990_000L, "P1Y", 0, INFINITE_RECURRING))),
            new Product("resume_premium_sub_5_yearly_p", BillingClient.ProductType.SUBS, "Premium (yearly, promotion)", "USD",
                    new Plan("yearly-promo", null, Collections.<String>emptyList(),
                            new Phase(59_990_000L, "P1Y", 0, INFINITE_RECURRING)))));

    private StoreCatalog() {
    }

    static Product find(String productId) {
        for (Product product : PRODUCTS) {
            if (product.productId.equals(productId)) {
                return product;
            }
        }
        return null;
    }

    /** The opaque token Play hands out for an offer; launchBillingFlow checks it against the catalog. */
    static String offerToken(Product product, Plan plan) {
        return product.productId + "/" + plan.basePlanId + (plan.offerId == null ? "" : "/" + plan.offerId);
    }

    /** ProductDetails for a catalog product, with prices formatted for the current locale. */
    static ProductInfo details(Product product) {
        List<SubscriptionOffer> offers = null;
        if (BillingClient.ProductType.SUBS.equals(product.productType)) {
            offers = new ArrayList<>();
            for (Plan plan : product.plans) {
                List<PricePhase> phases = new ArrayList<>();
                for (Phase phase : plan.phases) {
                    phases.add(new PricePhase(format(phase.priceMicros, product.currency), phase.priceMicros,
                            product.currency, phase.billingPeriod, phase.cycles, phase.recurrenceMode));
                }
                offers.add(new SubscriptionOffer(plan.basePlanId, plan.offerId, offerToken(product, plan), plan.tags,
                        new PricingPhases(phases)));
            }
        }
        return new ProductInfo(product.productId, product.productType, product.title + " (Resume)", product.title, offers);
    }

    /** A free phase (a trial) is shown as "Free", as Play shows it. */
    static String format(long priceMicros, String currency) {
        if (priceMicros == 0) {
            return "Free";
        }
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.getDefault());
        formatter.setCurrency(Currency.getInstance(currency));
        return formatter.format(priceMicros / 1_000_000.0);
    }
}
