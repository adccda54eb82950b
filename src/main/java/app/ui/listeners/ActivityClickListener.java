/*
 * Routes a click on the personal-info form screen to one of two actions, picked by the kind fixed
 * at construction: kind 0 goes back, and every other kind saves the form.
 */
package app.ui.listeners;

import android.view.View;

import com.melbenia.resumecv.InformacoesPessoaisActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final InformacoesPessoaisActivity activity;
    private static final int KIND_INFO = 0;

    public ActivityClickListener(InformacoesPessoaisActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InformacoesPessoaisActivity activity = this.activity;
        // Only KIND_INFO goes back, so 1, 5 or -1 all fall to saveForm.
        switch (kind) {
            case KIND_INFO:
                activity.onBackPressed();
                return;
            default:
                activity.saveForm();
        }
    }
}
