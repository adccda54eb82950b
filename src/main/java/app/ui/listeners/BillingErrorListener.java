/*
 * Receives a billing error as a single message string.
 */
package app.ui.listeners;

public interface BillingErrorListener {
    void onBillingError(String message);
}
