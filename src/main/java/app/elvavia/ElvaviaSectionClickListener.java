/*
 * Handles clicks on the options sheet for one entry of ElvaviaActivity.items, choosing a branch by
 * action code: move up, move down, confirm delete, or edit the title. A move swaps the two items'
 * stored posicao values, saves both, swaps them in the list and passes both indices to the
 * adapter, so list order and stored order stay in step. Every branch cancels the bottom sheet. The
 * delete and edit branches then open a rounded dialog, and the edit branch keeps its dialog in
 * activity.dialog so that dialog's cancel button can dismiss it.
 */
package app.elvavia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.Elvavia.ElvaviaActivity;
import com.melbenia.resumecv.R;

import java.util.Collections;

import actions.PositionDialogListener;
import dialogs.DialogParams;
import dialogs.AlertDialogBuilder;
import app.resume.simple.ItemEditClickListener;
import app.ui.listeners.DismissDialogListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import dialogs.DialogPresenter;

public final class ElvaviaSectionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 moves up, 1 moves down, 2 asks to delete, and any other value
     * opens the edit dialog.
     */
    public final int action;
    public final ElvaviaActivity activity;
    public final BottomSheetDialog dialog;
    /**
     * Index into activity.items of the entry the sheet was opened for; it is read only when the
     * click happens.
     */
    public final int position;

    /**
     * Takes the position before the sheet, with the action code last. The other constructor takes
     * the sheet first, then the position, then the action code; both set the same four fields.
     */
    public ElvaviaSectionClickListener(ElvaviaActivity elvaviaActivity, int i, BottomSheetDialog modalDialog, int i2) {
        this.action = i2;
        this.activity = elvaviaActivity;
        this.position = i;
        this.dialog = modalDialog;
    }

    public ElvaviaSectionClickListener(ElvaviaActivity elvaviaActivity, BottomSheetDialog modalDialog, int i, int i2) {
        this.activity = elvaviaActivity;
        this.dialog = modalDialog;
        this.position = i;
        this.action = i2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        ElvaviaActivity elvaviaActivity = this.activity;
        BottomSheetDialog modalDialog = this.dialog;
        switch (this.action) {
            case 0:
                // The first entry cannot move up, so this branch only closes the sheet.
                if (i > 0) {
                    ItemSecaoSimples itemSecaoSimples = (ItemSecaoSimples) elvaviaActivity.items.get(i);
                    int i2 = i - 1;
                    ItemSecaoSimples itemSecaoSimples2 = (ItemSecaoSimples) elvaviaActivity.items.get(i2);
                    // The positions are swapped rather than renumbered. For example, if index 2
                    // has posicao 20 and index 3 has posicao 30, they end with 30 and 20, so only
                    // these two rows need saving.
                    Long posicao = itemSecaoSimples.getPosicao();
                    itemSecaoSimples.setPosicao(itemSecaoSimples2.getPosicao());
                    itemSecaoSimples2.setPosicao(posicao);
                    itemSecaoSimples.salvar();
                    itemSecaoSimples2.salvar();
                    // The list is swapped after both saves so that in-memory order matches the new
                    // posicao order. Both indices then go to the adapter's onSelected.
                    Collections.swap(elvaviaActivity.items, i, i2);
                    elvaviaActivity.adapter.onSelected(i, i2);
                } else {
                    int i3 = ElvaviaActivity.DEFAULT_VALUE;
                    elvaviaActivity.getClass();
                }
                modalDialog.cancel();
                return;
            case 1:
                // The bound is size - 1, so the last entry cannot move down and get(i + 1) stays
                // in range.
                if (i < elvaviaActivity.items.size() - 1) {
                    ItemSecaoSimples itemSecaoSimples3 = (ItemSecaoSimples) elvaviaActivity.items.get(i);
                    int i4 = i + 1;
                    ItemSecaoSimples itemSecaoSimples4 = (ItemSecaoSimples) elvaviaActivity.items.get(i4);
                    Long posicao2 = itemSecaoSimples3.getPosicao();
                    itemSecaoSimples3.setPosicao(itemSecaoSimples4.getPosicao());
                    itemSecaoSimples4.setPosicao(posicao2);
                    itemSecaoSimples3.salvar();
                    itemSecaoSimples4.salvar();
                    Collections.swap(elvaviaActivity.items, i, i4);
                    elvaviaActivity.adapter.onSelected(i, i4);
                }
                modalDialog.cancel();
                return;
            case 2:
                int i5 = ElvaviaActivity.DEFAULT_VALUE;
                elvaviaActivity.getClass();
                modalDialog.cancel();
                // The confirm message is the localized prompt, a newline, then the item's title,
                // so the title shows on its own line.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(elvaviaActivity, 0);
                String string = elvaviaActivity.getString(R.string.confirm_delete_item) + "\n" + ((ItemSecaoSimples) elvaviaActivity.items.get(i)).getTitulo();
                // The builder's params are cast to DialogParams so the message can be set on them
                // directly.
                DialogParams dialogParams = (DialogParams) alertDialogBuilder.params;
                dialogParams.message = string;
                alertDialogBuilder.setNegativeButton(R.string.btn_cancel, new DismissDialogListener(14));
                // The delete button passes the activity, the index and code 4 to
                // PositionDialogListener; cancel only uses DismissDialogListener.
                alertDialogBuilder.setPositiveButton(R.string.btn_delete, new PositionDialogListener(elvaviaActivity, i, 4));
                DialogPresenter.showWithBackground(alertDialogBuilder.create(), R.drawable.bg_dialog_rounded);
                return;
            default:
                int i6 = ElvaviaActivity.DEFAULT_VALUE;
                elvaviaActivity.getClass();
                // In the edit branch the sheet is cancelled before the edit dialog is built.
                modalDialog.cancel();
                LayoutInflater layoutInflater = elvaviaActivity.getLayoutInflater();
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(elvaviaActivity, R.style.AlertDialog_Rounded);
                View inflate = layoutInflater.inflate(R.layout.dialog_edit_item, (ViewGroup) null);
                ItemSecaoSimples itemSecaoSimples5 = (ItemSecaoSimples) elvaviaActivity.items.get(i);
                EditText editText = (EditText) inflate.findViewById(R.id.edt_item_title);
                editText.setText(itemSecaoSimples5.getTitulo());
                // Save passes the EditText, the item, its index and code 1 to
                // ItemEditClickListener, which reads the edited title from that field.
                inflate.findViewById(R.id.btn_save_item).setOnClickListener(new ItemEditClickListener(elvaviaActivity, editText, itemSecaoSimples5, i, 1));
                // Action 2 on ElvaviaActionClickListener dismisses callback, which is assigned just
                // below.
                inflate.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new ElvaviaActionClickListener(elvaviaActivity, 2));
                ((DialogParams) alertDialogBuilder2.params).view = inflate;
                // The dialog is stored on the activity, not in a local, because
                // ElvaviaActionClickListener reaches it through activity.dialog when cancel is
                // tapped.
                elvaviaActivity.dialog = alertDialogBuilder2.create();
                // The rounded background is applied to the window after create() and before
                // show(), matching the delete dialog's drawable.
                elvaviaActivity.dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_rounded);
                elvaviaActivity.dialog.show();
                return;
        }
    }
}
