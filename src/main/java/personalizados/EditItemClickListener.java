/*
 * One class serves both editor buttons, told apart by the id fixed at construction. Each click
 * only calls the activity's onBackPressed or saveItem, so what leaving or saving does is decided
 * there.
 */
package personalizados;

import android.view.View;

import com.melbenia.resumecv.PersonalizadoCompleto.EditarItemPersonalizadoCompletoActivity;

/** The custom complete item editor's buttons: 0 is the toolbar's back, any other saves the item. */
public final class EditItemClickListener implements View.OnClickListener {
    public final EditarItemPersonalizadoCompletoActivity activity;
    public final int id;

    public EditItemClickListener(EditarItemPersonalizadoCompletoActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                this.activity.saveItem();
                return;
        }
    }
}
