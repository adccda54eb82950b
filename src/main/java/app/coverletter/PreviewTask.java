package app.coverletter;

import android.util.Log;

import com.melbenia.resumecv.Carta.PreviewCoverLetterActivity;

/**
 * Delayed steps of the cover-letter preview, by kind, as MainDelayedRunnable does for the résumé:
 * <ul>
 * <li>0: (free users, once the letter is ready) shows an interstitial ad, then the letter (5);</li>
 * <li>1, 2: the letter has not loaded 5 s after the previous attempt: loads it again and checks
 * back 5 s later;</li>
 * <li>3: the third attempt failed too: the error is logged and the no-internet dialog shown, which
 * first runs kind 4;</li>
 * <li>4: stops the pending retries;</li>
 * <li>5: shows the letter.</li>
 * </ul>
 * A loaded page (WebViewErrorClient) stops the retries. Nothing runs once the screen is leaving.
 */
public class PreviewTask implements Runnable {
    public final PreviewCoverLetterActivity activity;
    public final int kind;

    public PreviewTask(PreviewCoverLetterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PreviewCoverLetterActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (!activity.exiting) {
                    activity.app.showAdIfReady(activity, new PreviewTask(activity, 5));
                }
                return;
            case 1:
                if (activity.exiting) {
                    return;
                }
                Log.i("MyLog - PreviewCoverLetter", "segunda tentativa");
                activity.loadLetter();
                activity.letterHandler.postDelayed(new PreviewTask(activity, 2), 5000L);
                return;
            case 2:
                if (activity.exiting) {
                    return;
                }
                Log.i("MyLog - PreviewCoverLetter", "terceira tentativa");
                activity.loadLetter();
                activity.letterHandler.postDelayed(new PreviewTask(activity, 3), 5000L);
                return;
            case 3:
                if (activity.exiting) {
                    return;
                }
                Log.i("MyLog - PreviewCoverLetter", "as 3 tentativas falharam");
                com.bumptech.glide.d_2.logErrorReport();
                com.bumptech.glide.d_2.showNoInternetDialog(activity, activity.binding.layoutRoot,
                        new PreviewTask(activity, 4));
                return;
            case 4:
                activity.stopLetterHandler();
                return;
            default:
                activity.showLetter();
                return;
        }
    }
}
