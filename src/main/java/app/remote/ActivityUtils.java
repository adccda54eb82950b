package app.remote;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.R;

import java.util.List;

import app.ui.listeners.ActionClickListener;

/**
 * Screen helpers around an AI request (ActivityTask 5 / 8 and its answer opcodes, TaskRunnable
 * 13 / 19 / 21): the screen is locked in its orientation and shows a loading
 * dialog while the request runs; the answer is typed into its field, or an error is shown.
 * It also holds the other helpers of the AI screens: the AI dialog (showAiDialog, requestAiText,
 * runWithProgress), formatSection, isFieldValid, and a leftover constant (value).
 */
public final class ActivityUtils {

    /** Milliseconds between two typed characters of an AI answer. */
    public static final long TYPE_DELAY_MS = 10L;

    private ActivityUtils() {
    }

    /**
     * Keeps the screen in its current orientation while a request runs, so the activity is not
     * recreated under it. The answer opcodes release it with SCREEN_ORIENTATION_SENSOR.
     */
    public static void lockOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    /** Hides the soft keyboard shown for view (the focused view; nothing to do when null). */
    public static void hideKeyboard(Activity activity, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows a spinner dialog that the user cannot cancel and returns it; the answer or error
     * opcode dismisses it through dismissDialog.
     */
    public static AlertDialog showLoadingDialog(Activity activity) {
        int padding = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(activity);
        frame.setPadding(padding, padding, padding, padding);
        ProgressBar progress = new ProgressBar(activity);
        progress.setIndeterminate(true);
        frame.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setView(frame)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /** Dismisses the dialog if there is one and it is still showing. */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Tells the user that the AI text could not be produced. */
    public static void showError(Context context) {
        Toast.makeText(context, R.string.no_internet_message, Toast.LENGTH_LONG).show();
    }

    /**
     * The AI answer as it is put into a text field: blank space around it is dropped, Windows line
     * breaks become plain ones and Markdown emphasis markers (** and __), which a plain text field
     * would show as they are, are removed.
     */
    public static CharSequence formatText(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\r\n", "\n")
                .replace("**", "")
                .replace("__", "")
                .trim();
    }

    /**
     * Types text into editText one character at a time, at the cursor's end. When the whole text is
     * in, the screen is told through CompletionListener.onComplete (when it is one), which restores
     * its AI controls. Typing stops if the screen is closed meanwhile.
     */
    public static void typeText(CharSequence text, EditText editText, Activity activity) {
        final CharSequence content = text == null ? "" : text;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            private int index = 0;

            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                if (index < content.length()) {
                    editText.append(content.subSequence(index, index + 1));
                    index++;
                    handler.postDelayed(this, TYPE_DELAY_MS);
                    return;
                }
                if (activity instanceof CompletionListener) {
                    ((CompletionListener) activity).onComplete();
                }
            }
        });
    }

    /**
     * The AI dialog that comes before every AI request (objective, summary, certificate, education,
     * experience): a title (the given one, or "Write with AI"), the given explanation when there is
     * one, Cancel and Generate. Generate goes through ActionClickListener's AI gate (action 2): it
     * closes the dialog and runs {@code task} for premium users, and for free users while they
     * have free uses left (otherwise it opens the purchase screen).
     */
    public static void showAiDialog(Activity activity, CharSequence title, String message, Runnable task) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle(title != null ? title : activity.getString(R.string.dialog_ai_title));
        if (message != null) {
            builder.setMessage(message);
        }
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton(R.string.btn_generate, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new ActionClickListener(dialog, activity, task));
    }

    /**
     * The AI cover letter's gate: the same AI dialog as showAiDialog, with the given explanation;
     * its Generate runs {@code task} (TaskRunnable 7, which shows the progress while the letter is
     * written).
     */
    public static void runWithProgress(Activity activity, CharSequence title, String message, Runnable task) {
        showAiDialog(activity, title, message, task);
    }

    /**
     * A required field of a form: an empty one gets the "cannot be empty" error (the field's text
     * watcher clears it when the user types) and false; a filled one gives true.
     */
    public static boolean isFieldValid(Context context, EditText field) {
        if (field.getText().length() == 0) {
            field.setError(context.getString(R.string.msg_edt_vazio));
            field.setActivated(true);
            return false;
        }
        return true;
    }

    /**
     * A résumé section as text for the AI summary, as the cover-letter prompt writes sections:
     * "label" then one line per complete item ("1 - title | institution | place | start - end |
     * description"; an open-ended item has no end), or "label: a, b." for simple items, followed by
     * a blank line. Null when the section is missing (not active) or has no items.
     */
    public static String formatSection(Secao secao, String label) {
        if (secao == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(label);
        if (secao.getTipoItens() == Secao.ITEM_TYPE_COMPLETE) {
            List<ItemSecaoCompleta> items = secao.getItensCompletos();
            if (items == null || items.isEmpty()) {
                return null;
            }
            int number = 1;
            for (ItemSecaoCompleta item : items) {
                builder.append("\n").append(number).append(" - ").append(item.getTitulo())
                        .append(" | ").append(item.getInstituicao())
                        .append(" | ").append(item.getLocal());
                if (item.getInicio() != null && !item.getInicio().equals("")) {
                    builder.append(" | ").append(item.getInicio());
                    if (!item.isSemFim() && item.getFim() != null && !item.getFim().equals("")) {
                        builder.append(" - ").append(item.getFim());
                    }
                }
                builder.append(" | ").append(item.getDescricao());
                number++;
            }
        } else {
            List<ItemSecaoSimples> items = secao.getItensSimples();
            if (items == null || items.isEmpty()) {
                return null;
            }
            builder.append(": ");
            for (int i = 0; i < items.size(); i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                builder.append(items.get(i).getTitulo());
            }
            builder.append(".");
        }
        return builder.append("\n\n").toString();
    }

    /** A constant the certificate editor reads into an unused local. */
    public static final int value = 0;

    /**
     * The AI button of the certificate, education and experience editors: the AI writes the
     * description from the item's title, so an empty title gets an error on its TextInputLayout
     * (cleared by the title's text watcher as soon as the user types) and focus; otherwise the
     * AI dialog (showAiDialog) is shown with {@code message}, and its confirm runs {@code task}.
     */
    public static void requestAiText(Activity activity, TextInputLayout titleLayout,
                                     String message, Runnable task) {
        EditText title = titleLayout == null ? null : titleLayout.getEditText();
        if (title != null && title.getText().length() == 0) {
            titleLayout.setError(activity.getString(R.string.required_title));
            titleLayout.setActivated(true);
            title.requestFocus();
            return;
        }
        showAiDialog(activity, null, message, task);
    }
}
