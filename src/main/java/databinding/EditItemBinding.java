package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the custom complete item editor (layout 2131427369), bound by id in ascending
 * order: save button 2131230877, the "no end date" box 2131230906, the EditTexts descricao
 * 2131231007, fim 2131231010, inicio 2131231011, instituicao 2131231012, local 2131231016, titulo
 * 2131231035, the end-date row 2131231144 and the toolbar.
 */
public class EditItemBinding {
    public final CoordinatorLayout root;
    public final Button saveButton;
    public final CheckBox semFimCheckBox;
    public final EditText descricao;
    public final EditText fim;
    public final EditText inicio;
    public final EditText instituicao;
    public final EditText local;
    public final EditText titulo;
    public final LinearLayout semFimLayout;
    public final MaterialToolbar toolbar;

    public EditItemBinding(CoordinatorLayout root, Button saveButton, CheckBox semFimCheckBox,
                           EditText descricao, EditText fim, EditText inicio, EditText instituicao,
                           EditText local, EditText titulo, LinearLayout semFimLayout,
                           MaterialToolbar toolbar) {
        this.root = root;
        this.saveButton = saveButton;
        this.semFimCheckBox = semFimCheckBox;
        this.descricao = descricao;
        this.fim = fim;
        this.inicio = inicio;
        this.instituicao = instituicao;
        this.local = local;
        this.titulo = titulo;
        this.semFimLayout = semFimLayout;
        this.toolbar = toolbar;
    }
}
