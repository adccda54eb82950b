/*
 * Edits one resume, chosen by the "curriculoID" long extra. Each onResume reloads that row, lists
 * its active sections and shows its photo decoded from the stored Base64 text, or an add-photo
 * button when there is none. Photo capture runs through activity results: a camera result (request
 * 3) opens CropActivity on photoUri, and its result (request 2) reads the static encodedPhoto,
 * shows it and saves it on the resume. Request 232 counts returns for non-premium users and opens
 * a gift screen every tenth time, and onResume may show a rating prompt after AI use.
 */
package com.melbenia.resumecv.Curriculo;

import com.melbenia.resumecv.R;

import app.tasks.ResultListener;

import app.ui.listeners.CvTemplateAdapter;
import app.ui.listeners.CallbackHolder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resume.EditarCurriculoClickListener;

import app.work.runner.BillingManager;
import app.premium.handlers.PremiumHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.melbenia.resumecv.CropActivity;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.MultiDexApplication;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import databinding.ActivityEditarCurriculoBinding;

import com.orm.SugarRecord;

import views.ViewBinder;

public class EditarCurriculoActivity extends AppCompatActivity {
    /**
     * Base64 photo text shared through a static field; the request-2 handler decodes it and copies
     * it into the resume.
     */
    public static String encodedPhoto;
    public ActivityEditarCurriculoBinding binding;
    /**
     * Null when the extra is missing or no row has that id; the photo handling in onActivityResult
     * is then skipped.
     */
    public Curriculo curriculo;
    public List<Secao> secoes;
    public BillingManager billingManager;

