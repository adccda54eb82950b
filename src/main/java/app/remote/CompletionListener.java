package app.remote;

/**
 * Told when an AI reply has been typed into its field (ActivityUtils.typeText ends by calling
 * onComplete). The editor screens name their handler differently; remote.AiUsageListener,
 * AiRequestCallback, AiGenerationListener and AiResponseListener extend this interface and hand
 * onComplete to their own method.
 */
public interface CompletionListener {
    void onComplete();
}
