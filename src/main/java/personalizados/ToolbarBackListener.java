package personalizados;

import android.view.View;

import com.melbenia.resumecv.PersonalizadoSimples.ItensPersonalizadosSimplesActivity;

/**
 * Buttons of the custom simple items screen: 0 is the toolbar's back; any other closes the dialog
 * kept in optionsDialog (the add-item or edit-item dialog).
 */
public final class ToolbarBackListener implements View.OnClickListener {
    public final ItensPersonalizadosSimplesActivity activity;
    public final int action;

    public ToolbarBackListener(ItensPersonalizadosSimplesActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ItensPersonalizadosSimplesActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                activity.optionsDialog.dismiss();
                return;
        }
    }
}
