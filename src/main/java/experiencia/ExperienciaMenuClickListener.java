/*
 * Each instance ties one row position of the experiences list to one sheet action, both fixed when
 * the sheet is built. A tap reads that row from activity.items again, so the position must still
 * point at the same experience when the user taps. Moves and deletes go through ItemOptions with
 * the activity's items and adapter. Editing leaves for another screen.
 */
package experiencia;

import android.content.Intent;
import android.view.View;

import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.Experiencia.EditarExperienciaActivity;
import com.melbenia.resumecv.Experiencia.ExperienciasActivity;

import actions.ItemOptions;
import actions.PositionDialogListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The item options sheet of the experiences screen, by action: 0 moves the experience up, 1 down,
 * 2 asks before deleting it, 3 opens it in the editor (secaoID + experienciaID). The sheet closes
 * first.
 */
public final class ExperienciaMenuClickListener implements View.OnClickListener {
    public final ExperienciasActivity activity;
    public final int position;
    public final BottomSheetDialog dialog;
    /**
     * Set by the constructor; any value other than 0, 1 and 2 falls to the editor branch.
     */
    public final int action;

    public ExperienciaMenuClickListener(ExperienciasActivity activity, int position, BottomSheetDialog dialog, int action) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
        this.action = action;
    }

    /** This constructor always uses action 2, the delete confirmation. */
    public ExperienciaMenuClickListener(ExperienciasActivity activity, BottomSheetDialog dialog, int position) {
        this(activity, position, dialog, 2);
    }

    @Override
    public final void onClick(View view) {
        ExperienciasActivity activity = this.activity;
        int position = this.position;
        this.dialog.cancel();
        switch (this.action) {
            case 0:
                // The target is the row's neighbour: from position 3, action 0 asks for 2 and
                // action 1 asks for 4.
                ItemOptions.move(activity.items, activity.adapter, position, position - 1);
                return;
            case 1:
                ItemOptions.move(activity.items, activity.adapter, position, position + 1);
                return;
            case 2:
                // The row's title is what the confirmation shows, and the PositionDialogListener
                // with kind 2 gets the answer for this position.
                ItemOptions.confirmDelete(activity, ((ItemSecaoCompleta) activity.items.get(position)).getTitulo(),
                        new PositionDialogListener(activity, position, 2));
                return;
            default:
                Intent intent = new Intent(activity, EditarExperienciaActivity.class);
                intent.putExtra("secaoID", activity.secaoId);
                // Unlike ExperienciasClickListener, which sends secaoID alone, this also passes
                // the row's experience id.
                intent.putExtra("experienciaID", ((ItemSecaoCompleta) activity.items.get(position)).getId());
                activity.startActivity(intent);
                return;
        }
    }
}
