/*
 * Handles the two section-type buttons of the choice dialog. It records the chosen type as the
 * activity's title, closes the choice dialog, and then builds and shows the detail dialog from the
 * builder prepared by SectionClickListener.
 */
package app.ui.listeners;

import android.view.View;

import com.melbenia.resumecv.PersonalizarSecoesActivity;
import com.melbenia.resumecv.R;
import dialogs.AlertDialogBuilder;

public final class ThemeChoiceListener implements View.OnClickListener {
    public final int action;
    public final PersonalizarSecoesActivity activity;
    public final AlertDialogBuilder dialogBuilder;

    public ThemeChoiceListener(PersonalizarSecoesActivity personalizarSeccoesActivity, AlertDialogBuilder builder, int i) {
        this.action = i;
        this.activity = personalizarSeccoesActivity;
        this.dialogBuilder = builder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PersonalizarSecoesActivity personalizarSeccoesActivity = this.activity;
                // Action 0 stores "completa" and any other action stores "simples"; the two
                // branches differ only in that string.
                personalizarSeccoesActivity.title = "completa";
                personalizarSeccoesActivity.primaryDialog.dismiss();
                // Each click creates a fresh dialog from the same builder and replaces the
                // reference in secondaryDialog, which the cancel button later dismisses.
                personalizarSeccoesActivity.secondaryDialog = this.dialogBuilder.create();
                personalizarSeccoesActivity.secondaryDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_rounded);
                personalizarSeccoesActivity.secondaryDialog.show();
                return;
            default:
                PersonalizarSecoesActivity personalizarSeccoesActivity2 = this.activity;
                personalizarSeccoesActivity2.title = "simples";
                personalizarSeccoesActivity2.primaryDialog.dismiss();
                personalizarSeccoesActivity2.secondaryDialog = this.dialogBuilder.create();
                personalizarSeccoesActivity2.secondaryDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_rounded);
                personalizarSeccoesActivity2.secondaryDialog.show();
                return;
        }
    }
}
