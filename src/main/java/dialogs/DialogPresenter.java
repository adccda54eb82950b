package dialogs;

import android.app.Dialog;
import android.view.Window;

/**
 * Small helpers of the screens: show a created dialog over a given window background (the app's
 * rounded dialog drawable), one step of a 31-based hash, and two strings joined by a separator.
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

    /** (start + text.hashCode()) * factor: one step of a 31-based hash. */
    public static int mix(int start, int factor, String text) {
        return (start + text.hashCode()) * factor;
    }

    /** first, separator and second joined into one string. */
    public static String joinLines(String first, String separator, String second) {
        return first + separator + second;
    }
}
