/*
 * Handles the options for one item in a HabilidadesActivity bottom sheet: move it up or down,
 * confirm its deletion, or edit its title. A move swaps the stored posicao values of two
 * neighbors, saves both, swaps them in activity.items and notifies the adapter. Every branch
 * cancels the bottom sheet. The delete and edit branches then open an alert whose buttons hand off
 * to PositionDialogListener, or to ItemEditClickListener and ActionClickListener.
 */
package app.resume.simple;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.listeners.DismissDialogListener;

import actions.PositionDialogListener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.Habilidades.HabilidadesActivity;
import com.melbenia.resumecv.R;

import dialogs.AlertDialogBuilder;

import dialogs.DialogPresenter;

import dialogs.DialogParams;

import java.util.Collections;

public final class ItemMoveClickListener implements View.OnClickListener {
    public final HabilidadesActivity activity;
    public final int position;
    public final BottomSheetDialog dialog;
    public final int action;

    public ItemMoveClickListener(HabilidadesActivity activity, int position, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final int position = this.position;
        final HabilidadesActivity activity = this.activity;
        final BottomSheetDialog dialog = this.dialog;

        // 0: move up, 1: move down, 2: confirm deletion, otherwise: edit the title
        switch (action) {
            case 0:
                // Index 0 has no item above it, so in that case only the sheet is canceled.
                if (position > 0) {
                    ItemSecaoSimples item1 = activity.items.get(position);
                    ItemSecaoSimples item2 = activity.items.get(position - 1);

                    // Example: index 3 has posicao 7 and index 2 has posicao 5. After the swap,
                    // index 3's item holds 5 and index 2's holds 7, so the stored order and the
                    // list order agree once Collections.swap runs below.
                    Long posicao1 = item1.getPosicao();
                    Long posicao2 = item2.getPosicao();

                    Long posicaoAux = posicao1;

                    item1.setPosicao(posicao2);
                    item2.setPosicao(posicaoAux);

                    // Both items are saved with their new posicao before the in-memory list is
                    // reordered.
                    item1.salvar();
                    item2.salvar();

                    Collections.swap(activity.items, position, position - 1);

                    // notifyItemMoved lets the RecyclerView move the row from position to position
                    // - 1 instead of rebinding every row.
                    activity.adapter.notifyItemMoved(position, position - 1);

                } else
                    activity.getClass();

                dialog.cancel();

                break;

            case 1:
                // The last index has nothing below it. With 5 items, position 4 fails the test 4 <
                // 4 and nothing moves.
                if (position < activity.items.size() - 1) {
                    ItemSecaoSimples item1 = activity.items.get(position);
                    ItemSecaoSimples item2 = activity.items.get(1 + position);

                    Long posicao1 = item1.getPosicao();
                    Long posicao2 = item2.getPosicao();

                    Long aux = posicao1;

                    item1.setPosicao(posicao2);
                    item2.setPosicao(aux);

                    item1.salvar();
                    item2.salvar();

                    Collections.swap(activity.items, position, 1 + position);
                    activity.adapter.notifyItemMoved(position, 1 + position);
                }

                dialog.cancel();

                break;

            case 2:
                activity.getClass();

                dialog.cancel();

                // The alert's message, set next, is the delete prompt, a newline, and the title of
                // the item at position in activity.items.
                AlertDialogBuilder deleteItemBuilder = new AlertDialogBuilder(activity, 0);

                ((DialogParams) deleteItemBuilder.params).message = activity.getString(R.string.delete_item_elvavia) + "\n" + activity.items.get(position).getTitulo();

                deleteItemBuilder.setNegativeButton(R.string.cancel_btn, new DismissDialogListener(13));

                // The deletion is handed to PositionDialogListener with this position and action 3.
                deleteItemBuilder.setPositiveButton(R.string.delete_btn, new PositionDialogListener(activity, position, 3));

                // This alert is shown through DialogPresenter.showWithBackground and is not stored
                // in activity.dialog, so ActionClickListener's dismiss branches do not reach it.
                DialogPresenter.showWithBackground(deleteItemBuilder.create(), R.drawable.dialog_background);
                break;

            default:
                final HabilidadesActivity activity3 = this.activity;

                activity3.getClass();

                dialog.cancel();

                final LayoutInflater inflater1 = activity3.getLayoutInflater();

                AlertDialogBuilder builder1 = new AlertDialogBuilder(activity3, R.style.CustomModal);

                final View dialogLayout1 = inflater1.inflate(R.layout.item_form_input_text, null);

                final int position1 = this.position;

                // The form is prefilled with the current title of the item at position.
                ItemSecaoSimples itemAtual1 = activity3.items.get(position1);
                EditText itemTitulo1 = dialogLayout1.findViewById(R.id.tituloItem);

                itemTitulo1.setText(itemAtual1.getTitulo());

                // Action 0 sends the save to the HabilidadesActivity branch of
                // ItemEditClickListener, which dismisses activity.dialog, the field assigned
                // below.
                dialogLayout1.findViewById(R.id.salvarBtn).setOnClickListener(new ItemEditClickListener(activity3, itemTitulo1, itemAtual1, position1, 0));
                // ActionClickListener with action 1 dismisses activity.dialog, which is the dialog
                // created just below.
                dialogLayout1.findViewById(R.id.laterBtn).setOnClickListener(new ActionClickListener(activity3, 1));

                ((DialogParams) builder1.params).view = dialogLayout1;

                activity3.dialog = builder1.create();

                activity3.dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);

                activity3.dialog.show();
        }
    }

    /**
     * A second constructor that sets the same four fields but takes the dialog before the
     * position.
     */
    public ItemMoveClickListener(HabilidadesActivity activity, BottomSheetDialog dialog, int position, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

}