    public MultiDexApplication application;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each such return adds one to "editarCurriculoScreenCount". The gift screen opens when
        // the new count is a multiple of 10 and product details are loaded: going from 9 to 10
        // opens it, but 10 to 11 does not. For premium users, 232 falls through to checks it
        // cannot match.
        if (requestCode == 232 && !PremiumHelper.hasPremium(this)) {
            this.billingManager.putInt(this.billingManager.getInt("editarCurriculoScreenCount") + 1, "editarCurriculoScreenCount");
            if (this.application.hasProductDetails() && this.billingManager.getInt("editarCurriculoScreenCount") % 10 == 0) {
                PremiumHelper.openGiftScreen(this);
                return;
            }
            return;
        }
        // resultCode is not checked here; a null data or an unloaded resume ends the handling.
        if (requestCode == 2) {
            if (data == null || this.curriculo == null) {
                return;
            }
            // The photo comes from the static encodedPhoto, not from data; data only has to be
            // non-null.
            byte[] imageByteArray = Base64.decode(encodedPhoto, 0);
            Bitmap dbmImage = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);
            ((ShapeableImageView) this.binding.photoView).setImageBitmap(dbmImage);
            this.curriculo.setFoto(encodedPhoto);
            this.curriculo.salvar();
            Log.i("MyLog - EditarCurriculo", "bitmap width: " + dbmImage.getWidth());
            Log.i("MyLog - EditarCurriculo", "bitmap height: " + dbmImage.getHeight());
            return;
        }
        // -1 is RESULT_OK. The cropper gets photoUri as its data, so photoUri must be set before
        // the camera is launched, and the cropper reports back as request 2.
        if (requestCode == 3 && resultCode == -1) {
            Intent intent = new Intent(this, CropActivity.class);
            intent.setData(this.photoUri);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Same required-view pattern as the list screen: i tracks the id being looked up, so a
        // missing view falls through to the exception that names it. The animation view is checked
        // but not stored.
        View view = getLayoutInflater().inflate(R.layout.activity_editar_curriculo, null, false);
        int i = 2131230853;
        MaterialButton shareButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230853);
        if (shareButton != null) {
            i = 2131230854;
            MaterialButton addPhotoButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230854);
            if (addPhotoButton != null) {
                i = 2131230857;
                MaterialButton saveButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230857);
                if (saveButton != null) {
                    i = 2131230858;
                    MaterialButton deleteButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230858);
                    if (deleteButton != null) {
                        i = 2131230869;
                        MaterialButton editButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230869);
                        if (editButton != null) {
                            i = 2131230871;
                            MaterialButton upgradeButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230871);
                            if (upgradeButton != null) {
                                i = 2131230881;
                                MaterialCardView photoCard = (MaterialCardView) ViewBinder.findChildViewById(view, 2131230881);
                                if (photoCard != null) {
                                    i = 2131231111;
                                    ShapeableImageView photoView = (ShapeableImageView) ViewBinder.findChildViewById(view, 2131231111);
                                    if (photoView != null) {
                                        i = 2131231112;
                                        ImageView premiumBadge = (ImageView) ViewBinder.findChildViewById(view, 2131231112);
                                        if (premiumBadge != null) {
                                            i = 2131231137;
                                            LinearLayout photoLayout = (LinearLayout) ViewBinder.findChildViewById(view, 2131231137);
                                            if (photoLayout != null) {
                                                i = 2131231338;
                                                RecyclerView sectionsList = (RecyclerView) ViewBinder.findChildViewById(view, 2131231338);
                                                if (sectionsList != null) {
                                                    i = 2131231355;
                                                    if ((LottieAnimationView) ViewBinder.findChildViewById(view, 2131231355) != null) {
                                                        i = 2131231481;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view,
                                                                2131231481);
                                                        if (toolbar != null) {
                                                            CoordinatorLayout root = (CoordinatorLayout) view;
                                                            this.binding = new ActivityEditarCurriculoBinding(root, shareButton, addPhotoButton,
                                                                    saveButton, deleteButton, editButton, upgradeButton, photoCard,
                                                                    photoView, premiumBadge, photoLayout, sectionsList, toolbar);
                                                            setContentView(root);
                                                            // The store and application are set before any
                                                            // listener or onResume can use them. Listener modes
                                                            // 0 and 2 to 8 select each control's action in
                                                            // EditarCurriculoClickListener.
                                                            this.billingManager = new BillingManager(this, 25);
                                                            this.application = (MultiDexApplication) getApplication();
                                                            ((MaterialButton) this.binding.upgradeButton).setOnClickListener(new EditarCurriculoClickListener(this, 0));
                                                            ((MaterialCardView) this.binding.photoCard).setOnClickListener(new EditarCurriculoClickListener(this, 2));
                                                            ((MaterialToolbar) this.binding.toolbar).setNavigationOnClickListener(new EditarCurriculoClickListener(this, 3));
                                                            ((MaterialButton) this.binding.addPhotoButton).setOnClickListener(new EditarCurriculoClickListener(this, 4));
                                                            ((MaterialButton) this.binding.editButton).setOnClickListener(new EditarCurriculoClickListener(this, 5));
                                                            ((MaterialButton) this.binding.deleteButton).setOnClickListener(new EditarCurriculoClickListener(this, 6));
                                                            ((MaterialButton) this.binding.saveButton).setOnClickListener(new EditarCurriculoClickListener(this, 7));
                                                            ((MaterialButton) this.binding.shareButton).setOnClickListener(new EditarCurriculoClickListener(this, 8));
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
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    /**
     * Target of the camera photo, handed to CropActivity when request 3 returns OK.
     */
    public Uri photoUri;
    /** The add-photo dialog (camera or gallery) that EditarCurriculoClickListener opens and closes. */
    public AlertDialog photoDialog;
    /**
     * Registering in a field initializer meets the Activity Result API rule that registration
     * happens before the activity starts. Picked media goes to ResultListener mode 7.
     */
    public final ActivityResultLauncher imagePicker = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ResultListener(this, 7));

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        // Cleared on every resume.
        this.billingManager.putBoolean("dontAskRating", false);
        // Non-premium users see the upgrade button and badge, and an interstitial ad is loaded
        // ahead of time.
        if (PremiumHelper.hasPremium(this)) {
            ((MaterialButton) this.binding.upgradeButton).setVisibility(8);
            ((ImageView) this.binding.premiumBadge).setVisibility(8);
            ((MaterialToolbar) this.binding.toolbar).setTitleCentered(true);
        } else {
            ((MaterialButton) this.binding.upgradeButton).setVisibility(0);
            ((ImageView) this.binding.premiumBadge).setVisibility(0);
            ((MaterialToolbar) this.binding.toolbar).setTitleCentered(false);
            this.application.loadInterstitialAd();
        }
        // A missing extra gives -1, an id that no row has, which leaves curriculo null and skips
        // both the list and the photo setup.
        this.curriculo = SugarRecord.findById(Curriculo.class, Long.valueOf(getIntent().getLongExtra("curriculoID", -1L)));
        Curriculo curriculo = this.curriculo;
        if (curriculo != null) {
            this.secoes = curriculo.getSecoesAtivas();
        }
        // The adapter is replaced only when there is at least one active section; otherwise the
        // list keeps whatever adapter it had. thumbsBaseUrl receives the resume id.
        if (curriculo != null && this.secoes != null && this.secoes.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            ((RecyclerView) this.binding.sectionsList).setLayoutManager(layoutManager);
            ((RecyclerView) this.binding.sectionsList).setNestedScrollingEnabled(false);
            List<Secao> list = this.secoes;
            Long id = this.curriculo.getId();
            CvTemplateAdapter adapter = new CvTemplateAdapter(0);
            adapter.items = list;
            adapter.context = this;
            adapter.thumbsBaseUrl = id;
            List<Secao> list2 = this.secoes;
            PreferenceManager.getDefaultSharedPreferences(this);
            for (Secao secao : list2) {
                System.out.println(secao.toString());
            }
            ((RecyclerView) this.binding.sectionsList).setAdapter(adapter);
            this.binding.sectionsList.setVisibility(View.VISIBLE);
        }
        // Null or empty photo text shows the add-photo button in place of the photo layout.
        if (this.curriculo != null && this.curriculo.getFoto() != null && !this.curriculo.getFoto().equals("")) {
            byte[] imageByteArray = Base64.decode(this.curriculo.getFoto(), 0);
            ((ShapeableImageView) this.binding.photoView).setImageBitmap(BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length));
            this.binding.photoLayout.setVisibility(View.VISIBLE);
            this.binding.addPhotoButton.setVisibility(View.GONE);
        } else {
            this.binding.photoLayout.setVisibility(View.GONE);
            this.binding.addPhotoButton.setVisibility(View.VISIBLE);
        }
        System.out.println("hasJustConsumedAI" + this.billingManager.getBoolean("hasJustConsumedAI"));
        System.out.println("AIUsage" + this.billingManager.getInt("AIUsage"));
        // The flag makes this check run once per AI use. The prompt needs AIUsage to be a positive
        // multiple of 3 (3, 6 or 9 qualify, 4 and 5 do not) and "avaliou" to be false, and the
        // flag is cleared either way.
        if (this.billingManager.getBoolean("hasJustConsumedAI")) {
            if (this.billingManager.getInt("AIUsage") >= 3 && this.billingManager.getInt("AIUsage") % 3 == 0) {
                CallbackHolder callbackHolder = new CallbackHolder(this, 0);
                if (!((BillingManager) callbackHolder.manager).getBoolean("avaliou")) {
                    callbackHolder.showRating();
                }
            }
            this.billingManager.putBoolean("hasJustConsumedAI", false);
        }
    }
}
