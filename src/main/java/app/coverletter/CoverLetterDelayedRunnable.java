package app.coverletter;

import com.melbenia.resumecv.Carta.PreviewCoverLetterActivity;

/** The cover-letter preview's delayed steps under the name the AI tasks use: see PreviewTask. */
public class CoverLetterDelayedRunnable extends PreviewTask {
    public CoverLetterDelayedRunnable(PreviewCoverLetterActivity activity, int kind) {
        super(activity, kind);
    }
}
