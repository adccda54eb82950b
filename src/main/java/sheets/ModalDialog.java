package sheets;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet the screens show for an item's options or the export choices: Material's
 * BottomSheetDialog under the name the decompiled code uses. The other invented names of the sheet
 * (modal.ModalDialog, L2.l_2, dialogs.ModalDialog, sheet.ModalDialog, L2.ModalDialog) extend it.
 */
public class ModalDialog extends BottomSheetDialog {
    public ModalDialog(Context context) {
        super(context);
    }
}
