/*
 * Handles button clicks from several dialogs, choosing the behaviour by the action code fixed at
 * construction: 0 sends feedback by email, 1 hands an objective draft to the AI dialog, 2 runs an
 * AI action only with premium or under the free-use count, and 3, 4 and every other code add a
 * titled item to a section in one of three list activities. The three fields are shared by all
 * branches: owner is the activity or holder the click acts on, extra carries the branch's payload
 * (an EditText, a Runnable or a section id), and dialog holds either a Dialog or the dialog's
 * content view. Each case casts these fields to the types its constructor call supplied, so a code
 * paired with the wrong payload fails with ClassCastException on click.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.premium.handlers.PremiumHelper;
import app.remote.ActivityUtils;
import app.tasks.ActivityTask;
import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.Elvavia.ElvaviaActivity;
import com.melbenia.resumecv.Idiomas.IdiomasActivity;
import com.melbenia.resumecv.ObjetivoActivity;
import com.melbenia.resumecv.PersonalizadoSimples.ItensPersonalizadosSimplesActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;
import com.melbenia.resumecv.R;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick; the first two constructors fix it to 1 and 2, the four-argument
   * one takes any value, and every value above 4 falls to the custom-items branch.
   */
  public final int action;
  public final Object extra;
  public final Object owner;
  /**
   * Typed as KeyEvent.Callback because both Dialog and View implement it; cases 0, 1 and 2 treat
   * it as a dialog to close, cases 3 and up as the view holding the R.id.edtInsert field.
   */
  public final KeyEvent.Callback dialog;

  /**
   * Used for the objective dialog's confirm button; the EditText both supplies the draft and is
   * passed on to the AI task.
   */
  public ActionClickListener(
      ObjetivoActivity objetivoActivity, EditText editText, AlertDialog objetivoDialog) {
    this.action = 1;
    this.owner = objetivoActivity;
    this.extra = editText;
    this.dialog = objetivoDialog;
  }

  /**
   * Wraps an AI action so the click first closes aiDialog and then runs the Runnable only when
   * premium or the free-use count allows.
   */
  public ActionClickListener(AlertDialog aiDialog, Activity activity, Runnable runnable) {
    this.action = 2;
    this.dialog = aiDialog;
    this.owner = activity;
    this.extra = runnable;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    Object extraValue = this.extra;
    KeyEvent.Callback callback = this.dialog;
    Object ownerValue = this.owner;
    switch (this.action) {
      case 0:
        // Built by the rating flow's comment dialog: the holder supplies the Context, and the
        // dialog is dismissed before the mail app opens.
        CallbackHolder callbackHolder = (CallbackHolder) ownerValue;
        callbackHolder.getClass();
        ((Dialog) callback).dismiss();
        Context context = (Context) callbackHolder.context;
        String[] recipients = {context.getString(R.string.email)};
        String subject = "Feedback - " + context.getString(R.string.app_nome);
        String comment = ((EditText) extraValue).getText().toString();
        // SENDTO with a bare mailto: URI limits the choice to email apps; recipient, subject and
        // typed comment go in as extras, the subject being "Feedback - " followed by the app name
        // string.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", recipients);
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", comment);
        context.startActivity(intent);
        return;
      case 1:
        int objetivoState = ObjetivoActivity.DEFAULT_STATE;
        ObjetivoActivity objetivoActivity = (ObjetivoActivity) ownerValue;
        objetivoActivity.getClass();
        EditText editText = (EditText) extraValue;
        // The draft is stored on the activity before the dialog closes, so the typed text is kept
        // after the dialog is gone.
        objetivoActivity.objetivoDraft = editText.getText().toString();
        InputMethodManager inputMethodManager =
            (InputMethodManager) objetivoActivity.getSystemService("input_method");
        AlertDialog objetivoDialog = (AlertDialog) callback;
        // The keyboard is hidden before dismiss, while the dialog window still exists to give a
        // token; if the service or the window is null, hiding is skipped.
        if (inputMethodManager != null && objetivoDialog.getWindow() != null) {
          inputMethodManager.hideSoftInputFromWindow(
              objetivoDialog.getWindow().getDecorView().getWindowToken(), 0);
        }
        objetivoDialog.dismiss();
        com.bumptech.glide.d_2.saveLastAction(objetivoActivity, "AIObjective");
        // After the last action name is recorded, the AI dialog opens with an ActivityTask that
        // receives the activity and the same EditText.
        ActivityUtils.showAiDialog(
            objetivoActivity, null, null, new ActivityTask(5, objetivoActivity, editText));
        return;
      case 2:
        ((Dialog) callback).dismiss();
        Activity activity = (Activity) ownerValue;
        if (PremiumHelper.hasPremium(activity)) {
          Runnable runnable = (Runnable) extraValue;
          if (runnable != null) {
            runnable.run();
            return;
          }
          return;
        }
        // Without premium the action only runs while fewer than 5 free AI uses are recorded
        SharedPreferences defaultSharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(activity);
        // The count is read with a default of 0 and is not changed here; a stored 5 sends the user
        // to PurchaseActivity instead of running the action, while a stored 4 still runs it.
        if (defaultSharedPreferences.getInt("AIUsage", 0) >= 5) {
          activity.startActivity(new Intent(activity, (Class<?>) PurchaseActivity.class));
          return;
        }
        Runnable freeRunnable = (Runnable) extraValue;
        if (freeRunnable != null) {
          freeRunnable.run();
          return;
        }
        return;
      case 3:
        int elvaviaState = ElvaviaActivity.DEFAULT_VALUE;
        ElvaviaActivity elvaviaActivity = (ElvaviaActivity) ownerValue;
        elvaviaActivity.getClass();
        // The input is looked up in the view held as dialog, and only an exactly empty string is
        // rejected, with an error shown on the field and the dialog left open; a title of spaces
        // passes.
        EditText honraInput = (EditText) ((View) callback).findViewById(R.id.edtInsert);
        String honraTitle = honraInput.getText().toString();
        if (honraTitle.equals("")) {
          honraInput.setError(elvaviaActivity.getString(R.string.msg_edt_vazio));
          return;
        }
        // The dialog closes, a new item is linked to the section id from extra, its position is
        // set from what save() returns and salvar() runs after that, then the section is marked
        // complete and saved.
        elvaviaActivity.dialog.dismiss();
        ItemSecaoSimples honraItem = new ItemSecaoSimples();
        honraItem.setSecaoId((Long) extraValue);
        honraItem.setTitulo(honraTitle);
        honraItem.setPosicao(honraItem.save());
        honraItem.salvar();
        elvaviaActivity.secao.setCompleto(true);
        elvaviaActivity.secao.salvar();
        // Index 0 puts the new item at the head of the list; the adapter is then told of the
        // change and the list container replaces the empty state.
        elvaviaActivity.items.add(0, honraItem);
        elvaviaActivity.adapter.a.b();
        elvaviaActivity.binding.itemsContainer.setVisibility(View.VISIBLE);
        elvaviaActivity.binding.emptyState.container.setVisibility(View.GONE);
        return;
      case 4:
        int idiomasState = IdiomasActivity.DEFAULT_VALUE;
        IdiomasActivity idiomasActivity = (IdiomasActivity) ownerValue;
        idiomasActivity.getClass();
        // Same flow as case 3 on the languages screen: reject an empty title, store the item under
        // the section id, mark the section complete and put the item first.
        EditText idiomaInput = (EditText) ((View) callback).findViewById(R.id.edtInsert);
        String idiomaTitle = idiomaInput.getText().toString();
        if (idiomaTitle.equals("")) {
          idiomaInput.setError(idiomasActivity.getString(R.string.msg_edt_vazio));
          return;
        }
        idiomasActivity.dialog.dismiss();
        ItemSecaoSimples idiomaItem = new ItemSecaoSimples();
        idiomaItem.setSecaoId((Long) extraValue);
        idiomaItem.setTitulo(idiomaTitle);
        idiomaItem.setPosicao(idiomaItem.save());
        idiomaItem.salvar();
        idiomasActivity.secao.setCompleto(true);
        idiomasActivity.secao.salvar();
        idiomasActivity.items.add(0, idiomaItem);
        idiomasActivity.adapter.a.b();
        idiomasActivity.binding.itemsContainer.setVisibility(View.VISIBLE);
        idiomasActivity.binding.emptyState.container.setVisibility(View.GONE);
        return;
      default:
        // Every action value other than 0 to 4 lands here and repeats the case 3 flow on the
        // custom simple-items screen, closing its optionsDialog rather than dialog.
        int itensState = ItensPersonalizadosSimplesActivity.DEFAULT_INDEX;
        ItensPersonalizadosSimplesActivity itensPersonalizadosSimplesActivity =
            (ItensPersonalizadosSimplesActivity) ownerValue;
        itensPersonalizadosSimplesActivity.getClass();
        EditText itemInput = (EditText) ((View) callback).findViewById(R.id.edtInsert);
        String itemTitle = itemInput.getText().toString();
        if (itemTitle.equals("")) {
          itemInput.setError(itensPersonalizadosSimplesActivity.getString(R.string.msg_edt_vazio));
          return;
        }
        itensPersonalizadosSimplesActivity.optionsDialog.dismiss();
        ItemSecaoSimples customItem = new ItemSecaoSimples();
        customItem.setSecaoId((Long) extraValue);
        customItem.setTitulo(itemTitle);
        customItem.setPosicao(customItem.save());
        customItem.salvar();
        itensPersonalizadosSimplesActivity.secao.setCompleto(true);
        itensPersonalizadosSimplesActivity.secao.salvar();
        itensPersonalizadosSimplesActivity.items.add(0, customItem);
        itensPersonalizadosSimplesActivity.adapter.a.b();
        itensPersonalizadosSimplesActivity.binding.itemsContainer.setVisibility(View.VISIBLE);
        itensPersonalizadosSimplesActivity.binding.emptyState.container.setVisibility(View.GONE);
        return;
    }
  }

  /**
   * General constructor for the other codes; callback must be a View for codes 3 and up and a
   * Dialog for 0 and 2, and extra must match the branch's cast.
   */
  public ActionClickListener(
      Object owner, KeyEvent.Callback callback, Object extra, int action) {
    this.action = action;
    this.owner = owner;
    this.dialog = callback;
    this.extra = extra;
  }
}
