/*
 * Routes clicks from many dialogs, adapters and list rows through one View.OnClickListener:
 * actionType picks a branch, and owner and argument are cast to whatever types that branch needs.
 * Branches close a dialog and then finish an activity or run follow-up work, forward a row
 * position or loaded template to a listener, save a new section or skill item and refresh the
 * list, open the editor activity for a section type, or build and show a confirmation dialog whose
 * buttons get their own listeners. Nothing is checked when the listener is built, so a wrong owner
 * or argument type only fails, with ClassCastException, at click time.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenia.resumecv.Certificados.CertificadosActivity;
import com.melbenia.resumecv.Educacao.EducacaoActivity;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.Entidades.Modelo;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.Experiencia.ExperienciasActivity;
import com.melbenia.resumecv.Habilidades.HabilidadesActivity;
import com.melbenia.resumecv.Elvavia.ElvaviaActivity;
import com.melbenia.resumecv.Idiomas.IdiomasActivity;
import com.melbenia.resumecv.InformacoesPessoaisActivity;
import com.melbenia.resumecv.ObjetivoActivity;
import com.melbenia.resumecv.PersonalizadoCompleto.ItensPersonalizadosCompletosActivity;
import com.melbenia.resumecv.PersonalizadoSimples.ItensPersonalizadosSimplesActivity;
import com.melbenia.resumecv.PersonalizarSecoesActivity;
import com.melbenia.resumecv.PremiumNovo.GiftActivity;
import com.melbenia.resumecv.QRCode.QRCodeActivity;
import com.melbenia.resumecv.R;
import com.melbenia.resumecv.Referencias.ReferenciasActivity;
import com.melbenia.resumecv.ResumoActivity;

import dialogs.DialogParams;
import app.educacao.ui.EducacaoViewHolder;
import app.elvavia.ElvaviaActionClickListener;
import app.idiomas.IdiomaViewHolder;
import idiomas.IdiomasActionClickListener;
import app.items.DetailViewHolder;
import personalizados.ToolbarBackListener;
import app.resume.simple.ItemViewHolder;
import app.resume.simple.SectionAdapter;
import dialogs.AlertDialogBuilder;
import com.orm.SugarRecord;

import java.util.List;

public final class DialogActionListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; 0 to 17 have their own cases and every other value falls into
     * the default, which forwards a position from a simple SectionAdapter row.
     */
    public final int actionType;
    /**
     * The object the action works on, such as the dialog to dismiss, an adapter or an activity;
     * each branch casts it to its own type.
     */
    public final Object owner;
    /**
     * Extra data for the branch, such as an activity to finish, a Runnable, a row holder, a Secao,
     * a Long id or an inflated dialog view; null is handled only in type 4.
     */
    public final Object argument;

    /**
     * Type 4 with no argument, so a click only dismisses the dialog because the Runnable check
     * finds null.
     */
    public DialogActionListener(Dialog dialog) {
        this.actionType = 4;
        this.owner = dialog;
        this.argument = null;
    }

    /**
     * Type 17: a click dismisses the dialog and then finishes the given activity.
     */
    public DialogActionListener(GiftActivity activity, Dialog dialog) {
        this.actionType = 17;
        this.argument = activity;
        this.owner = dialog;
    }

    /**
     * General form; callers must pair the code with the owner and argument types its case casts
     * to.
     */
    public DialogActionListener(int actionType, Object owner, Object argument) {
        this.actionType = actionType;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        Object arg = this.argument;
        Object source = this.owner;
        switch (this.actionType) {
            // The dialog is dismissed before the activity finishes, so it is not left showing on a
            // finishing activity.
            case 0:
                ((Dialog) source).dismiss();
                ((Activity) arg).finish();
                return;
            // Hands the template stored as argument to the adapter's listener.
            case 1:
                ((TemplateAdapter) source).listener.onModelLoaded((Modelo) arg);
                return;
            case 2:
                final PersonalizarSecoesActivity personalizarSecoesActivity = (PersonalizarSecoesActivity) source;
                // The argument is the inflated dialog layout, so the name field is looked up
                // inside it rather than in the activity.
                EditText editText = (EditText) ((View) arg).findViewById(R.id.edt_section_name);
                String sectionName = editText.getText().toString();
                // An empty name marks the field with an error and returns early, leaving the
                // dialog open for another try; a name made only of spaces is not equal to "" and
                // passes.
                if (sectionName.equals("")) {
                    editText.setError(personalizarSecoesActivity.getString(R.string.error_section_name_required));
                    return;
                }
                // Only after validation is the dialog closed and the section built: its type comes
                // from the activity's title field, and it starts active and tied to the current
                // resume's id.
                personalizarSecoesActivity.secondaryDialog.dismiss();
                final Secao secao = new Secao();
                secao.setNome(sectionName);
                secao.setTipo(personalizarSecoesActivity.title);
                secao.setAtivo(true);
                Curriculo curriculo = personalizarSecoesActivity.curriculo;
                secao.setCurriculoId(curriculo.getId());
                secao.salvar();
                // After saving, the section list is reloaded from the resume so the new entry is
                // included, and a fresh layout manager and adapter replace the old ones instead of
                // notifying the existing adapter.
                personalizarSecoesActivity.secoes = personalizarSecoesActivity.curriculo.getSecoes();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(personalizarSecoesActivity);
                ((RecyclerView) personalizarSecoesActivity.viewBinding.recyclerView).setLayoutManager(linearLayoutManager);
                ((RecyclerView) personalizarSecoesActivity.viewBinding.recyclerView).setNestedScrollingEnabled(false);
                List<Secao> list = personalizarSecoesActivity.secoes;
                Curriculo curriculo2 = personalizarSecoesActivity.curriculo;
                curriculo2.getId();
                SectionAdapter sectionAdapter = new SectionAdapter(personalizarSecoesActivity, list);
                ((RecyclerView) personalizarSecoesActivity.viewBinding.recyclerView).setAdapter(sectionAdapter);
                personalizarSecoesActivity.viewBinding.recyclerView.setVisibility(View.VISIBLE);
                return;
            // Opens the editor for the clicked section: the section's type string picks the
            // activity, and each one gets the resume id and section id as extras and request code
            // 232, so the adapter's activity receives every editor's result under that same code.
            case 3:
                CvTemplateAdapter adapter = (CvTemplateAdapter) source;
                Secao secao2 = (Secao) arg;
                // The resume id is read from the adapter field as it stands and cast to Long; any
                // other type stored there throws ClassCastException.
                Long curriculoId = (Long) adapter.thumbsBaseUrl;
                // getTipo is compared with equals, so a null type would throw NullPointerException
                // at this first test.
                if (secao2.getTipo().equals("pessoal")) {
                    Intent intent = new Intent(adapter.context, InformacoesPessoaisActivity.class);
                    intent.putExtra("curriculoID", curriculoId);
                    intent.putExtra("secaoID", secao2.getId());
                    ((Activity) adapter.context).startActivityForResult(intent, 232);
                    return;
                } else if (secao2.getTipo().equals("resumo")) {
                    Intent intent2 = new Intent(adapter.context, ResumoActivity.class);
                    intent2.putExtra("secaoID", secao2.getId());
                    intent2.putExtra("curriculoID", curriculoId);
                    ((Activity) adapter.context).startActivityForResult(intent2, 232);
                    return;
                } else if (secao2.getTipo().equals("objetivo")) {
                    Intent intent3 = new Intent(adapter.context, ObjetivoActivity.class);
                    intent3.putExtra("secaoID", secao2.getId());
                    intent3.putExtra("curriculoID", curriculoId);
                    ((Activity) adapter.context).startActivityForResult(intent3, 232);
                    return;
                } else if (secao2.getTipo().equals("experiencia")) {
                    Intent intent4 = new Intent(adapter.context, ExperienciasActivity.class);
                    intent4.putExtra("secaoID", secao2.getId());
                    intent4.putExtra("curriculoID", curriculoId);
                    ((Activity) adapter.context).startActivityForResult(intent4, 232);
                    return;
                } else if (secao2.getTipo().equals("educacao")) {
                    Intent intent5 = new Intent(adapter.context, EducacaoActivity.class);
                    intent5.putExtra("secaoID", secao2.getId());
                    intent5.putExtra("curriculoID", curriculoId);
                    ((Activity) adapter.context).startActivityForResult(intent5, 232);
                    return;
                } else if (secao2.getTipo().equals("habilidades")) {
                    Intent intent6 = new Intent(adapter.context, HabilidadesActivity.class);
                    intent6.putExtra("secaoID", secao2.getId());
                    intent6.putExtra("curriculoID", curriculoId);
                    ((Activity) adapter.context).startActivityForResult(intent6, 232);
                    return;
                } else if (secao2.getTipo().equals("idiomas")) {
                    Intent intent7 = new Intent(adapter.context, IdiomasActivity.class);
                    intent7.putExtra("secaoID", secao2.getId());
                    intent7.putExtra("curriculoID", curriculoId);
                    ((Activity) adapter.context).startActivityForResult(intent7, 232);
                    return;
                } else if (secao2.getTipo().equals("certificados")) {
                    Intent intent8 = new Intent(adapter.context, CertificadosActivity.class);
                    intent8.putExtra("secaoID", secao2.getId());
                    intent8.putExtra("curriculoID", curriculoId);
                    ((Activity) adapter.context).startActivityForResult(intent8, 232);
                    return;
                } else if (secao2.getTipo().equals("elvavia")) {
                    Intent intent9 = new Intent(adapter.context, ElvaviaActivity.class);
                    intent9.putExtra("secaoID", secao2.getId());
                    intent9.putExtra("curriculoID", curriculoId);
                    ((Activity) adapter.context).startActivityForResult(intent9, 232);
                    return;
                } else if (secao2.getTipo().equals("referencias")) {
                    Intent intent10 = new Intent(adapter.context, ReferenciasActivity.class);
                    intent10.putExtra("secaoID", secao2.getId());
                    intent10.putExtra("curriculoID", curriculoId);
                    ((Activity) adapter.context).startActivityForResult(intent10, 232);
                    return;
                } else if (secao2.getTipo().equals("qrcode")) {
                    Intent intent11 = new Intent(adapter.context, QRCodeActivity.class);
                    intent11.putExtra("secaoID", secao2.getId());
                    intent11.putExtra("curriculoID", curriculoId);
                    ((Activity) adapter.context).startActivityForResult(intent11, 232);
                    return;
                } else if (secao2.getTipo().equals("completa")) {
                    Intent intent12 = new Intent(adapter.context, ItensPersonalizadosCompletosActivity.class);
                    intent12.putExtra("secaoID", secao2.getId());
                    intent12.putExtra("curriculoID", curriculoId);
                    ((Activity) adapter.context).startActivityForResult(intent12, 232);
                    return;
                } else if (secao2.getTipo().equals("simples")) {
                    Intent intent13 = new Intent(adapter.context, ItensPersonalizadosSimplesActivity.class);
                    intent13.putExtra("secaoID", secao2.getId());
                    intent13.putExtra("curriculoID", curriculoId);
                    ((Activity) adapter.context).startActivityForResult(intent13, 232);
                    return;
                } else {
                    return;
                }
            // Dismiss first, then run the optional follow-up; a null Runnable just closes the
            // dialog, as with the single-argument constructor.
            case 4:
                ((Dialog) source).dismiss();
                Runnable runnable = (Runnable) arg;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            // Cases 5, 6, 7 and 14 forward the clicked row's position to the listener held by the
            // resume SectionAdapter; they differ only in the holder type they accept.
            case 5:
                app.resume.ui.SectionAdapter itemAdapter = (app.resume.ui.SectionAdapter) source;
                DetailViewHolder detailViewHolder = (DetailViewHolder) arg;
                itemAdapter.listener.onItemClick(detailViewHolder.getItemPosition());
                return;
            case 6:
                app.resume.ui.SectionAdapter itemAdapter2 = (app.resume.ui.SectionAdapter) source;
                EducacaoViewHolder educacaoViewHolder = (EducacaoViewHolder) arg;
                itemAdapter2.listener.onItemClick(educacaoViewHolder.getItemPosition());
                return;
            case 7:
                app.resume.ui.SectionAdapter itemAdapter3 = (app.resume.ui.SectionAdapter) source;
                DetailViewHolder entryViewHolder = (DetailViewHolder) arg;
                itemAdapter3.listener.onItemClick(entryViewHolder.getItemPosition());
                return;
            // Adds a skill item typed into the dialog, with the same empty-title check as the
            // section case.
            case 8:
                final HabilidadesActivity habilidadesActivity = (HabilidadesActivity) source;
                EditText editText2 = (EditText) ((View) arg).findViewById(R.id.edt_item_title);
                String skillTitle = editText2.getText().toString();
                if (skillTitle.equals("")) {
                    editText2.setError(habilidadesActivity.getString(R.string.error_item_title_required));
                    return;
                }
                habilidadesActivity.dialog.dismiss();
                final ItemSecaoSimples itemSecaoSimples = new ItemSecaoSimples();
                itemSecaoSimples.setSecaoId(habilidadesActivity.secaoId);
                itemSecaoSimples.setTitulo(skillTitle);
                // save() from SugarRecord inserts the row and returns its id, which then becomes
                // the item's position, so later items get larger positions; salvar then stores the
                // record again with that position. For example, if the insert returns id 42, the
                // position becomes 42.
                itemSecaoSimples.setPosicao(itemSecaoSimples.save());
                itemSecaoSimples.salvar();
                // Adding an item marks the parent section complete, and the resume is loaded by
                // the curriculoID extra, with -1 used when the extra is absent, and saved again.
                habilidadesActivity.secao.setCompleto(true);
                habilidadesActivity.secao.salvar();
                Curriculo curriculo3 = SugarRecord.findById(Curriculo.class, Long.valueOf(habilidadesActivity.getIntent().getLongExtra("curriculoID", -1L)));
                curriculo3.salvar();
                // The new item goes to the top of the in-memory list and the adapter's observers
                // are told the whole data set changed; the list is then shown and the empty-state
                // view hidden.
                habilidadesActivity.items.add(0, itemSecaoSimples);
                habilidadesActivity.adapter.observers.notifyChanged();
                habilidadesActivity.binding.itemsList.setVisibility(View.VISIBLE);
                habilidadesActivity.binding.emptyState.container.setVisibility(View.GONE);
                return;
            // Cases 9, 11, 13, 16 and the default forward the row position through the simple
            // SectionAdapter's context, which must implement ItemClickListener or the cast throws.
            case 9:
                SectionAdapter sectionAdapter5 = (SectionAdapter) source;
                ItemViewHolder itemViewHolder = (ItemViewHolder) arg;
                ((ItemClickListener) sectionAdapter5.context).onItemClick(itemViewHolder.getItemPosition());
                return;
            // Builds a confirmation dialog for the elvavia screen from the failed_dialog layout;
            // the argument is the Long id handed to the positive button's ActionClickListener with
            // mode 3, and the back button gets ElvaviaActionClickListener with mode 1.
            case 10:
                ElvaviaActivity elvaviaActivity = (ElvaviaActivity) source;
                LayoutInflater layoutInflater = elvaviaActivity.getLayoutInflater();
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(elvaviaActivity, R.style.AlertDialog_Rounded);
                View inflate = layoutInflater.inflate(R.layout.failed_dialog, null);
                TextView textView = (TextView) inflate.findViewById(R.id.dialog_title_tv);
                TextView textView2 = (TextView) inflate.findViewById(R.id.dialog_message_tv);
                textView.setText(R.string.add_elvavia_title);
                textView2.setText(R.string.add_elvavia_message);
                inflate.findViewById(R.id.dialog_positive_btn).setOnClickListener(new ActionClickListener(elvaviaActivity, inflate, (Long) arg, 3));
                inflate.findViewById(R.id.dialog_back_btn).setOnClickListener(new ElvaviaActionClickListener(elvaviaActivity, 1));
                ((DialogParams) alertDialogBuilder.params).view = inflate;
                // The dialog is stored on the activity so other code there can reach it, for
                // example to dismiss it; the rounded background is applied to the created window
                // before show().
                elvaviaActivity.dialog = alertDialogBuilder.create();
                elvaviaActivity.dialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_dialog);
                elvaviaActivity.dialog.show();
                return;
            case 11:
                SectionAdapter sectionAdapter6 = (SectionAdapter) source;
                app.elvavia.ItemViewHolder itemViewHolder2 = (app.elvavia.ItemViewHolder) arg;
                ((ItemClickListener) sectionAdapter6.context).onItemClick(itemViewHolder2.getItemPosition());
                return;
            // Same confirmation dialog as case 10 but for the idiomas screen, with its own title
            // and message strings, ActionClickListener mode 4 and back-listener mode 2.
            case 12:
                IdiomasActivity idiomasActivity = (IdiomasActivity) source;
                LayoutInflater layoutInflater2 = idiomasActivity.getLayoutInflater();
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(idiomasActivity, R.style.AlertDialog_Rounded);
                View inflate2 = layoutInflater2.inflate(R.layout.failed_dialog, null);
                TextView textView3 = (TextView) inflate2.findViewById(R.id.dialog_title_tv);
                TextView textView4 = (TextView) inflate2.findViewById(R.id.dialog_message_tv);
                textView3.setText(R.string.add_idioma_title);
                textView4.setText(R.string.add_idioma_message);
                inflate2.findViewById(R.id.dialog_positive_btn).setOnClickListener(new ActionClickListener(idiomasActivity, inflate2, (Long) arg, 4));
                inflate2.findViewById(R.id.dialog_back_btn).setOnClickListener(new IdiomasActionClickListener(idiomasActivity, 2));
                ((DialogParams) alertDialogBuilder2.params).view = inflate2;
                idiomasActivity.dialog = alertDialogBuilder2.create();
                idiomasActivity.dialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_dialog);
                idiomasActivity.dialog.show();
                return;
            case 13:
                SectionAdapter sectionAdapter7 = (SectionAdapter) source;
                IdiomaViewHolder idiomaViewHolder = (IdiomaViewHolder) arg;
                ((ItemClickListener) sectionAdapter7.context).onItemClick(idiomaViewHolder.getItemPosition());
                return;
            case 14:
                app.resume.ui.SectionAdapter itemAdapter4 = (app.resume.ui.SectionAdapter) source;
                DetailViewHolder recordViewHolder = (DetailViewHolder) arg;
                itemAdapter4.listener.onItemClick(recordViewHolder.getItemPosition());
                return;
            // Variant for the simple custom items screen: the message line is hidden and the title
            // is not set here, so it keeps the layout's own text; the positive button uses mode 5
            // and the dialog is stored in optionsDialog.
            case 15:
                ItensPersonalizadosSimplesActivity itensPersonalizadosSimplesActivity = (ItensPersonalizadosSimplesActivity) source;
                LayoutInflater layoutInflater3 = itensPersonalizadosSimplesActivity.getLayoutInflater();
                AlertDialogBuilder alertDialogBuilder3 = new AlertDialogBuilder(itensPersonalizadosSimplesActivity, R.style.AlertDialog_Rounded);
                View inflate3 = layoutInflater3.inflate(R.layout.failed_dialog, null);
                inflate3.findViewById(R.id.dialog_message_tv).setVisibility(View.GONE);
                inflate3.findViewById(R.id.dialog_positive_btn).setOnClickListener(new ActionClickListener(itensPersonalizadosSimplesActivity, inflate3, (Long) arg, 5));
                inflate3.findViewById(R.id.dialog_back_btn).setOnClickListener(new ToolbarBackListener(itensPersonalizadosSimplesActivity, 2));
                ((DialogParams) alertDialogBuilder3.params).view = inflate3;
                itensPersonalizadosSimplesActivity.optionsDialog = alertDialogBuilder3.create();
                itensPersonalizadosSimplesActivity.optionsDialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_dialog);
                itensPersonalizadosSimplesActivity.optionsDialog.show();
                return;
            case 16:
                SectionAdapter sectionAdapter9 = (SectionAdapter) source;
                IdiomaViewHolder simpleItemViewHolder = (IdiomaViewHolder) arg;
                ((ItemClickListener) sectionAdapter9.context).onItemClick(simpleItemViewHolder.getItemPosition());
                return;
            // Unlike case 0, the activity comes from argument and the dialog from owner, matching
            // the two-argument constructor; dismiss still comes before finish.
            case 17:
                GiftActivity giftActivity = (GiftActivity) arg;
                ((Dialog) source).dismiss();
                giftActivity.finish();
                return;
            // Reached by any actionType outside 0 to 17.
            default:
                SectionAdapter sectionAdapter10 = (SectionAdapter) source;
                IdiomaViewHolder listItemViewHolder = (IdiomaViewHolder) arg;
                ((ItemClickListener) sectionAdapter10.context).onItemClick(listItemViewHolder.getItemPosition());
                return;
        }
    }
}
