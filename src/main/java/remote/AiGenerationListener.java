package remote;

import app.remote.CompletionListener;

/**
 * The "AI reply typed in" callback (app.remote.CompletionListener) under the name and method the
 * education editor uses: its beginAiGeneration restores the AI controls and counts the AI use.
 */
public interface AiGenerationListener extends CompletionListener {
    void beginAiGeneration();

    @Override
    default void onComplete() {
        beginAiGeneration();
    }
}
