package sheet;

import android.content.Context;

/** Another invented name of the bottom sheet (Material's BottomSheetDialog, see sheets.ModalDialog). It is a dialogs.ModalDialog, the type the Educacao sheet listener takes. */
public class ModalDialog extends dialogs.ModalDialog {
    public ModalDialog(Context context) {
        super(context);
    }
}
