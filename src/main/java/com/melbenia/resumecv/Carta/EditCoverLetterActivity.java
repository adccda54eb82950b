/*
 * Creates or edits a single cover letter that belongs to a curriculum. onCreate binds twenty-two
 * required views through nested lookups and restricts the screen for users without premium. It
 * then loads the letter named by the "cartaID" extra, or starts a new one prefilled from the
 * curriculum, and attaches text watchers and click listeners. saveLetter copies the form into the
 * letter entity and persists it, clearing hasChanges. onBackPressed reads hasChanges to decide
 * between a save-or-discard dialog and leaving at once. discardChanges and callSuperOnBackPressed
 * let the dialog leave the screen without passing through that check again.
 */
package com.melbenia.resumecv.Carta;

import com.melbenia.resumecv.R;

import app.coverletter.DialogClickListener;
import app.coverletter.EditLetterClickListener;
import app.coverletter.ErrorClearingWatcher;
import app.coverletter.MatchingTextWatcher;
import app.remote.CompletionListener;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.premium.handlers.PremiumHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import dialogs.DialogParams;

import databinding.LetterEditBinding;

import com.bumptech.glide.d_2;
import com.melbenia.resumecv.Entidades.CoverLetter;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.MultiDexApplication;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import dialogs.AlertDialogBuilder;

import toggles.CheckChangeListener;

import views.ViewBinder;

public class EditCoverLetterActivity extends AppCompatActivity implements CompletionListener {
    public static final int NO_VALUE = 0;
    public LetterEditBinding binding;
    /**
     * Set in onCreate by casting getApplication(), and used in onResume to load an interstitial
     * ad.
     */
    public MultiDexApplication app;



    /**
     * Either the stored entity loaded by id or a new unsaved instance; saveLetter always writes
     * into this object, so a new letter gets its row on the first save.
     */
    public CoverLetter letter;
    /**
     * Loaded from the "curriculoID" extra and read without a null check in onCreate and
     * saveLetter, so the extra must identify an existing curriculum.
     */
    public Curriculo curriculo;
    public String pendingValue, pendingText;
    public AlertDialog dialog;

    /**
     * Starts false and is cleared by saveLetter; onBackPressed shows the confirmation dialog only
     * while it is true.
     */
    public boolean hasChanges = false;

    // Fecha o diálogo e sai da tela sem salvar
    public static void discardChanges(EditCoverLetterActivity activity, DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        activity.callSuperOnBackPressed();
    }

    /**
     * CompletionListener callback with an empty body; completion needs no action on this screen.
     */
    @Override
    public final void onComplete() {
    }

    /**
     * hasChanges is cleared before anything else, so a later back press leaves without the dialog.
     * Each of the eight text fields is copied as its current string, an empty field giving an
     * empty string.
     */
    public final void saveLetter() {
        hasChanges = false;
        letter.setPersonalFullName(binding.fullNameText.getText().toString());
        letter.setPersonalEmail(binding.emailText.getText().toString());
        letter.setPersonalAddress(binding.addressText.getText().toString());
        letter.setPersonalPhone(binding.phoneText.getText().toString());
        letter.setRecipientName(binding.recipientText.getText().toString());
        letter.setCompanyName(binding.companyText.getText().toString());
        letter.setJobDescription(binding.jobDescriptionText.getText().toString());
        letter.setLetterBody(binding.letterBodyText.getText().toString());

        // The curriculum id is set on every save, which is what links a newly created letter to
        // its curriculum.
        letter.setCurriculoId(curriculo.getId());

        // A checked box means no date. For example, unchecked with dateText holding "10/05" stores
        // "10/05", while checked stores null even if dateText still holds text.
        if(!binding.dateCheckBox.isChecked()) letter.setDate(binding.dateText.getText().toString());
        else letter.setDate(null);
        // Persists the entity; saveLetter has no validation, so whatever the fields hold is
        // stored.
        letter.save();
    }

