/*
 * Click handler for HabilidadesActivity in which the action code picks the effect: go back,
 * dismiss the activity's current dialog, or build and show a custom input dialog titled for
 * creating an item. The new dialog is stored in activity.dialog, and that is the field the dismiss
 * branches close.
 */
package app.resume.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.listeners.DialogActionListener;

import com.melbenia.resumecv.Habilidades.HabilidadesActivity;
import com.melbenia.resumecv.R;

import dialogs.AlertDialogBuilder;

import dialogs.DialogParams;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final HabilidadesActivity activity;

    public ActionClickListener(HabilidadesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HabilidadesActivity activity = this.activity;

        // 0: back, 2: open the new item dialog, otherwise: close the dialog
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            // Action 1 does the same as the default branch. ItemMoveClickListener passes 1 for the
            // later button of its edit dialog.
            case 1:
                activity.dialog.dismiss();
                break;

            case 2:
                final LayoutInflater inflater = activity.getLayoutInflater();

                AlertDialogBuilder builder = new AlertDialogBuilder(activity, R.style.CustomModal);

                final View dialogLayout = inflater.inflate(R.layout.dialog_input_text, null);

                ((TextView) dialogLayout.findViewById(R.id.dialogTitle)).setText(R.string.criar_item);
                ((TextView) dialogLayout.findViewById(R.id.modalDescription)).setText(R.string.secoes_desc);
                dialogLayout.findViewById(R.id.closeBtn).setOnClickListener(new DialogActionListener(8, activity, dialogLayout));
                // Action 3 falls to the default branch, which dismisses activity.dialog. That
                // field holds the dialog created below, because it is assigned before show and so
                // before any tap can reach this button.
                dialogLayout.findViewById(R.id.laterBtn).setOnClickListener(new ActionClickListener(activity, 3));
                ((DialogParams) builder.params).view = dialogLayout;

                // Replacing activity.dialog here drops the reference to any earlier dialog, so the
                // dismiss branches only reach the newest one.
                activity.dialog = builder.create();
                activity.dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
                activity.dialog.show();
                break;

            default:
                activity.dialog.dismiss();
                break;
        }
    }

}
