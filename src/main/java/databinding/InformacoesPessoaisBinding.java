/*
 * Keeps the personal-details editor's views in final fields that the constructor fills once from
 * views the caller has already found; unlike EmptyStateBinding, it looks nothing up and throws
 * nothing when a view is absent.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the personal-details editor (layout 2131427379), bound by id in ascending order:
 * save button 2131230877, the EditTexts celular 2131231004, email 2131231008, endereco 2131231009,
 * nacionalidade 2131231017, nome 2131231018, site 2131231029, sobrenome 2131231030, titulo
 * 2131231035, and the toolbar 2131231481.
 */
public class InformacoesPessoaisBinding {
    public final CoordinatorLayout root;
    public final Button saveButton;
    public final EditText celular;
    public final EditText email;
    public final EditText endereco;
    public final EditText nacionalidade;
    public final EditText nome;
    public final EditText site;
    public final EditText sobrenome;
    public final EditText titulo;
    public final MaterialToolbar toolbar;

    /**
     * The parameters follow the id order in the class comment, so a caller passing views in that
     * order lines each one up with its field; all eight text fields share the type EditText, so
     * two of them swapped in the call compile and land in each other's fields, and a null argument
     * is stored as null without complaint.
     */
    public InformacoesPessoaisBinding(CoordinatorLayout root, Button saveButton, EditText celular,
                                      EditText email, EditText endereco, EditText nacionalidade,
                                      EditText nome, EditText site, EditText sobrenome,
                                      EditText titulo, MaterialToolbar toolbar) {
        this.root = root;
        this.saveButton = saveButton;
        this.celular = celular;
        this.email = email;
        this.endereco = endereco;
        this.nacionalidade = nacionalidade;
        this.nome = nome;
        this.site = site;
        this.sobrenome = sobrenome;
        this.titulo = titulo;
        this.toolbar = toolbar;
    }
}
