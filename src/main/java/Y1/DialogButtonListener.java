package Y1;

import android.app.Dialog;
import android.view.View;

/**
 * The dialog button handler under the package name some screens import: each click goes to an
 * app.ui.listeners.DialogButtonListener built with the same arguments.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final app.ui.listeners.DialogButtonListener handler;

    public DialogButtonListener(Dialog dialog, int kind) {
        this.handler = new app.ui.listeners.DialogButtonListener(dialog, kind);
    }

    @Override
    public void onClick(View view) {
        this.handler.onClick(view);
    }
}
