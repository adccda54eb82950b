/*
 * Acts on the choice made in a row's options popup for a DocumentAdapter. Delete asks for
 * confirmation, and duplicate stores a copy of the record and puts it at the top of the list. Kind
 * 0 works on a CoverLetter and any other kind on a Curriculo; a résumé duplicate also copies every
 * linked cover letter, section and section item. The removal itself is left to
 * DeleteClickListener, attached to the dialog's delete button with the adapter, record and
 * position. onMenuItemClick always reports the click as consumed.
 */
package app.coverletter;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import dialogs.DialogParams;

import app.ui.listeners.DeleteClickListener;
import app.ui.listeners.DismissDialogListener;

import com.melbenia.resumecv.Entidades.CoverLetter;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.Entidades.ItemSecaoReferencias;
import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.R;

import dialogs.DialogPresenter;

import dialogs.AlertDialogBuilder;

import recycler.RecyclerViewAdapter;
import records.StoredRecord;

public final class MenuItemHandler implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final RecyclerViewAdapter adapter;
    /**
     * The row's shown name, appended on its own line under the delete question.
     */
    public final String message;
    public final StoredRecord item;
    /**
     * Row index at bind time, handed to DeleteClickListener.
     */
    public final int position;

    public MenuItemHandler(RecyclerViewAdapter recyclerViewAdapter, String str, StoredRecord item, int position, int kind) {
        this.kind = kind;
        this.adapter = recyclerViewAdapter;
        this.message = str;
        this.item = item;
        this.position = position;
    }

    /** The popup menu's choice: handled below; the click is consumed. */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        handleMenuItem(menuItem);
        return true;
    }

    public final void handleMenuItem(MenuItem menuItem) {
        RecyclerViewAdapter recyclerViewAdapter = this.adapter;
        switch (this.kind) {
            case 0:
                DocumentAdapter documentAdapter = (DocumentAdapter) recyclerViewAdapter;
                int itemId = menuItem.getItemId();
                CoverLetter coverLetter = (CoverLetter) this.item;
                if (itemId == R.id.menu_delete) {
                    Context context = documentAdapter.activity;
                    AlertDialogBuilder title = new AlertDialogBuilder(context, 0);
                    StringBuilder sb = new StringBuilder();
                    sb.append(context.getString(R.string.confirm_delete_letter));
                    String str = this.message;
                    // The prompt is the question, a newline, then the name, e.g. the question
                    // followed by "Acme" on the next line.
                    sb.append("\n" + str);
                    ((DialogParams) title.params).message = sb.toString();
                    // The record stays untouched unless the delete button runs
                    // DeleteClickListener.
                    title.setNegativeButton(R.string.btn_cancel, new DismissDialogListener(6));
                    title.setPositiveButton(R.string.btn_delete, new DeleteClickListener(documentAdapter, coverLetter, this.position, 1));
                    AlertDialog show = title.create();
                    DialogPresenter.showWithBackground(show, R.drawable.bg_dialog_rounded);
                }
                // An item id that matches neither delete nor duplicate does nothing.
                if (menuItem.getItemId() == R.id.menu_duplicate) {
                    // Every listed field is copied but not the id; curriculoId keeps the copy
                    // under the same résumé.
                    CoverLetter coverLetter2 = new CoverLetter();
                    coverLetter2.setPersonalFullName(coverLetter.getPersonalFullName());
                    coverLetter2.setPersonalEmail(coverLetter.getPersonalEmail());
                    coverLetter2.setPersonalAddress(coverLetter.getPersonalAddress());
                    coverLetter2.setPersonalPhone(coverLetter.getPersonalPhone());
                    coverLetter2.setRecipientName(coverLetter.getRecipientName());
                    coverLetter2.setCompanyName(coverLetter.getCompanyName());
                    coverLetter2.setJobDescription(coverLetter.getJobDescription());
                    coverLetter2.setLetterBody(coverLetter.getLetterBody());
                    coverLetter2.setDate(coverLetter.getDate());
                    coverLetter2.setCurriculoId(coverLetter.getCurriculoId());
                    coverLetter2.save();
                    // The copy goes to index 0, which shifts every other row down by one; e.g. the
                    // row at 2 moves to 3.
                    documentAdapter.items.add(0, coverLetter2);
                    // A whole-list change notice is sent, so bound rows are refreshed along with
                    // the new top row.
                    documentAdapter.observable.notifyChanged();
                    return;
                }
                return;
            default:
                DocumentAdapter documentAdapter2 = (DocumentAdapter) recyclerViewAdapter;
                int itemId2 = menuItem.getItemId();
                Context context2 = documentAdapter2.activity;
                Curriculo curriculo = (Curriculo) this.item;
                // Same confirmation flow as for letters, with the résumé wording and
                // DeleteClickListener kind 2.
                if (itemId2 == R.id.menu_delete) {
                    AlertDialogBuilder title2 = new AlertDialogBuilder(context2, 0);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(context2.getString(R.string.confirm_delete_resume));
                    String str2 = this.message;
                    sb2.append("\n" + str2);
                    ((DialogParams) title2.params).message = sb2.toString();
                    title2.setNegativeButton(R.string.btn_cancel, new DismissDialogListener(10));
                    title2.setPositiveButton(R.string.btn_delete, new DeleteClickListener(documentAdapter2, curriculo, this.position, 2));
                    AlertDialog show2 = title2.create();
                    DialogPresenter.showWithBackground(show2, R.drawable.bg_dialog_rounded);
                }
                if (menuItem.getItemId() == R.id.menu_duplicate) {
                    // The résumé copy takes the listed profile fields. setUltimaAtualizacao is
                    // called without an argument instead of copying the original's value.
                    Curriculo curriculo2 = new Curriculo();
                    curriculo2.setTitulo(curriculo.getTitulo());
                    curriculo2.setResumo(curriculo.getResumo());
                    curriculo2.setSite(curriculo.getSite());
                    curriculo2.setFoto(curriculo.getFoto());
                    curriculo2.setSobrenome(curriculo.getSobrenome());
                    curriculo2.setPorcentagemCompleta(curriculo.getPorcentagemCompleta());
                    curriculo2.setNacionalidade(curriculo.getNacionalidade());
                    curriculo2.setObjetivo(curriculo.getObjetivo());
                    curriculo2.setEmail(curriculo.getEmail());
                    curriculo2.setNome(curriculo.getNome());
                    curriculo2.setCelular(curriculo.getCelular());
                    curriculo2.setEndereco(curriculo.getEndereco());
                    curriculo2.setUltimaAtualizacao();
                    // The copy is saved before any child is copied, because each child is linked
                    // through curriculo2.getId().
                    curriculo2.save();
                    // Each cover letter of the original is copied and pointed at the new résumé id
                    // instead of the old one.
                    for (CoverLetter coverLetter3 : curriculo.getCartas()) {
                        CoverLetter coverLetter4 = new CoverLetter();
                        coverLetter4.setPersonalFullName(coverLetter3.getPersonalFullName());
                        coverLetter4.setPersonalEmail(coverLetter3.getPersonalEmail());
                        coverLetter4.setPersonalAddress(coverLetter3.getPersonalAddress());
                        coverLetter4.setPersonalPhone(coverLetter3.getPersonalPhone());
                        coverLetter4.setRecipientName(coverLetter3.getRecipientName());
                        coverLetter4.setDate(coverLetter3.getDate());
                        coverLetter4.setLetterBody(coverLetter3.getLetterBody());
                        coverLetter4.setJobDescription(coverLetter3.getJobDescription());
                        coverLetter4.setCompanyName(coverLetter3.getCompanyName());
                        coverLetter4.setCurriculoId(curriculo2.getId());
                        coverLetter4.save();
                    }
                    // Each section is saved before its items, so the items can point at
                    // secao2.getId().
                    for (Secao secao : curriculo.getSecoes()) {
                        Secao secao2 = new Secao();
                        secao2.setQrCodeType(secao.getQrCodeType());
                        secao2.setQrCodeText1(secao.getQrCodeText1());
                        secao2.setQrCodeText2(secao.getQrCodeText2());
                        secao2.setQrCodeText3(secao.getQrCodeText3());
                        // getNome takes the context here, and the copy stores whatever it returns.
                        secao2.setNome(secao.getNome(context2));
                        secao2.setCompleto(secao.isCompleto());
                        secao2.setAtivo(secao.isAtivo());
                        secao2.setIcone(secao.getIcone());
                        secao2.setTipo(secao.getTipo());
                        secao2.setCurriculoId(curriculo2.getId());
                        secao2.save();
                        // Three item kinds are copied per section: simple, complete and reference
                        // items, each keeping its posicao.
                        for (ItemSecaoSimples itemSecaoSimples : secao.getItensSimples()) {
                            ItemSecaoSimples itemSecaoSimples2 = new ItemSecaoSimples();
                            itemSecaoSimples2.setPosicao(itemSecaoSimples.getPosicao());
                            itemSecaoSimples2.setTitulo(itemSecaoSimples.getTitulo());
                            itemSecaoSimples2.setSecaoId(secao2.getId());
                            itemSecaoSimples2.save();
                        }
                        for (ItemSecaoCompleta itemSecaoCompleta : secao.getItensCompletos()) {
                            ItemSecaoCompleta itemSecaoCompleta2 = new ItemSecaoCompleta();
                            itemSecaoCompleta2.setFim(itemSecaoCompleta.getFim());
                            itemSecaoCompleta2.setSemFim(itemSecaoCompleta.isSemFim());
                            itemSecaoCompleta2.setPosicao(itemSecaoCompleta.getPosicao());
                            itemSecaoCompleta2.setLocal(itemSecaoCompleta.getLocal());
                            itemSecaoCompleta2.setTitulo(itemSecaoCompleta.getTitulo());
                            itemSecaoCompleta2.setInstituicao(itemSecaoCompleta.getInstituicao());
                            itemSecaoCompleta2.setInicio(itemSecaoCompleta.getInicio());
                            itemSecaoCompleta2.setDescricao(itemSecaoCompleta.getDescricao());
                            itemSecaoCompleta2.setSecaoId(secao2.getId());
                            itemSecaoCompleta2.save();
                        }
                        for (ItemSecaoReferencias itemSecaoReferencias : secao.getItensReferencias()) {
                            ItemSecaoReferencias itemSecaoReferencias2 = new ItemSecaoReferencias();
                            itemSecaoReferencias2.setLocal(itemSecaoReferencias.getLocal());
                            itemSecaoReferencias2.setPosicao(itemSecaoReferencias.getPosicao());
                            itemSecaoReferencias2.setCargo(itemSecaoReferencias.getCargo());
                            itemSecaoReferencias2.setNome(itemSecaoReferencias.getNome());
                            itemSecaoReferencias2.setRelacao(itemSecaoReferencias.getRelacao());
                            itemSecaoReferencias2.setTelefone(itemSecaoReferencias.getTelefone());
                            itemSecaoReferencias2.setEmail(itemSecaoReferencias.getEmail());
                            itemSecaoReferencias2.setSecaoId(secao2.getId());
                            itemSecaoReferencias2.save();
                        }
                    }
                    // The duplicated résumé is shown first, shifting the other rows down by one.
                    documentAdapter2.items.add(0, curriculo2);
                    documentAdapter2.observable.notifyChanged();
                    return;
                }
                // An item id that matches neither delete nor duplicate does nothing.
                return;
        }
    }
}
