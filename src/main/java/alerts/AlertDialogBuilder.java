package alerts;

import android.content.Context;

/** Another invented name of the app's dialog builder: see dialogs.AlertDialogBuilder. */
public class AlertDialogBuilder extends dialogs.AlertDialogBuilder {
    public AlertDialogBuilder(Context context, int theme) {
        super(context, theme);
    }
}
