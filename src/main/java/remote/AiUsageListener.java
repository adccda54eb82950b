package remote;

import app.remote.CompletionListener;

/**
 * The "AI reply typed in" callback (app.remote.CompletionListener) under the name and method the
 * objective and summary editor uses: its recordAiUsage restores the AI controls and counts the AI use.
 */
public interface AiUsageListener extends CompletionListener {
    void recordAiUsage();

    @Override
    default void onComplete() {
        recordAiUsage();
    }
}
