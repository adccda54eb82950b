/*
 * Handles a tap on one entry of the custom simple items screen's options sheet, for the row
 * position fixed when the sheet was built. Reorders go to ItemOptions with the activity's items
 * and adapter, and deletes go to a confirmation answered by a PositionDialogListener. Renaming
 * builds a dialog filled with the row's current title. It hands the row and its position to
 * ItemEditClickListener, which acts when its save button is pressed.
 */
package personalizados;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.PersonalizadoSimples.ItensPersonalizadosSimplesActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import actions.ItemOptions;
import actions.PositionDialogListener;
import app.resume.simple.ItemEditClickListener;
import dialogs.AlertDialogBuilder;

/**
 * The item options sheet of the custom simple items screen (layout bottom_options), as
 * ElvaviaSectionClickListener does for honours: 0 moves the item up, 1 down, 2 asks before deleting
 * it, 3 opens the title editor (the edit dialog 2131427472, kept in optionsDialog; its save is
 * ItemEditClickListener 3, its cancel ToolbarBackListener). The sheet closes first.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final ItensPersonalizadosSimplesActivity activity;
    public final int position;
    public final BottomSheetDialog dialog;
    /**
     * Any value other than 0, 1 and 2 reaches the title-editor branch.
     */
    public final int action;

    public OptionClickListener(ItensPersonalizadosSimplesActivity activity, int position, BottomSheetDialog dialog, int action) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
        this.action = action;
    }

    /** Same fields; here the sheet comes before the position. */
    public OptionClickListener(ItensPersonalizadosSimplesActivity activity, BottomSheetDialog dialog, int position, int action) {
        this(activity, position, dialog, action);
    }

    @Override
    public final void onClick(View view) {
        ItensPersonalizadosSimplesActivity activity = this.activity;
        int position = this.position;
        this.dialog.cancel();
        switch (this.action) {
            case 0:
                // Neighbour index: from row 2, up targets 1 and down targets 3.
                ItemOptions.move(activity.items, activity.adapter, position, position - 1);
                return;
            case 1:
                ItemOptions.move(activity.items, activity.adapter, position, position + 1);
                return;
            case 2:
                // Rows of items are cast to ItemSecaoSimples here and in the edit branch. Kind 7
                // is the value this screen gives PositionDialogListener.
                ItemOptions.confirmDelete(activity, ((ItemSecaoSimples) activity.items.get(position)).getTitulo(),
                        new PositionDialogListener(activity, position, 7));
                return;
            default:
                AlertDialogBuilder builder = new AlertDialogBuilder(activity, 2131886082);
                View form = LayoutInflater.from(activity).inflate(2131427472, (ViewGroup) null);
                ItemSecaoSimples item = (ItemSecaoSimples) activity.items.get(position);
                EditText editText = (EditText) form.findViewById(2131231019);
                editText.setText(item.getTitulo());
                // Action 3 is the value this screen gives ItemEditClickListener, where the
                // languages sheet gives 2.
                form.findViewById(2131230841).setOnClickListener(new ItemEditClickListener(activity, editText, item, position, 3));
                form.findViewById(2131230844).setOnClickListener(new ToolbarBackListener(activity, 2));
                builder.setView(form);
                // Kept in activity.optionsDialog before it is shown so code outside this method
                // can dismiss it. A second edit overwrites the reference.
                activity.optionsDialog = builder.create();
                // The window is read after create and before show, and its background is replaced
                // by the given drawable.
                activity.optionsDialog.getWindow().setBackgroundDrawableResource(2131165554);
                activity.optionsDialog.show();
                return;
        }
    }
}
