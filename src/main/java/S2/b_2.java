package S2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The dialog builder under its obfuscated Material name (MaterialAlertDialogBuilder): q = setTitle,
 * k = setMessage, o = setPositiveButton (by resource id), m = setPositiveButton, p =
 * setNegativeButton (by text), a() = create(). See dialogs.AlertDialogBuilder.
 */
public class b_2 extends A1.l_2 {
    public b_2(Context context, int theme) {
        super(context, theme);
    }

    public final b_2 q(int titleId) {
        setTitle(titleId);
        return this;
    }

    public final b_2 k(int messageId) {
        setMessage(messageId);
        return this;
    }

    public final b_2 o(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public final b_2 m(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public final b_2 p(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public final AlertDialog a() {
        return create();
    }
}
