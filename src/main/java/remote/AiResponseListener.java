package remote;

import app.remote.CompletionListener;

/**
 * The "AI reply typed in" callback (app.remote.CompletionListener) under the name and method the
 * experience editor uses: its onAiResponse restores the AI controls and counts the AI use.
 */
public interface AiResponseListener extends CompletionListener {
    void onAiResponse();

    @Override
    default void onComplete() {
        onAiResponse();
    }
}
