package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The app's dialog builder: Material's MaterialAlertDialogBuilder plus a params object whose title,
 * message and view the screens may set by field. When the dialog is created, what is set there goes
 * to the builder, so a dialog built either way shows it.
 */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    /** The params set by field. */
    public final Object params = new DialogParams();

    public AlertDialogBuilder(Context context, int theme) {
        super(context, theme);
    }

    /** A one-button dialog: the button is the positive one. */
    public AlertDialogBuilder setButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    @Override
    public AlertDialog create() {
        DialogParams fields = (DialogParams) params;
        CharSequence title = fields.title;
        if (title != null) {
            setTitle(title);
        }
        CharSequence message = fields.message != null ? fields.message : fields.text;
        if (message != null) {
            setMessage(message);
        }
        View view = fields.view;
        if (view != null) {
            setView(view);
        }
        return super.create();
    }
}
