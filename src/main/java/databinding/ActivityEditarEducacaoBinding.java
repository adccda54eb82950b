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
 * View binding of the education editor (layout 2131427367), bound by id in ascending order like the
 * certificate editor: AI button 2131230856, redo-AI 2131230874, save 2131230877, undo-AI
 * 2131230886, the "no end date" box 2131230905, the six EditTexts, the end-date row 2131231144 and
 * the toolbar. Its listeners and AI tasks read the same views by what they do: buttonAi /
 * generateButton the AI button, applyAiButton the undo-AI button, restoreButton the redo-AI button,
 * textInput / editDescricao the description, titleInput the title, and inputLayout the title's
 * enclosing TextInputLayout.
 */
public class ActivityEditarEducacaoBinding {
    public final CoordinatorLayout root;
    public final MaterialButton aiButton;
    public final MaterialButton aiRedoButton;
    public final Button saveButton;
    public final MaterialButton aiUndoButton;
    public final CheckBox semFimCheckBox;
    public final EditText descricaoEditText;
    public final EditText fimEditText;
    public final EditText inicioEditText;
    public final EditText instituicaoEditText;
    public final EditText localEditText;
    public final EditText tituloEditText;
    public final LinearLayout fimLayout;
    public final MaterialToolbar toolbar;

    public final MaterialButton buttonAi;
    public final MaterialButton generateButton;
    public final MaterialButton applyAiButton;
    public final MaterialButton restoreButton;
    public final EditText textInput;
    public final EditText editDescricao;
    public final EditText titleInput;
    public final TextInputLayout inputLayout;

    public ActivityEditarEducacaoBinding(CoordinatorLayout root, MaterialButton aiButton,
                                         MaterialButton aiRedoButton, Button saveButton,
                                         MaterialButton aiUndoButton, CheckBox semFimCheckBox,
                                         EditText descricaoEditText, EditText fimEditText,
                                         EditText inicioEditText, EditText instituicaoEditText,
                                         EditText localEditText, EditText tituloEditText,
                                         LinearLayout fimLayout, MaterialToolbar toolbar) {
        this.root = root;
        this.aiButton = aiButton;
        this.aiRedoButton = aiRedoButton;
        this.saveButton = saveButton;
        this.aiUndoButton = aiUndoButton;
        this.semFimCheckBox = semFimCheckBox;
        this.descricaoEditText = descricaoEditText;
        this.fimEditText = fimEditText;
        this.inicioEditText = inicioEditText;
        this.instituicaoEditText = instituicaoEditText;
        this.localEditText = localEditText;
        this.tituloEditText = tituloEditText;
        this.fimLayout = fimLayout;
        this.toolbar = toolbar;
        this.buttonAi = aiButton;
        this.generateButton = aiButton;
        this.applyAiButton = aiUndoButton;
        this.restoreButton = aiRedoButton;
        this.textInput = descricaoEditText;
        this.editDescricao = descricaoEditText;
        this.titleInput = tituloEditText;
        this.inputLayout = CertificadoBinding.enclosingInputLayout(tituloEditText);
    }
}
