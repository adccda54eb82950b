/*
 * Deletes one item of a section screen once its delete confirmation is accepted. onClick casts the
 * stored screen by kind and hands that screen's list and adapter to removeItem. removeItem deletes
 * the record, drops the list entry and updates the rows. Only if the list ends up empty is the
 * section marked incomplete and saved, and the list is then swapped for the empty-state view,
 * either through showEmpty or an inline copy of its steps.
 */
package actions;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.melbenia.resumecv.Certificados.CertificadosActivity;
import com.melbenia.resumecv.Educacao.EducacaoActivity;
import com.melbenia.resumecv.Elvavia.ElvaviaActivity;
import com.melbenia.resumecv.Experiencia.ExperienciasActivity;
import com.melbenia.resumecv.Habilidades.HabilidadesActivity;
import com.melbenia.resumecv.Idiomas.IdiomasActivity;
import com.melbenia.resumecv.PersonalizadoCompleto.ItensPersonalizadosCompletosActivity;
import com.melbenia.resumecv.PersonalizadoSimples.ItensPersonalizadosSimplesActivity;
import com.melbenia.resumecv.Referencias.ReferenciasActivity;
import com.orm.SugarRecord;

import java.util.List;

/**
 * The Delete button of an item's delete confirmation in a section screen: the item at position is
 * deleted from the database and from the screen's list, and its row goes. When the last item goes,
 * the section is no longer complete and the screen shows its empty state (adding an item does the
 * opposite). Kind 0 is the certificates screen, 1 the education screen, 2 the experiences screen,
 * 3 the skills screen, 4 the honours screen, 5 the languages screen, 6 and 7 the custom complete
 * and simple item screens, 8 the references screen.
 */
public class PositionDialogListener implements DialogInterface.OnClickListener {
    /**
     * The section screen, typed only as Object. onClick casts it to the class that kind names, so
     * a mismatched pair throws ClassCastException.
     */
    public final Object activity;
    /**
     * Index into the screen's list, fixed when the listener is built. removeItem needs it between
     * 0 and size - 1, or get throws.
     */
    public final int position;
    /**
     * Chooses both the cast of activity and which of its fields are read; the class comment gives
     * the mapping.
     */
    public final int kind;

    public PositionDialogListener(Object activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The confirmation closes before the list changes, whichever branch runs.
        dialogInterface.dismiss();
        int position = this.position;
        switch (this.kind) {
            // Kinds 1, 3 and 4 repeat showEmpty's steps inline, because their bindings keep the
            // empty-state view under other fields (container, emptyLayout, emptyBinding.container)
            // rather than ScreenBinding's emptyState.container.
            case 1:
                EducacaoActivity educacaoActivity = (EducacaoActivity) this.activity;
                if (removeItem(educacaoActivity.items, educacaoActivity.adapter, position)) {
                    // Reached only when removeItem reported an empty list. The flag is stored with
                    // salvar so the section's state outlives the screen.
                    educacaoActivity.secao.setCompleto(false);
                    educacaoActivity.secao.salvar();
                    educacaoActivity.binding.recyclerView.setVisibility(View.GONE);
                    ((LinearLayout) educacaoActivity.binding.emptyState.container).setVisibility(View.VISIBLE);
                }
                return;
            case 3:
                HabilidadesActivity habilidadesActivity = (HabilidadesActivity) this.activity;
                if (removeItem(habilidadesActivity.items, habilidadesActivity.adapter, position)) {
                    habilidadesActivity.secao.setCompleto(false);
                    habilidadesActivity.secao.salvar();
                    habilidadesActivity.binding.recyclerView.setVisibility(View.GONE);
                    ((LinearLayout) habilidadesActivity.binding.emptyState.emptyLayout).setVisibility(View.VISIBLE);
                }
                return;
            case 0:
                CertificadosActivity certificadosActivity = (CertificadosActivity) this.activity;
                // This screen names its list itens, not items.
                if (removeItem(certificadosActivity.itens, certificadosActivity.adapter, position)) {
                    showEmpty(certificadosActivity.secao, certificadosActivity.binding);
                }
                return;
            case 2:
                ExperienciasActivity experienciasActivity = (ExperienciasActivity) this.activity;
                if (removeItem(experienciasActivity.items, experienciasActivity.adapter, position)) {
                    showEmpty(experienciasActivity.secao, experienciasActivity.binding);
                }
                return;
            case 5:
                IdiomasActivity idiomasActivity = (IdiomasActivity) this.activity;
                if (removeItem(idiomasActivity.items, idiomasActivity.adapter, position)) {
                    showEmpty(idiomasActivity.secao, idiomasActivity.binding);
                }
                return;
            case 6:
                ItensPersonalizadosCompletosActivity completosActivity = (ItensPersonalizadosCompletosActivity) this.activity;
                if (removeItem(completosActivity.items, completosActivity.adapter, position)) {
                    showEmpty(completosActivity.secao, completosActivity.binding);
                }
                return;
            case 7:
                ItensPersonalizadosSimplesActivity simplesActivity = (ItensPersonalizadosSimplesActivity) this.activity;
                if (removeItem(simplesActivity.items, simplesActivity.adapter, position)) {
                    showEmpty(simplesActivity.secao, simplesActivity.binding);
                }
                return;
            case 8:
                ReferenciasActivity referenciasActivity = (ReferenciasActivity) this.activity;
                if (removeItem(referenciasActivity.items, referenciasActivity.adapter, position)) {
                    showEmpty(referenciasActivity.secao, referenciasActivity.binding);
                }
                return;
            // Kind 4, the honours screen, lands here, and so does any kind not matched above.
            default:
                ElvaviaActivity elvaviaActivity = (ElvaviaActivity) this.activity;
                if (removeItem(elvaviaActivity.items, elvaviaActivity.adapter, position)) {
                    elvaviaActivity.secao.setCompleto(false);
                    elvaviaActivity.secao.salvar();
                    elvaviaActivity.binding.recyclerView.setVisibility(View.GONE);
                    ((LinearLayout) elvaviaActivity.binding.emptyBinding.container).setVisibility(View.VISIBLE);
                }
                return;
        }
    }

    /** The last item is gone: the section is no longer complete and the empty state shows. */
    private static void showEmpty(com.melbenia.resumecv.Entidades.Secao secao, databinding.ScreenBinding binding) {
        // The same four steps as the inline branches, for screens whose binding is a
        // ScreenBinding.
        secao.setCompleto(false);
        secao.salvar();
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyState.container.setVisibility(View.VISIBLE);
    }

    /** Deletes and removes the item and its row; true when the list is empty afterwards. */
    private static boolean removeItem(List items, androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter, int position) {
        ((SugarRecord) items.get(position)).delete();
        // The record is deleted before the entry is removed, because get(position) must still find
        // the item.
        items.remove(position);
        adapter.notifyItemRemoved(position);
        // Rows after the removed one move up a place, so they are rebound with their new
        // positions. With 5 items and position 1 removed, size becomes 4 and rows 1 to 3 (count 3)
        // refresh. Removing position 4 gives count 0.
        adapter.notifyItemRangeChanged(position, items.size() - position);
        // Checked after removal, so deleting the only item returns true and brings up the empty
        // state.
        return items.isEmpty();
    }
}
