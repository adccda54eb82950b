package Y1;

/** The listener under the package name some screens import: see app.ui.listeners.BillingErrorListener. */
public interface BillingErrorListener extends app.ui.listeners.BillingErrorListener {
}
