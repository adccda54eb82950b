package ui;

import android.app.Dialog;
import android.view.Window;

/**
 * Shows a dialog on the app's own window background (a drawable resource) instead of the theme's
 * default dialog background.
 */
public final class DialogPresenter {

    private DialogPresenter() {
    }

    /**
     * Sets backgroundRes as the dialog window's background, then shows the dialog.
     */
    public static void present(Dialog dialog, int backgroundRes) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(backgroundRes);
        }
        dialog.show();
    }
}
