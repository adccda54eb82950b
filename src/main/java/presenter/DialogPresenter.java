package presenter;

import android.app.Dialog;
import android.view.Window;

/**
 * Small dialog helpers the decompiled code calls under several names (display., dialogs.,
 * presentation. and ui.DialogPresenter extend this class): show a created dialog over a given
 * window background (the app's rounded dialog drawable), and one hash step R8 moved out of line.
 */
public class DialogPresenter {

    /** Sets the window background to the drawable, then shows the dialog. */
    public static void showWithBackground(Dialog dialog, int backgroundRes) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(backgroundRes);
        }
        dialog.show();
    }

    public static void show(Dialog dialog, int backgroundRes) {
        showWithBackground(dialog, backgroundRes);
    }

    public static void present(Dialog dialog, int backgroundRes) {
        showWithBackground(dialog, backgroundRes);
    }

    /** (start + text.hashCode()) * factor: one step of a 31-based hash. */
    public static int mix(int start, int factor, String text) {
        return (start + text.hashCode()) * factor;
    }
}
