/*
 * Reacts to a dialog being cancelled: kind 0 belongs to the second rating dialog, printing a trace
 * and passing 10 with the key askRatingInterval to the holder's BillingManager, while any other
 * kind finishes the held activity.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.holders.ActivityHolder;
import app.work.runner.BillingManager;

public final class CancelClickListener implements DialogInterface.OnCancelListener {
  public final Object target;
  public final int kind;

  public CancelClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // android.content.DialogInterface.OnCancelListener
  public final void onCancel(DialogInterface dialogInterface) {
    switch (this.kind) {
      case 0:
        CallbackHolder callbackHolder = (CallbackHolder) this.target;
        callbackHolder.getClass();
        System.out.println("dialog2 canceled");
        ((BillingManager) callbackHolder.billing).putInt(10, "askRatingInterval");
        return;
      default:
        ((ActivityHolder) this.target).activity.finish();
        return;
    }
  }
}
