package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.tasks.ActivityTask;
import app.work.runner.BillingManager;

import com.melbenia.resumecv.R;

import dialogs.AlertDialogBuilder;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One holder class for several uses, picked by kind:
 * <ul>
 * <li>0: the rating prompt of a screen. context is the activity, billing (also manager) the
 * preferences wrapper holding "avaliou". showRating() asks whether the user enjoys the app: yes
 * leads to the rate-or-later dialog, no to the comment dialog (RatingDialogClickListener 0 / 1).
 * start() does the same unless the app was already rated.</li>
 * <li>1 and 2: the answer of an AI request for the objective (1) or the summary (2) screen, whose
 * activity is owner (also target). The text or the error goes to the screen on its UI thread
 * through ActivityTask 6 / 7 (objective) or 10 / 9 (summary).</li>
 * <li>3: the OkHttp callback of the résumé score request; owner is the score screen's result
 * sink, which gets the reply body or the error message on the UI thread of activity.</li>
 * <li>18: the database context of the application (databaseHelper, entityMap), published as
 * instance.</li>
 * </ul>
 */
public final class CallbackHolder implements Callback, app.remote.ErrorCallback, pdf.PdfExporter.Callback {
    public static CallbackHolder instance;

    public final int kind;
    public final Object context;
    public final Object billing;
    public final Object manager;
    public final Object owner;
    public final Object target;
    public final Activity activity;
    public Object databaseHelper;
    public Map entityMap;

    /** Kind 0: the rating prompt of the activity. */
    public CallbackHolder(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.context = activity;
        this.owner = activity;
        this.target = activity;
        this.billing = new BillingManager(activity, 25);
        this.manager = this.billing;
    }

    /** Kinds 1, 2 and 3: the answer of a request made for owner from activity. */
    public CallbackHolder(int kind, Object owner, Activity activity) {
        this.kind = kind;
        this.owner = owner;
        this.target = owner;
        this.activity = activity;
        this.context = activity;
        this.billing = null;
        this.manager = null;
    }

    /** Kind 5: the cover-letter PDF of owner (a PreviewCoverLetterActivity) is being written to fileName. */
    public String fileName;

    public CallbackHolder(int kind, Object owner, String fileName) {
        this.kind = kind;
        this.owner = owner;
        this.target = owner;
        this.activity = (Activity) owner;
        this.context = owner;
        this.billing = null;
        this.manager = null;
        this.fileName = fileName;
    }

    /**
     * Kind 5: the cover-letter PDF is written. It becomes the letter screen's file, and its pages go
     * to the screen as images through ActivityTask 15 (which reads the screen back as owner).
     */
    @Override
    public final void onPdfWritten(java.io.File file) {
        com.melbenia.resumecv.Carta.PreviewCoverLetterActivity letterActivity = (com.melbenia.resumecv.Carta.PreviewCoverLetterActivity) this.owner;
        letterActivity.pdfFile = file;
        letterActivity.pdfBusy = false;
        completion.PdfPages.post(letterActivity, file, this, 15);
        // The letter is ready: premium users see it at once, free users after the interstitial
        // (PreviewTask 0); a screen in the background shows it from onResume.
        letterActivity.readyToShow = true;
        if (letterActivity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)
                && !letterActivity.letterShown) {
            if (app.premium.handlers.PremiumHelper.hasPremium(letterActivity)) {
                letterActivity.showLetter();
            } else {
                new app.coverletter.PreviewTask(letterActivity, 0).run();
            }
        }
    }

    /** Kind 18: the database context; the application fills databaseHelper and entityMap. */
    public CallbackHolder(int kind) {
        this.kind = kind;
        this.owner = null;
        this.target = null;
        this.activity = null;
        this.context = null;
        this.billing = null;
        this.manager = null;
    }

    /** Shows the rating prompt unless the user already rated the app. */
    public final void start() {
        if (!((BillingManager) this.billing).getBoolean("avaliou")) {
            showRating();
        }
    }

    /** The first rating dialog: "Enjoying the app?" yes / no. */
    public final void showRating() {
        Context ctx = (Context) this.context;
        AlertDialogBuilder builder = new AlertDialogBuilder(ctx, R.style.alert_dialog_style2);
        builder.setTitle(R.string.rating_title);
        builder.setPositiveButton(R.string.r_yes, (DialogInterface.OnClickListener) null);
        builder.setNegativeButton(R.string.r_no, (DialogInterface.OnClickListener) null);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The buttons exist once the dialog is shown; their own listeners decide what follows and
        // dismiss the dialog themselves.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(new RatingDialogClickListener(this, dialog, 0));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setOnClickListener(new RatingDialogClickListener(this, dialog, 1));
    }

    /**
     * The answer text. Kind 3 hands it to the score screen's sink (owner), which moves to the UI
     * thread itself; the AI kinds show it through their ActivityTask on the UI thread.
     */
    public final void onSuccess(String text) {
        if (this.kind == 3) {
            ((app.remote.ErrorCallback) this.owner).onSuccess(text);
            return;
        }
        this.activity.runOnUiThread(new ActivityTask(successOpcode(), this, text));
    }

    /** The request failed: kind 3 tells the score screen's sink; the AI screens show their error and unlock. */
    public final void onError(String message) {
        if (this.kind == 3) {
            ((app.remote.ErrorCallback) this.owner).onError(message);
            return;
        }
        int opcode = errorOpcode();
        if (opcode < 0) {
            android.util.Log.e("MyLog - CallbackHolder", "AI request of kind " + this.kind + " failed: " + message);
            return;
        }
        this.activity.runOnUiThread(new ActivityTask(opcode, this, this.activity));
    }

    /**
     * The ActivityTask that shows the generated text on this kind's screen. Besides 1 (objective)
     * and 2 (summary), app.tasks.TaskRunnable asks with 4 (cover letter, appended), 8 (certificate),
     * 14 (education) and 16 (experience: ActivityTask's else branch).
     */
    private int successOpcode() {
        switch (this.kind) {
            case 1: return 6;
            case 4: return 12;
            case 8: return 17;
            case 14: return 27;
            case 16: return 29;
            default: return 10;
        }
    }

    /** The ActivityTask that shows the error on this kind's screen. */
    private int errorOpcode() {
        switch (this.kind) {
            case 1: return 7;
            case 4: return 11;
            case 8: return 18;
            case 14: return 26;
            case 16: return 28;
            default: return 9;
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        onError(e.getMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        String text = body != null ? body.string() : null;
        if (!response.isSuccessful() || text == null) {
            onError("HTTP " + response.code());
            return;
        }
        onSuccess(text);
    }
}