    @Override
    public final void onBackPressed() {
        if(hasChanges){
            // The builder is given a theme resource id and the unsaved-changes title. The discard
            // button uses DialogClickListener variant 0 and the save button variant 1.
            AlertDialogBuilder builder = new AlertDialogBuilder(this, 2131886082);
            String title = getString(R.string.unsaved_changes_message);
            ((DialogParams) builder.params).title = title;
            builder.setNegativeButton(getString(R.string.btn_discard), new DialogClickListener(this, 0));
            builder.setPositiveButton(getString(R.string.btn_save_changes), new DialogClickListener(this, 1));
            builder.show();
        } else super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        View view = getLayoutInflater().inflate(R.layout.activity_edit_cover_letter, null, false);
        // Same lookup pattern as the other screens: id always holds the view currently being
        // searched for, so the exception at the end names exactly the first missing view.
        int id = 2131230856;
        MaterialButton previewButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230856);
        if (previewButton != null) {
            id = 2131230872;
            MaterialButton saveButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230872);
            if (saveButton != null) {
                id = 2131230874;
                MaterialButton suggestButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230874);
                if (suggestButton != null) {
                    id = 2131230880;
                    MaterialButton helpButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230880);
                    if (helpButton != null) {
                        id = 2131230886;
                        MaterialButton generateButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230886);
                        if (generateButton != null) {
                            id = 2131230907;
                            MaterialCheckBox dateCheckBox = (MaterialCheckBox) ViewBinder.findChildViewById(view, 2131230907);
                            if (dateCheckBox != null) {
                                id = 2131231005;
                                EditText companyText = (EditText) ViewBinder.findChildViewById(view, 2131231005);
                                if (companyText != null) {
                                    id = 2131231006;
                                    EditText dateText = (EditText) ViewBinder.findChildViewById(view, 2131231006);
                                    if (dateText != null) {
                                        id = 2131231013;
                                        EditText jobDescriptionText = (EditText) ViewBinder.findChildViewById(view, 2131231013);
                                        if (jobDescriptionText != null) {
                                            id = 2131231015;
                                            EditText letterBodyText = (EditText) ViewBinder.findChildViewById(view, 2131231015);
                                            if (letterBodyText != null) {
                                                id = 2131231022;
                                                EditText addressText = (EditText) ViewBinder.findChildViewById(view, 2131231022);
                                                if (addressText != null) {
                                                    id = 2131231023;
                                                    EditText emailText = (EditText) ViewBinder.findChildViewById(view, 2131231023);
                                                    if (emailText != null) {
                                                        id = 2131231024;
                                                        EditText fullNameText = (EditText) ViewBinder.findChildViewById(view, 2131231024);
                                                        if (fullNameText != null) {
                                                            id = 2131231025;
                                                            EditText phoneText = (EditText) ViewBinder.findChildViewById(view, 2131231025);
                                                            if (phoneText != null) {
                                                                id = 2131231026;
                                                                EditText recipientText = (EditText) ViewBinder.findChildViewById(view, 2131231026);
                                                                if (recipientText != null) {
                                                                    id = 2131231141;
                                                                    LinearLayout formLayout = (LinearLayout) ViewBinder.findChildViewById(view, 2131231141);
                                                                    if (formLayout != null) {
                                                                        id = 2131231481;
                                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, 2131231481);
                                                                        if (toolbar != null) {
                                                                            id = 2131231509;
                                                                            TextView addressHint = (TextView) ViewBinder.findChildViewById(view, 2131231509);
                                                                            if (addressHint != null) {
                                                                                id = 2131231510;
                                                                                TextView emailHint = (TextView) ViewBinder.findChildViewById(view, 2131231510);
                                                                                if (emailHint != null) {
                                                                                    id = 2131231511;
                                                                                    TextView fullNameHint = (TextView) ViewBinder.findChildViewById(view, 2131231511);
                                                                                    if (fullNameHint != null) {
                                                                                        id = 2131231512;
                                                                                        TextView phoneHint = (TextView) ViewBinder.findChildViewById(view, 2131231512);
                                                                                        if (phoneHint != null) {
                                                                                            CoordinatorLayout root = (CoordinatorLayout) view;
                                                                                            binding = new LetterEditBinding(root, previewButton, saveButton,
                                                                                                    suggestButton, helpButton, generateButton, dateCheckBox,
                                                                                                    companyText, dateText, jobDescriptionText, letterBodyText,
                                                                                                    addressText, emailText, fullNameText, phoneText,
                                                                                                    recipientText, formLayout, toolbar, addressHint,
                                                                                                    emailHint, fullNameHint, phoneHint);

                                                                                            // The application object must be a
                                                                                            // MultiDexApplication or this cast throws
                                                                                            // ClassCastException.
                                                                                            app = (MultiDexApplication) getApplication();

                                                                                            // For users without premium the window gets
                                                                                            // FLAG_SECURE before the content is set. Android
                                                                                            // then blocks screenshots and screen recording of
                                                                                            // this window.
                                                                                            if (!PremiumHelper.hasPremium(this))
                                                                                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

                                                                                            setContentView(root);

                                                                                            // Setting onClick Listeners
                                                                                            binding.toolbar.setNavigationOnClickListener(new EditLetterClickListener(this, 0));
                                                                                            binding.undoButton.setOnClickListener(new EditLetterClickListener(this, 1));
                                                                                            binding.suggestButton.setOnClickListener(new EditLetterClickListener(this, 2));
                                                                                            binding.dateCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, 2));

                                                                                            //Recuperando curriculo através do id obtido
                                                                                            curriculo = Curriculo.findById(Curriculo.class, getIntent().getLongExtra("curriculoID", -1));

                                                                                            //Verificando se a edição da carta é referente a uma carta existente
                                                                                            final long cartaID = getIntent().getLongExtra("cartaID", -1);

                                                                                            // Applied to the letter body only when the user
                                                                                            // lacks premium, matching the secure-window
                                                                                            // condition above.
                                                                                            if(!PremiumHelper.hasPremium(this)) d_2.disableTextSelectionMenu(binding.letterBodyText,this);

                                                                                            // The stored letter is looked up by id and used
                                                                                            // without a null check, so a cartaID other than -1
                                                                                            // must match an existing row.
                                                                                            if(cartaID != -1){
                                                                                                //Se o ID não é -1 então a carta é existente no banco de dados e assim deve ser recuperada
                                                                                                letter = CoverLetter.findById(CoverLetter.class, cartaID);
                                                                                                binding.fullNameText.setText(letter.getPersonalFullName());
                                                                                                binding.emailText.setText(letter.getPersonalEmail());
                                                                                                binding.addressText.setText(letter.getPersonalAddress());
                                                                                                binding.phoneText.setText(letter.getPersonalPhone());
                                                                                                binding.recipientText.setText(letter.getRecipientName());
                                                                                                binding.companyText.setText(letter.getCompanyName());
                                                                                                binding.jobDescriptionText.setText(letter.getJobDescription());
                                                                                                binding.letterBodyText.setText(letter.getLetterBody());
                                                                                                // The date is shown only when a non-empty date was
                                                                                                // stored, and then the box is unchecked to match
                                                                                                // saveLetter's rule. With a null or empty date the
                                                                                                // box keeps its layout default and dateText stays
                                                                                                // blank.
                                                                                                if(letter.getDate() != null && !letter.getDate().isEmpty()){
                                                                                                    binding.dateCheckBox.setChecked(false);
                                                                                                    binding.dateText.setText(letter.getDate());
                                                                                                }
                                                                                            } else {
                                                                                                //Inicializando Carta que está sendo editada com os dados referentes ao usuário
                                                                                                letter = new CoverLetter();
                                                                                                if(curriculo.getNomeCompleto()!=null) {
                                                                                                    binding.fullNameText.setText(curriculo.getNomeCompleto());
                                                                                                    binding.fullNameHint.setVisibility(View.VISIBLE);
                                                                                                }
                                                                                                if(curriculo.getEmail() != null && curriculo.getEmail().length() > 0){
                                                                                                    binding.emailText.setText(curriculo.getEmail());
                                                                                                    binding.emailHint.setVisibility(View.VISIBLE);
                                                                                                }
                                                                                                if(curriculo.getEndereco() != null && curriculo.getEndereco().length() > 0){
                                                                                                    binding.addressText.setText(curriculo.getEndereco());
                                                                                                    binding.addressHint.setVisibility(View.VISIBLE);
                                                                                                }
                                                                                                if(curriculo.getCelular() != null && curriculo.getCelular().length() > 0){
                                                                                                    binding.phoneText.setText(curriculo.getCelular());
                                                                                                    binding.phoneHint.setVisibility(View.VISIBLE);
                                                                                                }
                                                                                            }

                                                                                            // Watchers are attached only after the prefilling
                                                                                            // above, so those setText calls do not reach them.
                                                                                            // Each MatchingTextWatcher gets its field, the
                                                                                            // curriculum's value for that field and the hint
                                                                                            // view.
                                                                                            binding.fullNameText.addTextChangedListener(new MatchingTextWatcher(this, binding.fullNameText, curriculo.getNomeCompleto(), binding.fullNameHint));
                                                                                            binding.emailText.addTextChangedListener(new MatchingTextWatcher(this, binding.emailText, curriculo.getEmail(), binding.emailHint));
                                                                                            binding.addressText.addTextChangedListener(new MatchingTextWatcher(this, binding.addressText, curriculo.getEndereco(), binding.addressHint));
                                                                                            binding.phoneText.addTextChangedListener(new MatchingTextWatcher(this, binding.phoneText, curriculo.getCelular(), binding.phoneHint));
                                                                                            // The remaining five fields, which have no
                                                                                            // curriculum counterpart, get an
                                                                                            // ErrorClearingWatcher bound to their own EditText.
                                                                                            binding.recipientText.addTextChangedListener(new ErrorClearingWatcher(this, binding.recipientText));
                                                                                            binding.companyText.addTextChangedListener(new ErrorClearingWatcher(this, binding.companyText));
                                                                                            binding.jobDescriptionText.addTextChangedListener(new ErrorClearingWatcher(this, binding.jobDescriptionText));
                                                                                            binding.letterBodyText.addTextChangedListener(new ErrorClearingWatcher(this, binding.letterBodyText));
                                                                                            binding.dateText.addTextChangedListener(new ErrorClearingWatcher(this, binding.dateText));

                                                                                            //Definindo botao salvar
                                                                                            binding.saveButton.setOnClickListener(new EditLetterClickListener(this, 3));

                                                                                            // Setting onClick Listeners
                                                                                            binding.previewButton.setOnClickListener(new EditLetterClickListener(this, 4));

                                                                                            // Setting onClick Listeners
                                                                                            binding.helpButton.setOnClickListener(new EditLetterClickListener(this, 5));
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of id identifies the missing
        // view.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so users without premium get an interstitial load each time they
        // return to this screen.
        if(!PremiumHelper.hasPremium(this)){
            app.loadInterstitialAd();
        }
    }

    /**
     * Private bridge to the superclass method, so the static discardChanges can leave the screen
     * without going through the overridden onBackPressed.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
