package L2;

import android.content.Context;

/** Another invented name of the bottom sheet (Material's BottomSheetDialog, see sheets.ModalDialog). It is a modal.ModalDialog, the type the Elvavia sheet listeners take. */
public class l_2 extends modal.ModalDialog {
    public l_2(Context context) {
        super(context);
    }
}
