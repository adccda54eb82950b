/*
 * Handles the confirm button of a delete dialog for one list row. It dismisses the dialog, deletes
 * the stored record through Sugar ORM, removes the row from the adapter's list, and passes the
 * changed positions to the adapter. The kind code picks the record and adapter types.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.orm.SugarRecord;

import com.melbenia.resumecv.Entidades.CoverLetter;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.Secao;

import app.coverletter.DocumentAdapter;

import app.resume.simple.SectionAdapter;

import java.util.List;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 means a Secao in a SectionAdapter, 1 a CoverLetter in a DocumentAdapter, and any other
     * value a Curriculo in a DocumentAdapter; the casts fail if the pair does not match.
     */
    public final int kind;
    public final recycler.AdapterBase adapterHolder;
    public final SugarRecord item;
    public final int position;

    public DeleteClickListener(recycler.AdapterBase adapter, SugarRecord record, int position, int kind) {
        this.kind = kind;
        this.adapterHolder = adapter;
        this.item = record;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                SectionAdapter secaoAdapter = (SectionAdapter) this.adapterHolder;
                dialogInterface.dismiss();
                ((Secao) this.item).delete();
                List sectionItems = secaoAdapter.items;
                int sectionPosition = this.position;
                // The position must still index the list or remove throws
                // IndexOutOfBoundsException, and by then the record is already deleted.
                sectionItems.remove(sectionPosition);
                secaoAdapter.e(sectionPosition);
                // Size is read after removal, so with five rows and position 1 the count passed is
                // 4 - 1 = 3, the rows from that position to the end.
                secaoAdapter.a.d(sectionPosition, sectionItems.size() - sectionPosition);
                return;
            case 1:
                DocumentAdapter cardapioAdapter = (DocumentAdapter) this.adapterHolder;
                dialogInterface.dismiss();
                ((CoverLetter) this.item).delete();
                List letterItems = cardapioAdapter.items;
                int letterPosition = this.position;
                letterItems.remove(letterPosition);
                cardapioAdapter.e(letterPosition);
                cardapioAdapter.a.d(letterPosition, letterItems.size() - letterPosition);
                // Only the document lists also tell their helper about the removal, after the
                // adapter calls.
                cardapioAdapter.helper.onItemRemoved(letterPosition);
                return;
            default:
                DocumentAdapter curriculoAdapter = (DocumentAdapter) this.adapterHolder;
                dialogInterface.dismiss();
                ((Curriculo) this.item).delete();
                List resumeItems = curriculoAdapter.items;
                int resumePosition = this.position;
                resumeItems.remove(resumePosition);
                curriculoAdapter.e(resumePosition);
                curriculoAdapter.a.d(resumePosition, resumeItems.size() - resumePosition);
                curriculoAdapter.helper.onItemRemoved(resumePosition);
                return;
        }
    }
}
