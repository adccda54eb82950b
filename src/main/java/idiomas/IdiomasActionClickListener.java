package idiomas;

import android.view.View;

import com.melbenia.resumecv.Idiomas.IdiomasActivity;

/**
 * Buttons of the languages screen, as ElvaviaActionClickListener does for honours: 0 is the
 * toolbar's back; any other closes the dialog kept in callback (the add-language or edit-language
 * dialog).
 */
public final class IdiomasActionClickListener implements View.OnClickListener {
    public final IdiomasActivity activity;
    public final int action;

    public IdiomasActionClickListener(IdiomasActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        IdiomasActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                activity.dialog.dismiss();
                return;
        }
    }
}
