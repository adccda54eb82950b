package prompts;

import android.content.DialogInterface;

import com.melbenia.resumecv.MainActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseWeekPromoActivity;

/**
 * The OK button of a one-button notice, by kind: 1 is the storage permission rationale of the CV
 * screen, whose OK asks for the permission (the answer goes to the screen's result launcher); 5 is
 * the week promo's "purchase pending" notice, whose OK leaves the promo for the splash screen, as
 * the promo's close button does; any other kind (3, the résumé reset notice of the résumé list)
 * only closes the notice.
 */
public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public PermissionDialogListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 1:
                dialogInterface.dismiss();
                ((MainActivity) this.target).resultLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            case 5:
                dialogInterface.dismiss();
                ((PurchaseWeekPromoActivity) this.target).goToSplash();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
