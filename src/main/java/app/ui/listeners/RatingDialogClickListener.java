/*
 * Drives the rating prompt's buttons: action 0 replaces the first dialog with a second rating
 * dialog, action 1 marks the app as rated and opens a comment dialog whose send button mails
 * feedback through ActionClickListener, and any other action marks it rated and opens the store
 * page. The host holds the Context and a BillingManager that stores the flags. Each step dismisses
 * the dialog it was given before building the next one, so only one prompt is on screen at a time.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.work.runner.BillingManager;
import com.melbenia.resumecv.R;
import com.google.android.material.button.MaterialButton;
import dialogs.AlertDialogBuilder;
import dialogs.DialogParams;

public final class RatingDialogClickListener implements View.OnClickListener {
  public final int action;
  public final CallbackHolder host;
  public final AlertDialog dialog;

  public RatingDialogClickListener(CallbackHolder callbackHolder, AlertDialog dialog, int action) {
    this.action = action;
    this.host = callbackHolder;
    this.dialog = dialog;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        CallbackHolder callbackHolder = this.host;
        callbackHolder.getClass();
        this.dialog.dismiss();
        AlertDialogBuilder secondBuilder =
            new AlertDialogBuilder((Context) callbackHolder.context, R.style.alert_dialog_style2);
        final View secondView =
            LayoutInflater.from((Context) callbackHolder.context)
                .inflate(R.layout.dialog_rating_second, (ViewGroup) null);
        ((DialogParams) secondBuilder.params).view = secondView;
        final AlertDialog secondDialog = secondBuilder.create();
        // Touching outside does not close the second dialog, so leaving it without a button goes
        // through cancel and CancelClickListener kind 0.
        secondDialog.setCanceledOnTouchOutside(false);
        final MaterialButton rateButton = (MaterialButton) secondView.findViewById(R.id.btnRate2);
        final MaterialButton laterButton =
            (MaterialButton) secondView.findViewById(R.id.btnAskLater);
        // Rate reuses this class with action 2, while ask later cancels rather than dismisses, so
        // it reaches the same cancel path as backing out.
        secondDialog.setOnCancelListener(new CancelClickListener(callbackHolder, 0));
        rateButton.setOnClickListener(new RatingDialogClickListener(callbackHolder, secondDialog, 2));
        laterButton.setOnClickListener(new DialogButtonListener(secondDialog, 0));
        secondDialog.show();
        return;
      case 1:
        CallbackHolder commentHolder = this.host;
        BillingManager billingManager = (BillingManager) commentHolder.billing;
        // The rated flag is set before the comment dialog appears, so it stays set even if no
        // comment is sent.
        billingManager.setBoolean("avaliou", true);
        this.dialog.dismiss();
        AlertDialogBuilder commentBuilder =
            new AlertDialogBuilder((Context) commentHolder.context, R.style.alert_dialog_style2);
        final View commentView =
            LayoutInflater.from((Context) commentHolder.context)
                .inflate(R.layout.dialog_rating_comment, (ViewGroup) null);
        ((DialogParams) commentBuilder.params).view = commentView;
        Dialog commentDialog = commentBuilder.create();
        MaterialButton sendButton = (MaterialButton) commentView.findViewById(R.id.btnRate3);
        final EditText editText = (EditText) commentView.findViewById(R.id.editComment);
        // ActionClickListener code 0 gets the holder, the dialog to close and the comment field to
        // read when send is pressed.
        sendButton.setOnClickListener(
            new ActionClickListener(commentHolder, commentDialog, editText, 0));
        commentDialog.show();
        return;
      default:
        CallbackHolder storeHolder = this.host;
        storeHolder.getClass();
        this.dialog.dismiss();
        ((BillingManager) storeHolder.billing).setBoolean("avaliou", true);
        Intent intent =
            new Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=com.melbenia.resumecv"));
        // The intent is limited to the Play Store package; startActivity throws if that app is
        // not installed, and the page then opens in whatever app handles the link.
        intent.setPackage("com.android.vending");
        try {
          ((Context) storeHolder.context).startActivity(intent);
        } catch (ActivityNotFoundException e) {
          ((Context) storeHolder.context).startActivity(intent.setPackage(null));
        }
        return;
    }
  }
}
