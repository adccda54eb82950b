package app.remote;

/**
 * Told when an AI reply has been typed into its field (ActivityUtils.typeText ends by calling
 * onComplete). The AI editor screens implement it to restore their AI controls.
 */
public interface CompletionListener {
    void onComplete();
}
