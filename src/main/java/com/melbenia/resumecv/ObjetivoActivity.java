/*
 * Edits the objective text of a resume record loaded by the ids in the launching intent, and keeps
 * a section record's completed flag in step with whether that text is empty. onCreate binds the
 * layout's views and sends the toolbar and every button to one listener class, chosen by an
 * integer code; it also puts a watcher on the text field. Leaving goes through onBackPressed,
 * which asks for confirmation while hasUnsavedChanges is true. saveObjetivo writes both records
 * and closes the screen. onComplete is the callback run when a remote request finishes: it
 * restores the buttons and bumps an AI usage counter in the default shared preferences.
 */
package com.melbenia.resumecv;

import app.ui.listeners.EditFlagTextWatcher;
import app.ui.listeners.ObjetivoClickListener;
import app.ui.listeners.DialogClickListener;

import app.remote.CompletionListener;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.d_2;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.Secao;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import dialogs.DialogParams;

import com.orm.SugarRecord;

import app.premium.handlers.PremiumHelper;

import databinding.CurriculoEditBinding;

import views.ViewBinder;

import dialogs.AlertDialogBuilder;

public class ObjetivoActivity extends AppCompatActivity implements CompletionListener {
    public static final int DEFAULT_STATE = 0;

    public Curriculo curriculo;
    public Secao secao;
    /**
     * When true, onBackPressed shows a yes/no dialog instead of leaving at once.
     */
    public boolean hasUnsavedChanges = false;
    public CurriculoEditBinding viewBinding;
    public AlertDialog loadingDialog;
    public String objetivoDraft = null;
    /**
     * onComplete resets aiText to an empty string and enables the insert button only when aiResult
     * is non-null.
     */
    public String aiText, aiResult;

    // Used by the unsaved-changes dialog to discard the edits and leave the screen
    public static void dismissAndGoBack(ObjetivoActivity activity, DialogInterface dialog) {
        dialog.dismiss();
        activity.superOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view of the layout is required; the id of the first missing one is reported
        View view = getLayoutInflater().inflate(R.layout.activity_objetivo, null, false);
        // missingId is set before each lookup, so when one returns null the exception names that
        // view. For example, if the save and send buttons exist but the clear button does not, the
        // message carries the clear button's resource name.
        int missingId = 2131230856;
        MaterialButton saveBtn = (MaterialButton) ViewBinder.findChildViewById(view, 2131230856);
        if (saveBtn != null) {
            missingId = 2131230874;
            MaterialButton sendBtn = (MaterialButton) ViewBinder.findChildViewById(view, 2131230874);
            if (sendBtn != null) {
                missingId = 2131230877;
                Button clearBtn = (Button) ViewBinder.findChildViewById(view, 2131230877);
                if (clearBtn != null) {
                    missingId = 2131230886;
                    MaterialButton aiBtnInsert = (MaterialButton) ViewBinder.findChildViewById(view, 2131230886);
                    if (aiBtnInsert != null) {
                        missingId = 2131231021;
                        EditText objetivoET = (EditText) ViewBinder.findChildViewById(view, 2131231021);
                        if (objetivoET != null) {
                            missingId = 2131231481;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, 2131231481);
                            if (toolbar != null) {
                                // The inflated root must be a CoordinatorLayout, or this cast
                                // throws ClassCastException.
                                CoordinatorLayout root = (CoordinatorLayout) view;
                                viewBinding = new CurriculoEditBinding(root, saveBtn, sendBtn, clearBtn, aiBtnInsert, objetivoET, toolbar);

                                // Without premium the window is marked secure, which the platform
                                // uses to keep its content out of screenshots and screen
                                // recordings.
                                if(!PremiumHelper.hasPremium(this)){
                                    getWindow().setFlags(
                                            WindowManager.LayoutParams.FLAG_SECURE,
                                            WindowManager.LayoutParams.FLAG_SECURE);
                                }

                                setContentView(root);

                                objetivoDraft = null;

                                // The integer picks the action inside the shared listener: 0 for
                                // toolbar navigation, then 1 to 4 for the clear, insert, send and
                                // save buttons.
                                viewBinding.toolbar.setNavigationOnClickListener(new ObjetivoClickListener(this, 0));

                                // A missing extra falls back to id -1. Both records are
                                // dereferenced below with no null check, so the intent must name
                                // existing rows.
                                curriculo = SugarRecord.findById(Curriculo.class, getIntent().getLongExtra("curriculoID", -1));
                                secao = SugarRecord.findById(Secao.class, getIntent().getLongExtra("secaoID", -1));

                                viewBinding.objetivoET.setText(curriculo.getObjetivo());
                                // For premium users the call is skipped, matching the secure-flag
                                // check above.
                                if(!PremiumHelper.hasPremium(this)) {
                                    d_2.disableTextSelectionMenu(viewBinding.objetivoET, this);
                                }
                                // The watcher is attached after setText, so loading the stored
                                // objective does not pass through it.
                                viewBinding.objetivoET.addTextChangedListener(new EditFlagTextWatcher(this, 1));

                                viewBinding.clearBtn.setOnClickListener(new ObjetivoClickListener(this, 1));
                                viewBinding.aiBtnInsert.setOnClickListener(new ObjetivoClickListener(this, 2));
                                viewBinding.sendBtn.setOnClickListener(new ObjetivoClickListener(this, 3));
                                viewBinding.saveBtn.setOnClickListener(new ObjetivoClickListener(this, 4));
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed(){
        if(hasUnsavedChanges) {
            AlertDialogBuilder unsavedDialog = new AlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded);
            ((DialogParams) unsavedDialog.params).title = getString(R.string.llblUnsavedChanges);
            unsavedDialog.setPositiveButton(getString(R.string.lblYes), new DialogClickListener(this, 0));
            unsavedDialog.setNegativeButton(getString(R.string.lblNo), new DialogClickListener(this, 1));
            unsavedDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    public final void saveObjetivo(){
        curriculo.setObjetivo(viewBinding.objetivoET.getText().toString());
        // An empty string yields false and any other text yields true: "Engineer" marks the
        // section complete, "" marks it incomplete, and whitespace alone still counts as content.
        boolean complete = (curriculo.getObjetivo().equals("") ? 0 : 1) >= 1;
        // The section is written only when its flag actually changes, while the resume is saved
        // every time before finish closes the screen.
        if(secao.isCompleto() != complete) {
            secao.setCompleto(complete);
            secao.salvar();
        }
        curriculo.salvar();
        this.finish();
    }

    @Override
    public final void onComplete() {
        // Save is re-enabled and the insert and send buttons are made visible, but send itself is
        // left disabled.
        viewBinding.saveBtn.setEnabled(true);
        viewBinding.aiBtnInsert.setVisibility(View.VISIBLE);
        viewBinding.sendBtn.setVisibility(View.VISIBLE);
        if(aiResult != null){ viewBinding.aiBtnInsert.setEnabled(true); }
        aiText = "";
        viewBinding.sendBtn.setEnabled(false);
        // Hands orientation back to the sensor, releasing any fixed orientation requested while
        // the call ran.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The counter reads as 0 when absent, so the first completion stores 1 and a stored 4
        // becomes 5.
        int aiCount = sharedPref.getInt("AIUsage", 0);
        aiCount += 1;
        sharedPref.edit().putInt("AIUsage", aiCount).apply();

        // This uses a second editor and apply, so the counter and this flag are committed as two
        // separate asynchronous writes.
        sharedPref.edit().putBoolean("hasJustConsumedAI", true).apply();
    }

    /**
     * Gives the static dismissAndGoBack a way to reach the base-class back behaviour from outside
     * the instance.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
