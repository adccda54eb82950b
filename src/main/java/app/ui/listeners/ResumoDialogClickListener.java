/*
 * Answers the summary screen's dialog buttons: kind 0 hands the dialog to
 * ResumoActivity.dismissAndGoBack, and any other kind saves the summary first and then dismisses
 * the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.melbenia.resumecv.ResumoActivity;

public final class ResumoDialogClickListener implements DialogInterface.OnClickListener {
  public final ResumoActivity activity;
  public final int kind;

  public ResumoDialogClickListener(ResumoActivity resumoActivity, int kind) {
    this.kind = kind;
    this.activity = resumoActivity;
  }

  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialogInterface, int which) {
    ResumoActivity resumoActivity = this.activity;
    switch (this.kind) {
      case 0:
        ResumoActivity.dismissAndGoBack(resumoActivity, dialogInterface);
        return;
      default:
        int resumoState = ResumoActivity.DEFAULT_STATE;
        resumoActivity.saveResumo();
        dialogInterface.dismiss();
        return;
    }
  }
}
