package listeners;

/**
 * Listener type that CustomSpinner.setSpinnerEventsListener accepts. The spinner keeps no listener
 * and calls none, so the type declares nothing.
 */
public interface SpinnerEventsListener {
}
