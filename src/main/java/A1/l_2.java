package A1;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The dialog builder under its obfuscated AppCompat name (AlertDialog.Builder; field c = the
 * params, i() = show()). See dialogs.AlertDialogBuilder.
 */
public class l_2 extends dialogs.AlertDialogBuilder {
    public l_2(Context context, int theme) {
        super(context, theme);
    }

    /** show(): creates the dialog, shows it and returns it. */
    public final AlertDialog i() {
        return show();
    }
}
