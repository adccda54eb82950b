package actions;

import android.content.Context;
import android.view.View;

import com.melbenia.resumecv.Entidades.Secao;

import app.resume.simple.SectionAdapter;
import app.ui.listeners.DeleteClickListener;
import app.ui.listeners.DismissDialogListener;
import dialogs.AlertDialogBuilder;
import dialogs.DialogPresenter;

/**
 * The icon of a custom section ("simples" / "completa") in the section list: it asks whether to
 * delete that section, naming it; Delete goes to DeleteClickListener kind 0, which deletes the
 * section and removes its row. The kind is the one the adapter passes (4).
 */
public final class SectionItemClickListener implements View.OnClickListener {
    public final SectionAdapter adapter;
    public final int position;
    public final int kind;
    public final Secao secao;

    public SectionItemClickListener(SectionAdapter adapter, int position, int kind, Secao secao) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
        this.secao = secao;
    }

    @Override
    public final void onClick(View view) {
        Context context = (Context) this.adapter.context;
        AlertDialogBuilder builder = new AlertDialogBuilder(context, 0);
        // Same confirmation as the other deletions: the prompt, then the name on its own line.
        builder.setMessage(context.getString(2131821163) + "\n" + this.secao.getNome(context));
        builder.setNegativeButton(2131820627, new DismissDialogListener(this.kind));
        builder.setPositiveButton(2131820765, new DeleteClickListener(this.adapter, this.secao, this.position, 0));
        DialogPresenter.showWithBackground(builder.create(), 2131165554);
    }
}
