package Y1;

/** The listener under the package name some screens import: see app.ui.listeners.PurchaseListener. */
public interface PurchaseListener extends app.ui.listeners.PurchaseListener {
}
