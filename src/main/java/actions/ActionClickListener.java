/*
 * Routes a click on one of the reference editor's buttons to the editor activity, using the id
 * fixed when the listener was built.
 */
package actions;

import android.view.View;

import com.melbenia.resumecv.Referencias.EditarReferenciaActivity;

/** The reference editor's buttons: 0 is the toolbar's back, any other saves the reference. */
public final class ActionClickListener implements View.OnClickListener {
    public final EditarReferenciaActivity activity;
    public final int id;

    public ActionClickListener(EditarReferenciaActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                this.activity.onBackPressed();
                return;
            // Every non-zero id saves, so a further button given any other id would also save.
            default:
                this.activity.saveReferencia();
                return;
        }
    }
}
