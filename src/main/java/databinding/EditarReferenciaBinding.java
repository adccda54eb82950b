/*
 * Holds the reference editor's views in final fields, set once by the constructor from views the
 * caller has already looked up; nothing here looks a view up or checks it for null.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the reference editor (layout 2131427370), bound by id in ascending order: save
 * button 2131230877, the EditTexts cargo 2131231003, email 2131231008, local 2131231016, nome
 * 2131231018, relacao 2131231027, telefone 2131231031, and the toolbar 2131231481.
 */
public class EditarReferenciaBinding {
    public final CoordinatorLayout root;
    public final Button saveButton;
    public final EditText cargoInput;
    public final EditText emailInput;
    public final EditText localInput;
    public final EditText nomeInput;
    public final EditText relacaoInput;
    public final EditText telefoneInput;
    public final MaterialToolbar toolbar;

    /**
     * Stores each argument in the field of matching meaning, in the order given, with no copy and
     * no check, so a null argument stays null in its field and fails only where that field is
     * later used; six of the parameters are EditTexts, so two of them swapped in a call would
     * still compile.
     */
    public EditarReferenciaBinding(CoordinatorLayout root, Button saveButton, EditText cargoInput,
                                   EditText emailInput, EditText localInput, EditText nomeInput,
                                   EditText relacaoInput, EditText telefoneInput,
                                   MaterialToolbar toolbar) {
        this.root = root;
        this.saveButton = saveButton;
        this.cargoInput = cargoInput;
        this.emailInput = emailInput;
        this.localInput = localInput;
        this.nomeInput = nomeInput;
        this.relacaoInput = relacaoInput;
        this.telefoneInput = telefoneInput;
        this.toolbar = toolbar;
    }
}
