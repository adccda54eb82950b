package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the experience editor (layout 2131427368), bound by id in ascending order: AI
 * button 2131230856 (saveButton), redo-AI 2131230874 (aiButton), save 2131230877 (cancelButton),
 * undo-AI 2131230886 (applyButton), the "no end date" box 2131230906, the six EditTexts, the
 * end-date row 2131231144 and the toolbar. The AI tasks read the same views by what they do:
 * buttonAi / generateButton the AI button, editDescricao the description, titleInput the title;
 * inputLayout is the title's enclosing TextInputLayout.
 */
public class ActivityEditarExperienciaBinding {
    public final CoordinatorLayout root;
    public final MaterialButton saveButton;
    public final MaterialButton aiButton;
    public final Button cancelButton;
    public final MaterialButton applyButton;
    public final CheckBox semFimCheckBox;
    public final EditText descricaoEdit;
    public final EditText fimEdit;
    public final EditText inicioEdit;
    public final EditText instituicaoEdit;
    public final EditText localEdit;
    public final EditText tituloEdit;
    public final LinearLayout fimLayout;
    public final MaterialToolbar toolbar;

    public final MaterialButton buttonAi;
    public final MaterialButton generateButton;
    public final EditText editDescricao;
    public final EditText titleInput;
    public final TextInputLayout inputLayout;

    public ActivityEditarExperienciaBinding(CoordinatorLayout root, MaterialButton saveButton,
                                            MaterialButton aiButton, Button cancelButton,
                                            MaterialButton applyButton, CheckBox semFimCheckBox,
                                            EditText descricaoEdit, EditText fimEdit,
                                            EditText inicioEdit, EditText instituicaoEdit,
                                            EditText localEdit, EditText tituloEdit,
                                            LinearLayout fimLayout, MaterialToolbar toolbar) {
        this.root = root;
        this.saveButton = saveButton;
        this.aiButton = aiButton;
        this.cancelButton = cancelButton;
        this.applyButton = applyButton;
        this.semFimCheckBox = semFimCheckBox;
        this.descricaoEdit = descricaoEdit;
        this.fimEdit = fimEdit;
        this.inicioEdit = inicioEdit;
        this.instituicaoEdit = instituicaoEdit;
        this.localEdit = localEdit;
        this.tituloEdit = tituloEdit;
        this.fimLayout = fimLayout;
        this.toolbar = toolbar;
        this.buttonAi = saveButton;
        this.generateButton = saveButton;
        this.editDescricao = descricaoEdit;
        this.titleInput = tituloEdit;
        this.inputLayout = CertificadoBinding.enclosingInputLayout(tituloEdit);
    }
}
