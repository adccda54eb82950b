package alert;

import android.view.View;

/**
 * The texts and the content view a dialog builder is given by field (AppCompat's
 * AlertController.AlertParams under an invented name: mTitle, mMessage, mView). The app's builders
 * (dialogs.AlertDialogBuilder and its other names) hand what is set here to the dialog when they
 * create it. The other invented names of these params (ui.DialogParams, base.DialogParams,
 * appdialog.DialogParams, compat.DialogParams, ui.AlertParams, base.AlertParams, h.AlertParams,
 * h.b_2) extend this class in one line, so the builder's params object is each of them.
 */
public class DialogParams {
    public CharSequence title;
    public CharSequence message;
    /** The dialog's text as InformacoesPessoaisActivity sets it: shown as the message when no message is set. */
    public CharSequence text;
    public View view;
}
