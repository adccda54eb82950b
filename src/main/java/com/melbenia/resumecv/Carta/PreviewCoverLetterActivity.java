/*
 * Shows a cover letter in a WebView once a Firebase ID token has been obtained. It coordinates
 * that asynchronous step with two handlers and a set of boolean flags. onCreate binds the views,
 * resets the flags, loads the letter named by "cartaID" and builds the export bottom sheet. It
 * then configures the WebView, starts loadLetter and schedules a PreviewTask for five seconds
 * later. PreviewCallback receives both the token result and the permission result. onResume shows
 * the letter, directly for premium users or after a one-second ad delay otherwise, but only when
 * the flags say the token is in and the letter is ready but not yet shown. Back, pause and destroy
 * cancel pending handler work.
 */
package com.melbenia.resumecv.Carta;

import com.melbenia.resumecv.R;

import app.coverletter.PreviewCallback;
import app.coverletter.PreviewClickListener;
import app.coverletter.PreviewTask;
import databinding.ActivityPreviewCoverLetterBinding;
import app.ui.listeners.CallbackHolder;
import app.ui.listeners.WebViewErrorClient;
import app.premium.handlers.PremiumHelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.d_2;
import com.melbenia.resumecv.Entidades.CoverLetter;
import com.melbenia.resumecv.MultiDexApplication;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.File;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import views.ViewBinder;

public class PreviewCoverLetterActivity extends AppCompatActivity {

    public ActivityPreviewCoverLetterBinding binding;
    /**
     * Separate handlers let onPause cancel only the pending ad step while the letter timeout keeps
     * running; back and destroy clear both.
     */
    public final Handler letterHandler = new Handler();
    public final Handler adHandler = new Handler();
    public MultiDexApplication app;

    public boolean letterShown = false;
    public boolean readyToShow = false;
    public boolean loading = false;
    public boolean tokenFetched = false;
    public boolean exiting = false;
    /** True while the PDF of the page is being written (set by TaskRunnable, cleared by the PDF callback). */
    public boolean pdfBusy = false;

