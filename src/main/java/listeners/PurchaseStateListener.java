package listeners;

/**
 * Type of MultiDexApplication.purchaseListener: the screen that is waiting for the billing start
 * (the splash). Nothing calls it through this type; the purchase queries reach the splash directly.
 */
public interface PurchaseStateListener {
}
