package databinding;

import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the certificate editor (layout 2131427365), bound by id in ascending order: AI
 * button 2131230856, redo-AI 2131230874, save 2131230877, undo-AI 2131230886, the "no end date" box
 * 2131230905, the EditTexts descricao 2131231007, fim 2131231010, inicio 2131231011, instituicao
 * 2131231012, local 2131231016, titulo 2131231035, the end-date row 2131231144 and the toolbar.
 * The screen names the buttons by position (saveButton, aiButton, addImageButton, removeImageButton);
 * its listeners and AI tasks read the same views by what they do, kept here as well: buttonAi /
 * generateButton the AI button, undoButton the undo-AI button, redoButton the redo-AI button,
 * textInput / editDescricao the description, titleInput the title, and inputLayout the title's
 * TextInputLayout (the layout gives it no id, so it is the title field's enclosing TextInputLayout).
 */
public class CertificadoBinding {
    public final CoordinatorLayout root;
    public final MaterialButton saveButton;
    public final MaterialButton aiButton;
    public final Button addImageButton;
    public final MaterialButton removeImageButton;
    public final CheckBox semFimCheckBox;
    public final EditText descricaoEditText;
    public final EditText fimEditText;
    public final EditText inicioEditText;
    public final EditText instituicaoEditText;
    public final EditText localEditText;
    public final EditText tituloEditText;
    public final LinearLayout dateLayout;
    public final MaterialToolbar toolbar;

    public final MaterialButton buttonAi;
    public final MaterialButton generateButton;
    public final MaterialButton undoButton;
    public final MaterialButton redoButton;
    public final EditText textInput;
    public final EditText editDescricao;
    public final EditText titleInput;
    public final TextInputLayout inputLayout;

    public CertificadoBinding(CoordinatorLayout root, MaterialButton saveButton,
                              MaterialButton aiButton, Button addImageButton,
                              MaterialButton removeImageButton, CheckBox semFimCheckBox,
                              EditText descricaoEditText, EditText fimEditText,
                              EditText inicioEditText, EditText instituicaoEditText,
                              EditText localEditText, EditText tituloEditText,
                              LinearLayout dateLayout, MaterialToolbar toolbar) {
        this.root = root;
        this.saveButton = saveButton;
        this.aiButton = aiButton;
        this.addImageButton = addImageButton;
        this.removeImageButton = removeImageButton;
        this.semFimCheckBox = semFimCheckBox;
        this.descricaoEditText = descricaoEditText;
        this.fimEditText = fimEditText;
        this.inicioEditText = inicioEditText;
        this.instituicaoEditText = instituicaoEditText;
        this.localEditText = localEditText;
        this.tituloEditText = tituloEditText;
        this.dateLayout = dateLayout;
        this.toolbar = toolbar;
        this.buttonAi = saveButton;
        this.generateButton = saveButton;
        this.undoButton = removeImageButton;
        this.redoButton = aiButton;
        this.textInput = descricaoEditText;
        this.editDescricao = descricaoEditText;
        this.titleInput = tituloEditText;
        this.inputLayout = enclosingInputLayout(tituloEditText);
    }

    /** The TextInputLayout that holds the field, or null when it sits in none. */
    public static TextInputLayout enclosingInputLayout(View field) {
        for (ViewParent parent = field.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
        }
        return null;
    }
}
