package Y1;

import android.app.Dialog;
import android.view.View;

import com.melbenia.resumecv.PremiumNovo.GiftActivity;

/**
 * The dialog and list click handler under the package name some screens import: each click goes
 * to an app.ui.listeners.DialogActionListener built with the same arguments.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final app.ui.listeners.DialogActionListener handler;

    public DialogActionListener(Dialog dialog) {
        this.handler = new app.ui.listeners.DialogActionListener(dialog);
    }

    public DialogActionListener(GiftActivity activity, Dialog dialog) {
        this.handler = new app.ui.listeners.DialogActionListener(activity, dialog);
    }

    public DialogActionListener(int actionType, Object owner, Object argument) {
        this.handler = new app.ui.listeners.DialogActionListener(actionType, owner, argument);
    }

    @Override
    public void onClick(View view) {
        this.handler.onClick(view);
    }
}
