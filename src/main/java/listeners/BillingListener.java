package listeners;

/** The splash's billing-start role (see PurchaseStateListener), under the name SplashActivity implements. */
public interface BillingListener extends PurchaseStateListener {
}
