package L2;

import android.content.Context;

/** Another invented name of the bottom sheet (Material's BottomSheetDialog, see sheets.ModalDialog). */
public class ModalDialog extends sheets.ModalDialog {
    public ModalDialog(Context context) {
        super(context);
    }
}
