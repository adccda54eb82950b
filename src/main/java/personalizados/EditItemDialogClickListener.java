package personalizados;

import android.content.DialogInterface;

import com.melbenia.resumecv.PersonalizadoCompleto.EditarItemPersonalizadoCompletoActivity;

/**
 * The unsaved-changes dialog of the custom complete item editor, as ConfirmDialogListener does for
 * the personal details: 0 (yes) leaves without saving, any other (no) saves the item, which closes
 * the editor.
 */
public final class EditItemDialogClickListener implements DialogInterface.OnClickListener {
    public final EditarItemPersonalizadoCompletoActivity activity;
    public final int id;

    public EditItemDialogClickListener(EditarItemPersonalizadoCompletoActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.id) {
            case 0:
                EditarItemPersonalizadoCompletoActivity.dismissAndGoBack(this.activity, dialogInterface);
                return;
            default:
                this.activity.saveItem();
                dialogInterface.dismiss();
                return;
        }
    }
}
