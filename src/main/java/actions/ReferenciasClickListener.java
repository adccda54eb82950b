package actions;

import android.content.Intent;
import android.view.View;

import com.melbenia.resumecv.Referencias.EditarReferenciaActivity;
import com.melbenia.resumecv.Referencias.ReferenciasActivity;

/**
 * The references screen's buttons: 0 is the toolbar's back; any other opens the editor for a new
 * reference of this section (secaoID only).
 */
public final class ReferenciasClickListener implements View.OnClickListener {
    public final ReferenciasActivity activity;
    public final int id;

    public ReferenciasClickListener(ReferenciasActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        ReferenciasActivity activity = this.activity;
        switch (this.id) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                Intent intent = new Intent(activity, EditarReferenciaActivity.class);
                intent.putExtra("secaoID", activity.secaoId);
                activity.startActivity(intent);
                return;
        }
    }
}
