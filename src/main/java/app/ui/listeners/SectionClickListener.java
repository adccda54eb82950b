package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;

import com.melbenia.resumecv.PersonalizarSecoesActivity;
import dialogs.AlertDialogBuilder;
import dialogs.DialogParams;

/**
 * position selects an action, not a list row: 0 goes back, 1 builds the dialogs, and any other
 * value dismisses secondaryDialog.
 */
public final class SectionClickListener implements View.OnClickListener {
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
                AlertDialogBuilder detailBuilder = new AlertDialogBuilder(personalizarSeccoesActivity, 2131886082);
                View inflate = layoutInflater.inflate(2131427484, null);
                inflate.findViewById(2131230849).setOnClickListener(new DialogActionListener(2, personalizarSeccoesActivity, inflate));
                inflate.findViewById(2131230844).setOnClickListener(new SectionClickListener(personalizarSeccoesActivity, 2));
                ((DialogParams) detailBuilder.params).view = inflate;
                AlertDialogBuilder choiceBuilder = new AlertDialogBuilder(personalizarSeccoesActivity, 2131886082);
                View inflate2 = layoutInflater.inflate(2131427488, null);
                inflate2.findViewById(2131230847).setOnClickListener(new ThemeChoiceListener(personalizarSeccoesActivity, detailBuilder, 0));
                inflate2.findViewById(2131230883).setOnClickListener(new ThemeChoiceListener(personalizarSeccoesActivity, detailBuilder, 1));
                ((DialogParams) choiceBuilder.params).view = inflate2;
                personalizarSeccoesActivity.primaryDialog = choiceBuilder.show();
                return;
            default:
                // Requires secondaryDialog from an earlier theme choice, or the call has no dialog
                // to dismiss.
                personalizarSeccoesActivity.secondaryDialog.dismiss();
                return;
        }
    }
}
