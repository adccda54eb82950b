package callbacks;

import android.util.Log;

import app.remote.ErrorCallback;

import com.bumptech.glide.d_2;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Score.ResumeScoreActivity;

/**
 * Receiver of the résumé score request of a ResumeScoreActivity. The answer (JSON with
 * "pontuacao_final" and "sugestoes") is kept as the résumé's score cache, so the next visit shows it
 * without a request, and shown. A failed request hides the loading panel behind the app's
 * no-internet dialog. Answers may come on a worker thread, so both go to the UI thread.
 */
public final class ScoreRequestCallback implements ErrorCallback {
    public final ResumeScoreActivity activity;

    public ScoreRequestCallback(ResumeScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String text) {
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            Curriculo curriculo = activity.curriculo;
            curriculo.setScoreCache(text);
            curriculo.save();
            activity.showScore(text);
        });
    }

    @Override
    public void onError(String message) {
        Log.i("MyLog - ResumeScore", "score error: " + message);
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            d_2.logErrorReport();
            d_2.showNoInternetDialog(activity, activity.binding.loadingLayout,
                    () -> activity.binding.animationView.cancelAnimation());
        });
    }
}
