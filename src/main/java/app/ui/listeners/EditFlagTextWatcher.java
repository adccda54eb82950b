/*
 * Marks an editing screen as changed whenever the text of a watched field changes. One class
 * serves six activities: the kind given at construction picks which activity class target is cast
 * to, and which flag, hasUnsavedChanges or hasChanges, is set to true. Only onTextChanged does
 * work; beforeTextChanged and afterTextChanged are empty. The flag is only ever set here, never
 * cleared, so a later edit after a save marks the screen changed again.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import com.melbenia.resumecv.InformacoesPessoaisActivity;
import com.melbenia.resumecv.ObjetivoActivity;
import com.melbenia.resumecv.PersonalizadoCompleto.EditarItemPersonalizadoCompletoActivity;
import com.melbenia.resumecv.QRCode.QRCodeActivity;
import com.melbenia.resumecv.Referencias.EditarReferenciaActivity;
import com.melbenia.resumecv.ResumoActivity;

public final class EditFlagTextWatcher implements TextWatcher {

    public final int kind;
    public final AppCompatActivity target;

    private static final int TYPE_PERSONAL_INFO = 0;
    private static final int TYPE_OBJECTIVE     = 1;
    private static final int TYPE_SUMMARY       = 2;
    private static final int TYPE_CUSTOM_ITEM   = 3;
    private static final int TYPE_QR_CODE       = 4;

    /**
     * The kind must match target's real class; a mismatch is not caught here and throws
     * ClassCastException at the first text change.
     */
    public EditFlagTextWatcher(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private void handleChangeG(int start, int before, int count, CharSequence s) { }
    private void handleChangeH(int start, int before, int count, CharSequence s) { }
    private void handleChangeI(int start, int before, int count, CharSequence s) { }
    private void handleChangeJ(int start, int before, int count, CharSequence s) { }
    private void handleChangeK(int start, int before, int count, CharSequence s) { }
    private void handleChangeL(int start, int before, int count, CharSequence s) { }

    private void handleEditA(Editable editable) { }
    private void handleEditB(Editable editable) { }
    private void handleEditC(Editable editable) { }
    private void handleEditD(Editable editable) { }
    private void handleEditE(Editable editable) { }
    private void handleEditF(Editable editable) { }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Kinds 0 to 4 map to the TYPE constants; every other value, such as 5 or -1, is treated
        // as the reference editor and cast to EditarReferenciaActivity.
        switch (kind) {
            // Setting the flag is idempotent, so each later keystroke just keeps it true.
            case TYPE_PERSONAL_INFO:
                ((InformacoesPessoaisActivity) target).hasUnsavedChanges = true;
                return;
            case TYPE_OBJECTIVE:
                ((ObjetivoActivity) target).hasUnsavedChanges = true;
                return;
            case TYPE_SUMMARY:
                ((ResumoActivity) target).hasUnsavedChanges = true;
                return;
            case TYPE_CUSTOM_ITEM:
                ((EditarItemPersonalizadoCompletoActivity) target).hasChanges = true;
                return;
            case TYPE_QR_CODE:
                ((QRCodeActivity) target).hasUnsavedChanges = true;
                return;
            default:
                ((EditarReferenciaActivity) target).hasChanges = true;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
