/*
 * Handles the back button and the add-section flow of PersonalizarSecoesActivity. Adding first
 * shows a dialog for choosing the section type, and prepares but does not show the dialog for
 * entering the new section. A ThemeChoiceListener later builds and shows that second dialog, and
 * its cancel button comes back here to dismiss it.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;

import com.melbenia.resumecv.PersonalizarSecoesActivity;
import com.melbenia.resumecv.R;
import dialogs.AlertDialogBuilder;
import dialogs.DialogParams;

public final class SectionClickListener implements View.OnClickListener {
    /**
     * Used as an action code: 0 goes back, 1 starts adding a section, and any other value
     * dismisses secondaryDialog.
     */
    public final int position;
    public final PersonalizarSecoesActivity activity;

    public SectionClickListener(PersonalizarSecoesActivity personalizarSeccoesActivity, int i) {
        this.position = i;
        this.activity = personalizarSeccoesActivity;
    }

    @Override
    public final void onClick(View view) {
        PersonalizarSecoesActivity personalizarSeccoesActivity = this.activity;
        switch (this.position) {
            case 0:
                personalizarSeccoesActivity.onBackPressed();
                return;
            case 1:
                LayoutInflater layoutInflater = personalizarSeccoesActivity.getLayoutInflater();
                AlertDialogBuilder detailBuilder = new AlertDialogBuilder(personalizarSeccoesActivity, R.style.AlertDialog_Rounded);
                View inflate = layoutInflater.inflate(R.layout.dialog_new_section, null);
                inflate.findViewById(R.id.btn_dialog_confirm).setOnClickListener(new DialogActionListener(2, personalizarSeccoesActivity, inflate));
                // The cancel button gets a new listener with code 2, which takes the default
                // branch.
                inflate.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new SectionClickListener(personalizarSeccoesActivity, 2));
                ((DialogParams) detailBuilder.params).view = inflate;
                AlertDialogBuilder choiceBuilder = new AlertDialogBuilder(personalizarSeccoesActivity, R.style.AlertDialog_Rounded);
                View inflate2 = layoutInflater.inflate(R.layout.dialog_section_type, null);
                // Both type buttons share the prepared detail builder and differ only in their
                // action code, 0 for complete and 1 for simple.
                inflate2.findViewById(R.id.btn_section_type_complete).setOnClickListener(new ThemeChoiceListener(personalizarSeccoesActivity, detailBuilder, 0));
                inflate2.findViewById(R.id.btn_section_type_simple).setOnClickListener(new ThemeChoiceListener(personalizarSeccoesActivity, detailBuilder, 1));
                ((DialogParams) choiceBuilder.params).view = inflate2;
                // Only the choice dialog is shown here; it is kept as primaryDialog so the type
                // buttons can dismiss it.
                personalizarSeccoesActivity.primaryDialog = choiceBuilder.show();
                return;
            default:
                // This branch needs secondaryDialog to be set, which ThemeChoiceListener does when
                // it shows the detail dialog.
                personalizarSeccoesActivity.secondaryDialog.dismiss();
                return;
        }
    }
}
