package personalizados;

import android.content.Intent;
import android.view.View;

import com.melbenia.resumecv.PersonalizadoCompleto.EditarItemPersonalizadoCompletoActivity;
import com.melbenia.resumecv.PersonalizadoCompleto.ItensPersonalizadosCompletosActivity;

/**
 * The custom complete items screen's buttons: 0 is the toolbar's back; any other opens the editor
 * for a new item of this section (secaoID only).
 */
public final class ItemListClickListener implements View.OnClickListener {
    public final ItensPersonalizadosCompletosActivity activity;
    public final int id;

    public ItemListClickListener(ItensPersonalizadosCompletosActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        ItensPersonalizadosCompletosActivity activity = this.activity;
        switch (this.id) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                Intent intent = new Intent(activity, EditarItemPersonalizadoCompletoActivity.class);
                intent.putExtra("secaoID", activity.secaoId);
                activity.startActivity(intent);
                return;
        }
    }
}