    public String letterContent = "";
    public CoverLetter letter;
    public String templateName;
    public File pdfFile;
    public BottomSheetDialog dialog;
    /**
     * Registered as a field initializer, so it exists before the activity is started, as
     * registerForActivityResult requires; its results go to a PreviewCallback bound to this
     * activity.
     */
    public final ActivityResultLauncher activityLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new PreviewCallback(this));

    /**
     * Content and both progress flags are reset before each attempt, so a retry starts clean.
     * getIdToken(true) forces a fresh token. With no signed-in user nothing is requested and
     * tokenFetched stays false, so the onResume condition cannot pass.
     */
    public final void loadLetter() {
        letterContent = "";
        loading = false;
        tokenFetched = false;
        Log.i("MyLog - PreviewCoverLetter", "loadLetter");
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            user.getIdToken(true).addOnCompleteListener(new PreviewCallback(this));
        }
    }

    /**
     * Setting letterShown first keeps onResume from scheduling another display once the letter is
     * visible.
     */
    public final void showLetter() {
        letterShown = true;
        Log.i("MyLog - PreviewCoverLetter", "showLetter");
        ((LinearLayout) binding.loadingLayout).setVisibility(View.GONE);
        ((LinearLayout) binding.contentLayout).setVisibility(View.VISIBLE);
        ((MaterialToolbar) binding.toolbar).setVisibility(View.VISIBLE);
    }

    public final void stopAdHandler() {
        Log.i("MyLog - PreviewCoverLetter", "stopAdHandler");
        // A null token removes every pending callback and message on this handler.
        adHandler.removeCallbacksAndMessages(null);
    }

    public final void stopLetterHandler() {
        Log.i("MyLog - PreviewCoverLetter", "stopLetterHandler");
        letterHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        View view = getLayoutInflater().inflate(R.layout.activity_preview_cover_letter, null, false);
        // Resource id of the view being looked up, kept so the exception at the end can name the
        // first missing one; the ScrollView is only checked for presence and not stored.
        int id = 2131230805;
        LinearLayout loadingLayout = (LinearLayout) ViewBinder.findChildViewById(view, 2131230805);
        if (loadingLayout != null) {
            id = 2131230867;
            MaterialButton button = (MaterialButton) ViewBinder.findChildViewById(view, 2131230867);
            if (button != null) {
                id = 2131231139;
                LinearLayout contentLayout = (LinearLayout) ViewBinder.findChildViewById(view, 2131231139);
                if (contentLayout != null) {
                    id = 2131231157;
                    LinearLayout layout = (LinearLayout) ViewBinder.findChildViewById(view, 2131231157);
                    if (layout != null) {
                        id = 2131231362;
                        if ((ScrollView) ViewBinder.findChildViewById(view, 2131231362) != null) {
                            id = 2131231481;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, 2131231481);
                            if (toolbar != null) {
                                id = 2131231545;
                                WebView letterWebView = (WebView) ViewBinder.findChildViewById(view, 2131231545);
                                if (letterWebView != null) {
                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                    binding = new ActivityPreviewCoverLetterBinding(root, loadingLayout, button, contentLayout, layout, toolbar, letterWebView);

                                    PreferenceManager.getDefaultSharedPreferences(this);
                                    app = (MultiDexApplication) getApplication();
                                    // Flags are reset explicitly on each creation so onResume
                                    // starts from a not-ready state.
                                    letterShown = false;
                                    readyToShow = false;
                                    loading = false;
                                    tokenFetched = false;
                                    exiting = false;
                                    if (!PremiumHelper.hasPremium(this))
                                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

                                    ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new PreviewClickListener(this, 0));

                                    letter = CoverLetter.findById(CoverLetter.class, getIntent().getLongExtra("cartaID", -1));

                                    templateName = "cover1";

                                    // Define o conteúdo principal
                                    setContentView(root);

                                    // Configura o BottomSheetDialog
                                    dialog = new BottomSheetDialog(this);
                                    View dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_export, (ViewGroup) findViewById(R.id.bottom_sheet_export_root));

                                    // Configura os botões
                                    dialogView.findViewById(2131230929).setOnClickListener(new PreviewClickListener(this, 2));
                                    dialogView.findViewById(2131230930).setOnClickListener(new PreviewClickListener(this, 3));
                                    dialogView.findViewById(2131230931).setOnClickListener(new PreviewClickListener(this, 4));
                                    dialogView.findViewById(2131230738).setOnClickListener(new PreviewClickListener(this, 5));
                                    dialogView.findViewById(2131230822).setOnClickListener(new PreviewClickListener(this, 6));

                                    dialog.setContentView(dialogView);

                                    // Configura o WebView
                                    WebView webView = (WebView) binding.webView;
                                    d_2.configureWebView(webView);
                                    webView.setWebViewClient(new WebViewErrorClient(this, 1));

                                    Log.i("MyLog - PreviewCoverLetter", "primeira tentativa");
                                    loadLetter();
                                    // PreviewTask variant 1 runs after 5000 ms unless
                                    // stopLetterHandler clears it first, as onBackPressed and
                                    // onDestroy do.
                                    letterHandler.postDelayed(new PreviewTask(this, 1), 5000);

                                    // Inicializa as configurações de botões
                                    ((MaterialButton) binding.button).setOnClickListener(new PreviewClickListener(this, 1));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent b) {
        super.onActivityResult(requestCode, resultCode, b);
        // Only request code 1 is handled, by starting CallbackHolder variant 0; other results are
        // passed to the superclass only.
        if (requestCode == 1) new CallbackHolder(this, 0).start();
    }

    @Override
    public final void onBackPressed() {
        // The flags are set before the handlers are cancelled, so readyToShow is already false
        // when the activity begins to close.
        exiting = true;
        readyToShow = false;
        stopAdHandler();
        stopLetterHandler();
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        stopAdHandler();
        stopLetterHandler();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Only the ad handler is cancelled here; the 5-second letter task survives a pause.
        stopAdHandler();
        super.onPause();
    }

    @Override
    public final void onResume() {
        Log.i("MyLog - PreviewCoverLetter", "onResume");
        super.onResume();
        // All four conditions must hold. For example, with the token fetched, not loading and
        // ready but not yet shown, a user without premium gets PreviewTask 0 after 1000 ms, while
        // a premium user sees the letter at once.
        if (tokenFetched && !loading && readyToShow && !letterShown) {
            if (!PremiumHelper.hasPremium(this))
                adHandler.postDelayed(new PreviewTask(this, 0), 1000);
            else showLetter();
        }
    }
}
