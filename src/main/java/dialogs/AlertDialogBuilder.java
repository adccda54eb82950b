package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The app's dialog builder: Material's MaterialAlertDialogBuilder plus a params object whose title,
 * message and view the screens may set by field. When the dialog is created, what is set there goes
 * to the builder, so a dialog built either way shows it. A1.l_2 and S2.b_2 extend this class.
 */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    /** The params set by field; also known as c. One object, so it is every params name. */
    public final Object params = new h.b_2();
    public final Object c = params;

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
        h.b_2 fields = (h.b_2) params;
        CharSequence title = fields.f != null ? fields.f : fields.title;
        if (title != null) {
            setTitle(title);
        }
        CharSequence message = fields.message != null ? fields.message : fields.text;
        if (message != null) {
            setMessage(message);
        }
        View view = fields.r != null ? fields.r : fields.view;
        if (view != null) {
            setView(view);
        }
        return super.create();
    }
}
