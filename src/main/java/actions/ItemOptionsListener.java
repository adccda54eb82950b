package actions;

import android.content.Intent;
import android.view.View;

import com.melbenia.resumecv.Entidades.ItemSecaoReferencias;
import com.melbenia.resumecv.Referencias.EditarReferenciaActivity;
import com.melbenia.resumecv.Referencias.ReferenciasActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The item options sheet of the references screen, by action (the same four buttons as the other
 * section screens): 0 moves the reference up, 1 down, 2 asks before deleting it, 3 opens it in the
 * editor (secaoID + referenciaID). The sheet closes first.
 */
public final class ItemOptionsListener implements View.OnClickListener {
    public final ReferenciasActivity activity;
    public final int position;
    public final BottomSheetDialog dialog;
    public final int action;

    public ItemOptionsListener(ReferenciasActivity activity, int position, BottomSheetDialog dialog, int action) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
        this.action = action;
    }

    /** This constructor always uses action 2, the delete confirmation. */
    public ItemOptionsListener(ReferenciasActivity activity, BottomSheetDialog dialog, int position) {
        this(activity, position, dialog, 2);
    }

    @Override
    public final void onClick(View view) {
        ReferenciasActivity activity = this.activity;
        int position = this.position;
        this.dialog.cancel();
        switch (this.action) {
            case 0:
                ItemOptions.move(activity.items, activity.adapter, position, position - 1);
                return;
            case 1:
                ItemOptions.move(activity.items, activity.adapter, position, position + 1);
                return;
            case 2:
                ItemOptions.confirmDelete(activity, ((ItemSecaoReferencias) activity.items.get(position)).getNome(),
                        new PositionDialogListener(activity, position, 8));
                return;
            default:
                Intent intent = new Intent(activity, EditarReferenciaActivity.class);
                intent.putExtra("secaoID", activity.secaoId);
                intent.putExtra("referenciaID", ((ItemSecaoReferencias) activity.items.get(position)).getId());
                activity.startActivity(intent);
                return;
        }
    }
}
