/*
 * Closes a dialog from a button: kind 0 calls cancel(), which also fires the dialog's
 * OnCancelListener and is what the rating flow's ask-later button relies on, while any other kind
 * calls dismiss(), which does not.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.melbenia.resumecv.ObjetivoActivity;
import com.melbenia.resumecv.PremiumNovo.GiftActivity;

public final class DialogButtonListener implements View.OnClickListener {
  public final Dialog dialog;
  public final int kind;

  public DialogButtonListener(Dialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    Dialog targetDialog = this.dialog;
    switch (this.kind) {
      case 0:
        targetDialog.cancel();
        return;
      case 1:
        int objetivoState = ObjetivoActivity.DEFAULT_STATE;
        targetDialog.dismiss();
        return;
      default:
        int giftIndex = GiftActivity.DEFAULT_INDEX;
        targetDialog.dismiss();
        return;
    }
  }
}
