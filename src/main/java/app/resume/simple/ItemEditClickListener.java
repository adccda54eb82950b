/*
 * Save handler for the title dialog of a simple-section item, shared by four activities. On click
 * it reads the EditText. An empty title gets an error and the dialog stays open. Otherwise it
 * dismisses the activity's dialog, writes the title into the ItemSecaoSimples and saves it,
 * refreshes the single adapter row at position, then shows the list and hides the empty-state
 * view.
 */
package app.resume.simple;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.Habilidades.HabilidadesActivity;
import com.melbenia.resumecv.Elvavia.ElvaviaActivity;
import com.melbenia.resumecv.Idiomas.IdiomasActivity;
import com.melbenia.resumecv.PersonalizadoSimples.ItensPersonalizadosSimplesActivity;
import com.melbenia.resumecv.R;

import androidx.appcompat.app.AppCompatActivity;

public final class ItemEditClickListener implements View.OnClickListener {
    public final AppCompatActivity host;
    public final EditText input;
    public final int position;
    public final ItemSecaoSimples item;
    public final int action;

    public ItemEditClickListener(AppCompatActivity host, EditText input, ItemSecaoSimples item, int position, int action) {
        this.action = action;
        this.host = host;
        this.input = input;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts host to its own activity: 0 Habilidades, 1 Elvavia, 2 Idiomas,
        // otherwise ItensPersonalizadosSimples.
        int position = this.position;
        ItemSecaoSimples item = this.item;
        EditText input = this.input;
        AppCompatActivity host = this.host;
        String text1;

        // action selects which activity owns the edited item
        switch (action) {
            case 0:
                // host must be this activity type when action is 0, or the cast throws
                // ClassCastException. ItemMoveClickListener's edit branch builds this listener
                // with action 0 and a HabilidadesActivity.
                HabilidadesActivity activity1 = (HabilidadesActivity) host;
                activity1.getClass();

                String text = input.getText().toString();

                // Only an exactly empty string fails; a title made of spaces passes and is saved
                // as typed. On failure, break skips the save, so the user can correct the title in
                // the same dialog.
                if (text.equals("")) {
                    input.setError(activity1.getString(R.string.required_title));
                    break;
                }

                // The dialog is dismissed before the title is written and saved, so it is already
                // closed when salvar runs.
                activity1.dialog.dismiss();

                item.setTitulo(text);
                item.salvar();

                // Only the one row at position is rebound. That position was captured when the
                // dialog opened, so it must still index the same item in the adapter's list.
                activity1.adapter.observable.notifyItemRangeChanged(position, 1);

                // Every successful save forces the list visible and the empty state gone, whatever
                // the screen was showing before.
                activity1.binding.itemsList.setVisibility(View.VISIBLE);
                ((LinearLayout) activity1.binding.emptyState.container).setVisibility(View.GONE);

                break;

            case 1:
                ElvaviaActivity activity3 = (ElvaviaActivity) host;
                activity3.getClass();

                String text3 = input.getText().toString();

                if (text3.equals("")) {
                    input.setError(activity3.getString(R.string.required_title));
                    break;
                }

                // Elvavia keeps its dialog in callback rather than helper.
                activity3.dialog.dismiss();

                item.setTitulo(text3);
                item.salvar();

                activity3.adapter.observable.notifyItemRangeChanged(position, 1);

                activity3.binding.itemsList.setVisibility(View.VISIBLE);
                ((LinearLayout) activity3.binding.emptyState.container).setVisibility(View.GONE);

                break;

            case 2:
                IdiomasActivity activity4 = (IdiomasActivity) host;
                activity4.getClass();

                text1 = input.getText().toString();

                if (text1.equals("")) {
                    input.setError(activity4.getString(R.string.required_title));
                    break;
                }

                activity4.dialog.dismiss();

                item.setTitulo(text1);
                item.salvar();

                activity4.adapter.observable.notifyItemRangeChanged(position, 1);

                activity4.binding.itemsList.setVisibility(View.VISIBLE);
                ((LinearLayout) activity4.binding.emptyState.container).setVisibility(View.GONE);

                break;

            default:
                ItensPersonalizadosSimplesActivity activity2 = (ItensPersonalizadosSimplesActivity) host;
                activity2.getClass();

                text1 = input.getText().toString();

                if (text1.equals("")) {
                    input.setError(activity2.getString(R.string.required_title));
                    break;
                }

                // Unlike the other branches, this activity holds its input dialog in
                // optionsDialog, so that is the one dismissed.
                activity2.optionsDialog.dismiss();

                item.setTitulo(text1);
                item.salvar();

                activity2.adapter.observable.notifyItemRangeChanged(position, 1);

                activity2.binding.itemsList.setVisibility(View.VISIBLE);
                ((LinearLayout) activity2.binding.emptyState.container).setVisibility(View.GONE);

        }

    }

}
