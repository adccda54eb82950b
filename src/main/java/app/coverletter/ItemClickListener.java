/*
 * Opens the record behind a tapped list row for editing. Kind 0 treats the adapter's items as
 * cover letters and starts EditCoverLetterActivity, and any other kind treats them as résumés and
 * starts EditarCurriculoActivity. The position is the one captured when DocumentAdapter bound the
 * row. Both launches use startActivityForResult with request code 1, so the result returns to the
 * list activity's onActivityResult.
 */
package app.coverletter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melbenia.resumecv.Carta.EditCoverLetterActivity;
import com.melbenia.resumecv.Curriculo.EditarCurriculoActivity;
import com.melbenia.resumecv.Entidades.CoverLetter;
import com.melbenia.resumecv.Entidades.Curriculo;

import java.util.List;

import recycler.RecyclerViewAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerViewAdapter adapter;
    public final int position;

    public ItemClickListener(RecyclerViewAdapter recyclerViewAdapter, int position, int kind) {
        this.kind = kind;
        this.adapter = recyclerViewAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecyclerViewAdapter recyclerViewAdapter = this.adapter;
        switch (this.kind) {
            case 0:
                DocumentAdapter documentAdapter = (DocumentAdapter) recyclerViewAdapter;
                Activity activity = documentAdapter.activity;
                Intent intent = new Intent(activity, EditCoverLetterActivity.class);
                List list = documentAdapter.items;
                int itemPosition = this.position;
                // Both the letter id and its résumé id are sent, unlike a new letter from
                // CoverLettersClickListener, which carries only curriculoID.
                intent.putExtra("cartaID", ((CoverLetter) list.get(itemPosition)).getId());
                intent.putExtra("curriculoID", ((CoverLetter) list.get(itemPosition)).getCurriculoId());
                activity.startActivityForResult(intent, 1);
                return;
            default:
                DocumentAdapter documentAdapter2 = (DocumentAdapter) recyclerViewAdapter;
                Activity activity2 = documentAdapter2.activity;
                Intent intent2 = new Intent(activity2, EditarCurriculoActivity.class);
                intent2.putExtra("curriculoID", ((Curriculo) documentAdapter2.items.get(this.position)).getId());
                activity2.startActivityForResult(intent2, 1);
                return;
        }
    }
}
