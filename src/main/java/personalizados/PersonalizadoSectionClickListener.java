/*
 * Turns a tap on one row of the item options sheet into a change to the screen's list. The
 * listener holds the list screen and a row index fixed when the sheet is built. On click it reads
 * the screen's items and adapter as they are at that moment. Moves go through ItemOptions.move,
 * and deletion through a confirmation whose answer PositionDialogListener handles.
 */
package personalizados;

import android.content.Intent;
import android.view.View;

import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.PersonalizadoCompleto.EditarItemPersonalizadoCompletoActivity;
import com.melbenia.resumecv.PersonalizadoCompleto.ItensPersonalizadosCompletosActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import actions.ItemOptions;
import actions.PositionDialogListener;

/**
 * The item options sheet of the custom complete items screen, by action: 0 moves the item up, 1
 * down, 2 asks before deleting it, 3 opens it in the editor (secaoID + itemID). The sheet closes
 * first.
 */
public final class PersonalizadoSectionClickListener implements View.OnClickListener {
    public final ItensPersonalizadosCompletosActivity activity;
    public final int position;
    public final BottomSheetDialog dialog;
    /**
     * Only 0, 1 and 2 have their own branch; any other value, not only 3, opens the editor.
     */
    public final int action;

    public PersonalizadoSectionClickListener(ItensPersonalizadosCompletosActivity activity, int position, BottomSheetDialog dialog, int action) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
        this.action = action;
    }

    /** This constructor always uses action 2, the delete confirmation. */
    public PersonalizadoSectionClickListener(ItensPersonalizadosCompletosActivity activity, BottomSheetDialog dialog, int position) {
        this(activity, position, dialog, 2);
    }

    @Override
    public final void onClick(View view) {
        ItensPersonalizadosCompletosActivity activity = this.activity;
        int position = this.position;
        // The sheet is cancelled before the branch, so it is closed on every path, including
        // before the confirmation or editor appears.
        this.dialog.cancel();
        switch (this.action) {
            case 0:
                // The target index is one less; for example, row 3 is moved to row 2.
                ItemOptions.move(activity.items, activity.adapter, position, position - 1);
                return;
            case 1:
                ItemOptions.move(activity.items, activity.adapter, position, position + 1);
                return;
            case 2:
                // The confirmation shows the row's title. PositionDialogListener gets the same
                // screen and row with kind 6.
                ItemOptions.confirmDelete(activity, activity.items.get(position).getTitulo(),
                        new PositionDialogListener(activity, position, 6));
                return;
            default:
                Intent intent = new Intent(activity, EditarItemPersonalizadoCompletoActivity.class);
                intent.putExtra("secaoID", activity.secaoId);
                // The editor gets the row's stored id, not its list index.
                intent.putExtra("itemID", activity.items.get(position).getId());
                activity.startActivity(intent);
                return;
        }
    }
}
