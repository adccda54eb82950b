package dialogs;

import android.view.View;

/**
 * The texts and the content view of a dialog, set by field on an AlertDialogBuilder's params (as
 * AppCompat's AlertController.AlertParams holds mTitle, mMessage and mView). The builder hands what
 * is set here to the dialog when it creates it.
 */
public class DialogParams {
    public CharSequence title;
    public CharSequence message;
    /** The dialog's text as InformacoesPessoaisActivity sets it: shown as the message when no message is set. */
    public CharSequence text;
    public View view;
}
