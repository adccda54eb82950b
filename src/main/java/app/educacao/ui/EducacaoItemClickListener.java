/*
 * Runs the actions of the bottom sheet opened on an item of the education list, picked by id: 0
 * moves the item up, 1 moves it down, 2 asks to confirm deletion, and any other id opens the item
 * in the editor. A move keeps three things in step: the stored posicao values, the activity's
 * items list and the adapter. Every action closes the bottom sheet. The delete case closes it
 * before showing the confirm dialog, which then hands the position to PositionDialogListener.
 */
package app.educacao.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.listeners.DismissDialogListener;

import actions.PositionDialogListener;
import dialogs.AlertDialogBuilder;
import dialogs.DialogParams;
import dialogs.DialogPresenter;

import android.content.Intent;
import android.view.View;

import com.melbenia.resumecv.Educacao.EditarEducacaoActivity;
import com.melbenia.resumecv.Educacao.EducacaoActivity;
import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.R;

import java.util.Collections;

public final class EducacaoItemClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final EducacaoActivity activity;
    public final int position;
    public final int id;

    /**
     * This constructor always sets id 2, so a listener built with it only offers deletion; i is
     * the list position.
     */
    public EducacaoItemClickListener(EducacaoActivity educacaoActivity, BottomSheetDialog modalDialog, int i) {
        this.id = 2;
        this.activity = educacaoActivity;
        this.dialog = modalDialog;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                // The first item cannot move up, so at position 0 only the sheet is closed.
                if (this.position > 0) {
                    EducacaoActivity educacaoActivity = this.activity;
                    ItemSecaoCompleta itemSecaoCompleta = (ItemSecaoCompleta) educacaoActivity.items.get(this.position);
                    ItemSecaoCompleta itemSecaoCompleta2 = (ItemSecaoCompleta) educacaoActivity.items.get(this.position - 1);
                    System.out.println("posicao item1 " + itemSecaoCompleta.toString());
                    System.out.println("posicao item2 " + itemSecaoCompleta2.toString());
                    // Swaps the two stored positions rather than renumbering: if the item at
                    // position 3 has posicao 30 and the one above it has 20, they end with 20 and
                    // 30, both are saved, and then the list entries at 3 and 2 are swapped to
                    // match.
                    Long posicao = itemSecaoCompleta.getPosicao();
                    itemSecaoCompleta.setPosicao(itemSecaoCompleta2.getPosicao());
                    itemSecaoCompleta2.setPosicao(posicao);
                    itemSecaoCompleta.salvar();
                    itemSecaoCompleta2.salvar();
                    Collections.swap(educacaoActivity.items, this.position, this.position - 1);
                    educacaoActivity.adapter.onSelected(this.position, this.position - 1);
                }
                this.dialog.cancel();
                return;
            case 1:
                // The last item cannot move down; with 5 items, only positions 0 to 3 pass this
                // check.
                if (this.position < this.activity.items.size() - 1) {
                    EducacaoActivity educacaoActivity2 = this.activity;
                    ItemSecaoCompleta itemSecaoCompleta3 = (ItemSecaoCompleta) educacaoActivity2.items.get(this.position);
                    ItemSecaoCompleta itemSecaoCompleta4 = (ItemSecaoCompleta) educacaoActivity2.items.get(this.position + 1);
                    System.out.println("posicao item1 " + itemSecaoCompleta3.toString());
                    System.out.println("posicao item2 " + itemSecaoCompleta4.toString());
                    Long posicao2 = itemSecaoCompleta3.getPosicao();
                    itemSecaoCompleta3.setPosicao(itemSecaoCompleta4.getPosicao());
                    itemSecaoCompleta4.setPosicao(posicao2);
                    itemSecaoCompleta3.salvar();
                    itemSecaoCompleta4.salvar();
                    Collections.swap(educacaoActivity2.items, this.position, this.position + 1);
                    educacaoActivity2.adapter.onSelected(this.position, this.position + 1);
                }
                this.dialog.cancel();
                return;
            case 2:
                this.dialog.cancel();
                EducacaoActivity educacaoActivity3 = this.activity;
                AlertDialogBuilder builder = new AlertDialogBuilder(educacaoActivity3, 0);
                ((DialogParams) builder.params).message = educacaoActivity3.getString(R.string.confirm_delete_item) + "\n" + ((ItemSecaoCompleta) educacaoActivity3.items.get(this.position)).getTitulo();
                builder.setNegativeButton(R.string.btn_cancel, new DismissDialogListener(11));
                builder.setPositiveButton(R.string.btn_delete, new PositionDialogListener(educacaoActivity3, this.position, 1));
                DialogPresenter.showWithBackground(builder.create(), R.drawable.bg_dialog_rounded);
                return;
            default:
                EducacaoActivity educacaoActivity4 = this.activity;
                Intent intent = new Intent(educacaoActivity4, EditarEducacaoActivity.class);
                intent.putExtra("secaoID", educacaoActivity4.secaoId);
                // Adds the chosen item's id next to the section id, unlike the new-item button in
                // EducacaoClickListener, which passes only secaoID.
                intent.putExtra("educacaoID", ((ItemSecaoCompleta) educacaoActivity4.items.get(this.position)).getId());
                educacaoActivity4.startActivity(intent);
                this.dialog.cancel();
                return;
        }
    }

    /**
     * Takes the position before the dialog, the reverse of the other constructor's order, plus an
     * explicit action id.
     */
    public EducacaoItemClickListener(EducacaoActivity educacaoActivity, int i, BottomSheetDialog modalDialog, int i2) {
        this.id = i2;
        this.activity = educacaoActivity;
        this.position = i;
        this.dialog = modalDialog;
    }
}
