package experiencia;

import android.content.Intent;
import android.view.View;

import com.melbenia.resumecv.Experiencia.EditarExperienciaActivity;
import com.melbenia.resumecv.Experiencia.ExperienciasActivity;

/**
 * The experiences screen's buttons: 0 is the toolbar's back; any other opens the editor for a new
 * experience of this section (secaoID only).
 */
public final class ExperienciasClickListener implements View.OnClickListener {
    public final ExperienciasActivity activity;
    public final int id;

    public ExperienciasClickListener(ExperienciasActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        ExperienciasActivity activity = this.activity;
        switch (this.id) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                Intent intent = new Intent(activity, EditarExperienciaActivity.class);
                intent.putExtra("secaoID", activity.secaoId);
                activity.startActivity(intent);
                return;
        }
    }
}
