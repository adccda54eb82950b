/*
 * Watches page loads in a WebView for one of two screens: the main CV screen (kind 0) or the
 * cover-letter preview (any other kind). Each error callback sets that screen's cvLoading or
 * loading flag to true and logs an error report. onPageFinished acts only while exiting, that flag
 * and the token flag are all false. Once an error has set the flag, a finished page does nothing
 * while it stays true. On a clean finish it sets the token flag, stops the ad and CV or letter
 * handlers, and posts TaskRunnable kind 4 or 8 on the screen's handler 2000 ms later.
 */
package app.ui.listeners;

import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.tasks.TaskRunnable;
import androidx.appcompat.app.AppCompatActivity;
import com.melbenia.resumecv.Carta.PreviewCoverLetterActivity;
import com.melbenia.resumecv.MainActivity;

public final class WebViewErrorClient extends WebViewClient {
    public final int kind;
    public final AppCompatActivity target;

    /**
     * The kind must match the host's class; the casts happen inside each callback, so a mismatch
     * appears at the first page event.
     */
    public WebViewErrorClient(AppCompatActivity activityHost, int i) {
        this.kind = i;
        this.target = activityHost;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Log.i("MyLog - MainActivity", "onPageFinished");
                MainActivity activity = (MainActivity) obj;
                // tokenReady makes this one-shot: onPageFinished can fire more than once for a
                // page, and later calls find it true and return.
                if (!activity.exiting && !activity.cvLoading && !activity.tokenReady) {
                    activity.tokenReady = true;
                    activity.stopAdHandler();
                    activity.stopCVHandler();
                    // TaskRunnable receives this client, not the activity, together with kind 4.
                    activity.cvHandler.postDelayed(new TaskRunnable(this, 4), 2000L);
                    return;
                }
                return;
            default:
                Log.i("MyLog - PreviewCoverLetter", "onPageFinished");
                PreviewCoverLetterActivity activity2 = (PreviewCoverLetterActivity) obj;
                // Same gate for the cover-letter preview, using loading and tokenFetched, with
                // letterHandler and TaskRunnable kind 8.
                if (!activity2.exiting && !activity2.loading && !activity2.tokenFetched) {
                    activity2.tokenFetched = true;
                    activity2.stopAdHandler();
                    activity2.stopLetterHandler();
                    activity2.letterHandler.postDelayed(new TaskRunnable(this, 8), 2000L);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Log.i("MyLog - MainActivity", "onReceivedError23");
                ((MainActivity) obj).cvLoading = true;
                com.bumptech.glide.d_2.logErrorReport();
                return;
            default:
                Log.i("MyLog - PreviewCoverLetter", "onReceivedError23");
                ((PreviewCoverLetterActivity) obj).loading = true;
                com.bumptech.glide.d_2.logErrorReport();
                return;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Log.i("MyLog - MainActivity", "onReceivedError");
                ((MainActivity) obj).cvLoading = true;
                webResourceError.getDescription().toString();
                com.bumptech.glide.d_2.logErrorReport();
                return;
            default:
                Log.i("MyLog - PreviewCoverLetter", "onReceivedError");
                ((PreviewCoverLetterActivity) obj).loading = true;
                webResourceError.getDescription().toString();
                com.bumptech.glide.d_2.logErrorReport();
                return;
        }
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Log.i("MyLog - MainActivity", "onReceivedHttpError " + webResourceResponse.getStatusCode());
                ((MainActivity) obj).cvLoading = true;
                webResourceResponse.getStatusCode();
                com.bumptech.glide.d_2.logErrorReport();
                return;
            default:
                Log.i("MyLog - PreviewCoverLetter", "onReceivedHttpError " + webResourceResponse.getStatusCode());
                ((PreviewCoverLetterActivity) obj).loading = true;
                webResourceResponse.getStatusCode();
                com.bumptech.glide.d_2.logErrorReport();
                return;
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Log.i("MyLog - MainActivity", "onReceivedSslError");
                ((MainActivity) obj).cvLoading = true;
                sslError.toString();
                com.bumptech.glide.d_2.logErrorReport();
                // cancel() rejects the certificate, so the load stops instead of going on past the
                // SSL error.
                sslErrorHandler.cancel();
                return;
            default:
                Log.i("MyLog - PreviewCoverLetter", "onReceivedSslError");
                ((PreviewCoverLetterActivity) obj).loading = true;
                sslError.toString();
                com.bumptech.glide.d_2.logErrorReport();
                sslErrorHandler.cancel();
                return;
        }
    }
}
