/*
 * Each tap cancels the options sheet, then acts on the certificate at position in activity.itens.
 * Moves go through ItemOptions.move together with the activity's adapter. Delete only asks: the
 * removal itself is left to a PositionDialogListener (kind 0) that carries the same position. Edit
 * reads the item's id from the same list, so position must still index it when the tap arrives.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.melbenia.resumecv.Certificados.CertificadosActivity;
import com.melbenia.resumecv.Certificados.EditarCertificadoActivity;
import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;

import actions.ItemOptions;
import actions.PositionDialogListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The item options sheet of the certificates screen, by action: 0 moves the certificate up, 1
 * down, 2 asks before deleting it, 3 opens it in the editor (secaoID + certificadoID). The sheet
 * closes first.
 */
public final class CertificateOptionClickListener implements View.OnClickListener {
    public final CertificadosActivity activity;
    public final int position;
    public final BottomSheetDialog dialog;
    public final int action;

    public CertificateOptionClickListener(CertificadosActivity activity, int position, BottomSheetDialog dialog, int action) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
        this.action = action;
    }

    /** Same fields; here the action comes before the sheet. */
    public CertificateOptionClickListener(CertificadosActivity activity, int position, int action, BottomSheetDialog dialog) {
        // Only reorders the arguments, so both call orders build the same listener.
        this(activity, position, dialog, action);
    }

    @Override
    public final void onClick(View view) {
        CertificadosActivity activity = this.activity;
        int position = this.position;
        // The sheet goes away before any move, dialog or new screen, so it is not left open behind
        // them.
        this.dialog.cancel();
        switch (this.action) {
            case 0:
                // Up is one index lower; for example, position 2 asks to move to 1.
                ItemOptions.move(activity.itens, activity.adapter, position, position - 1);
                return;
            case 1:
                ItemOptions.move(activity.itens, activity.adapter, position, position + 1);
                return;
            case 2:
                // The title only names the certificate in the question; nothing is removed until
                // the dialog's listener runs.
                ItemOptions.confirmDelete(activity, ((ItemSecaoCompleta) activity.itens.get(position)).getTitulo(),
                        new PositionDialogListener(activity, position, 0));
                return;
            // Any action other than 0, 1 or 2 opens the editor.
            default:
                Intent intent = new Intent(activity, EditarCertificadoActivity.class);
                intent.putExtra("secaoID", activity.secaoId);
                intent.putExtra("certificadoID", ((ItemSecaoCompleta) activity.itens.get(position)).getId());
                activity.startActivity(intent);
                return;
        }
    }
}
