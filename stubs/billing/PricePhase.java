// Stand-in for com.android.billingclient.api.ProductDetails.PricingPhase (Play Billing 7, not served
// here) under the field names BillingDispatcher uses: formattedPrice, priceMicros
// (= getPriceAmountMicros), currencyCode (= getPriceCurrencyCode), billingPeriod (ISO 8601, e.g. "P1W").
package billing;

public class PricePhase {
    public final String formattedPrice;
    public final long priceMicros;
    public final String currencyCode;
    public final String billingPeriod;
    public final int billingCycleCount;
    public final int recurrenceMode;

    public PricePhase(String formattedPrice, long priceMicros, String currencyCode, String billingPeriod, int billingCycleCount, int recurrenceMode) {
        this.formattedPrice = formattedPrice;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
        this.billingPeriod = billingPeriod;
        this.billingCycleCount = billingCycleCount;
        this.recurrenceMode = recurrenceMode;
    }

    @Override
    public String toString() {
        return "PricingPhase{" + formattedPrice + " (" + priceMicros + " " + currencyCode + ") per " + billingPeriod + "}";
    }
}
