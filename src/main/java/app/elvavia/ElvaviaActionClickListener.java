package app.elvavia;

import android.view.View;

import com.melbenia.resumecv.Elvavia.ElvaviaActivity;

/**
 * Dialog button handler for ElvaviaActivity. Action 0 goes back, and any other action dismisses the
 * activity's callback dialog.
 */
public final class ElvaviaActionClickListener implements View.OnClickListener {
    public final int action;
    public final ElvaviaActivity activity;

    public ElvaviaActionClickListener(ElvaviaActivity elvaviaActivity, int i) {
        this.action = i;
        this.activity = elvaviaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ElvaviaActivity elvaviaActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = ElvaviaActivity.DEFAULT_VALUE;
                elvaviaActivity.onBackPressed();
                return;
            case 1:
                // callback must already be set. The edit dialog in ElvaviaSectionClickListener
                // assigns it before wiring action 2 here.
                elvaviaActivity.dialog.dismiss();
                return;
            default:
                elvaviaActivity.dialog.dismiss();
                return;
        }
    }
}
