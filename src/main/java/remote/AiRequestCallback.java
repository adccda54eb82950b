package remote;

import app.remote.CompletionListener;

/**
 * The "AI reply typed in" callback (app.remote.CompletionListener) under the name and method the
 * certificate editor uses: its onAiRequestStarted restores the AI controls and counts the AI use.
 */
public interface AiRequestCallback extends CompletionListener {
    void onAiRequestStarted();

    @Override
    default void onComplete() {
        onAiRequestStarted();
    }
}
