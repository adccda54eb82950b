package databinding;

import android.widget.Button;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the objective and summary editors (layouts 2131427385 and 2131427396), bound by
 * id in ascending order: AI button 2131230856, redo-AI 2131230874, save 2131230877, undo-AI
 * 2131230886, the text field (2131231021 or 2131231028) and the toolbar. The screens, their click
 * listeners and the AI tasks read the same views under other names, kept here as well: buttonAi
 * is the AI button, editText / objetivoInput / summaryInput the text field, applyButton /
 * applyAiButton the undo-AI button and undoButton / restoreButton the redo-AI button.
 */
public class CurriculoEditBinding {
    public final CoordinatorLayout root;
    public final MaterialButton saveBtn;
    public final MaterialButton sendBtn;
    public final Button clearBtn;
    public final MaterialButton aiBtnInsert;
    public final EditText objetivoET;
    public final MaterialToolbar toolbar;

    public final MaterialButton buttonAi;
    public final EditText editText;
    public final EditText objetivoInput;
    public final EditText summaryInput;
    public final MaterialButton applyButton;
    public final MaterialButton applyAiButton;
    public final MaterialButton undoButton;
    public final MaterialButton restoreButton;

    public CurriculoEditBinding(CoordinatorLayout root, MaterialButton saveBtn, MaterialButton sendBtn,
                                Button clearBtn, MaterialButton aiBtnInsert, EditText objetivoET,
                                MaterialToolbar toolbar) {
        this.root = root;
        this.saveBtn = saveBtn;
        this.sendBtn = sendBtn;
        this.clearBtn = clearBtn;
        this.aiBtnInsert = aiBtnInsert;
        this.objetivoET = objetivoET;
        this.toolbar = toolbar;
        this.buttonAi = saveBtn;
        this.editText = objetivoET;
        this.objetivoInput = objetivoET;
        this.summaryInput = objetivoET;
        this.applyButton = aiBtnInsert;
        this.applyAiButton = aiBtnInsert;
        this.undoButton = sendBtn;
        this.restoreButton = sendBtn;
    }
}
