/*
 * Runs a screen that shows a curriculum in a WebView and lets the user change five template
 * colours and four font sizes, which are stored per template (modelo) through Sugar ORM. onCreate
 * builds the view binding from the inflated layout. It reads the curriculum id, file path and
 * template from the launching Intent, loads any saved CustomColors and CustomFontSizes rows for
 * that template, and starts loadCV, which asks Firebase for a fresh ID token and hands the result
 * to MainTaskCallback. The shared flags tokenReady, cvLoading, cvPending and cvVisible decide in
 * onResume whether showCV runs at once (premium) or after a one-second post on adHandler. Colour
 * edits arrive through onColorChosen, and saveSettings writes or deletes both override records and
 * then recreates the activity so onCreate reads them back.
 */
package com.melbenia.resumecv;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.RatingPrompt;
import app.ui.listeners.MainClickListener;
import app.ui.listeners.MainDelayedRunnable;
import app.ui.listeners.MainTaskCallback;
import app.ui.listeners.ItemSelectedListener;
import app.ui.listeners.TouchListener;
import app.ui.listeners.WebViewErrorClient;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import colorpicker.ColorChoiceListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.CustomColors;
import com.melbenia.resumecv.Entidades.CustomFontSizes;
import com.melbenia.resumecv.Entidades.Modelo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import androidx.activity.result.ActivityResultLauncher;

import com.orm.SugarRecord;

import androidx.appcompat.app.AppCompatActivity;

import app.premium.handlers.PremiumHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import databinding.MainBinding;

/**
 * Implements ColorChoiceListener so a colour picker can report its choice through onColorChosen.
 * The editing state lives in public fields, which the listener objects can reach because each of
 * them is built with this activity.
 */
public class MainActivity extends AppCompatActivity implements ColorChoiceListener {
    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to run
     * before the activity is started. The permission result goes to a MainTaskCallback, the same
     * class that receives the ID-token completion in loadCV.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MainTaskCallback(this));
    /**
     * Holds the delayed step that onResume posts for non-premium users. It is separate from
     * cvHandler so that onPause can cancel it alone. The no-argument Handler binds to the looper
     * of the thread that creates the activity.
     */
    public final Handler adHandler = new Handler();
    /**
     * Holds the five-second MainDelayedRunnable posted at the end of onCreate. Only onBackPressed
     * and onDestroy clear it; onPause does not.
     */
    public final Handler cvHandler = new Handler();
    /**
     * One list is shared by all four spinner adapters and by findFontSizeIndex. onCreate fills it
     * with 46 labels, from "5pt" at index 0 to "50pt" at index 45, so index i stands for size i +
     * 5.
     */
    public ArrayList fontSizeOptions;
    /**
     * The id of this template keys the CustomColors and CustomFontSizes rows. It must come with
     * the Intent, or onCreate fails at modelo.getId().
     */
    public Modelo modelo;
    /**
     * Loaded by id in onCreate; onActivityResult reads its completion percentage.
     */
    public Curriculo curriculo;
    public CustomColors customColors;
    public CustomFontSizes fontSizes;
    /**
     * Cast from getApplication() in onCreate, so the application class must be MultiDexApplication
     * or a subclass; otherwise a ClassCastException ends onCreate.
     */
    public MultiDexApplication app;
    public File file;
    /**
     * Taken from the "arquivo" Intent extra; it is null when that extra is absent.
     */
    public String arquivoPath;
    public MainBinding binding;
    /**
     * Each colour role has a slot number. applyColorToTarget and tintColorButton act only on 1 to
     * 5, which name colorSwatch1 to colorSwatch5. Every slot number is 0 until it is assigned.
     */
    public int primaryColorId;
    public int secondaryColorId;
    public int tertiaryColorId;
    public int textColor1Id;
    public int textColor2Id;
    /**
     * The slot number that the next onColorChosen call writes to. Because it starts at 0, it also
     * matches any slot id that is still 0, and the primary role is checked first.
     */
    public int colorTarget = 0;
    /**
     * getColorForTarget returns these strings, one per role. They are separate from customColors,
     * which is the object onColorChosen updates.
     */
    public String primaryColor;
    public String secondaryColor;
    public String tertiaryColor;
    public String textColor1;
    public String textColor2;
    public BottomSheetDialog menuDialog;
    public float scale;
    public String templatePrimaryColor = null;
    public String templateSecondaryColor = null;
    public String templateTertiaryColor = null;
    public String templateTextColor1 = null;
    public String templateTextColor2 = null;
    public String templateFontSizeNames = null;
    public String templateFontSizeTitles = null;
    public String templateFontSizeInfo = null;
    public String templateFontSizeSubtitle = null;
    public int colorSlotCount = 0;

    /**
     * Emptied by every loadCV call before a new token is requested.
     */
    public String cvHtml = "";

    /**
     * In this class, only onBackPressed sets this, before the handlers are cleared.
     */
    public boolean exiting = false;
    /** True while the PDF of the page is being written (set by TaskRunnable, cleared by the PDF callback). */
    public boolean pdfBusy = false;
    public boolean loading = false;
    public boolean adShown = false;
    public boolean cvReady = false;
    /**
     * onResume checks these flags together. The preview is revealed only when tokenReady is true,
     * cvPending is true, cvLoading is false and cvVisible is false.
     */
    public boolean cvPending = false;
    public boolean cvVisible = false;
    public boolean tokenReady = false;
    public boolean cvLoading = false;

    public static final int DEFAULT_ID = 0;

    /**
     * Save and reset are enabled before any check, so even a colour for a target that matches no
     * role marks the screen as edited. A matched colour goes to the swatch tint through
     * applyColorToTarget and into customColors as a hex string. customColors is created on the
     * first edit, which makes saveSettings store it rather than delete the template's rows.
     */
    @Override
    public final void onColorChosen(int color) {
        this.binding.saveButton.setEnabled(true);
        this.binding.resetButton.setEnabled(true);
        // The mask 16777215 (0xFFFFFF) drops the alpha byte, and %06X pads the rest to six
        // upper-case hex digits. For example, 0xFF00FF80 becomes 0x00FF80 and then "#00FF80", and
        // 0xFF000012 becomes "#000012".
        String hex = String.format("#%06X", Integer.valueOf(color & 16777215));
        if (this.customColors == null) {
            this.customColors = new CustomColors();
        }
        // The roles are tried in a fixed order and only the first match runs. If two roles share a
        // slot number, only the earlier role is tinted and stored. A target that matches no role
        // changes neither the swatches nor customColors.
        if (this.colorTarget == this.primaryColorId) {
            applyColorToTarget(this.primaryColorId, color);
            this.customColors.setPrimaryColor(hex);
        } else if (this.colorTarget == this.secondaryColorId) {
            applyColorToTarget(this.secondaryColorId, color);
            this.customColors.setSecondaryColor(hex);
        } else if (this.colorTarget == this.tertiaryColorId) {
            applyColorToTarget(this.tertiaryColorId, color);
            this.customColors.setTertiaryColor(hex);
        } else if (this.colorTarget == this.textColor1Id) {
            applyColorToTarget(this.textColor1Id, color);
            this.customColors.setTextColor1(hex);
        } else if (this.colorTarget == this.textColor2Id) {
            applyColorToTarget(this.textColor2Id, color);
            this.customColors.setTextColor2(hex);
        }
    }

    /**
     * Builds the binding by hand from the inflated layout. It then wires the toolbar, the export
     * sheet, the spinners and the buttons, loads the stored overrides for this template and starts
     * the token request. Many views get the same listener class and differ only in the number
     * passed with this activity, so moving a number to another view changes which case that view
     * triggers.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false, so the tree is attached only when
        // setContentView runs further down. The root must be a CoordinatorLayout, because it is
        // cast to one before the binding is built.
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, (ViewGroup) null, false);
        // id always holds the resource id of the lookup being tried. When a result is null, the
        // exception at the end can name that exact view through getResourceName.
        int id = 2131230805;
        // Each result is cast to its expected view type and must not be null. The next lookup sits
        // inside the previous check, so the first null result skips every later lookup and falls
        // through to the throw.
        LinearLayout linearLayout = (LinearLayout) r5.b_2.y(inflate, 2131230805);
        if (linearLayout != null) {
            id = 2131230864;
            LinearLayout linearLayout2 = (LinearLayout) r5.b_2.y(inflate, 2131230864);
            if (linearLayout2 != null) {
                id = 2131230868;
                MaterialButton materialButton = (MaterialButton) r5.b_2.y(inflate, 2131230868);
                if (materialButton != null) {
                    id = 2131230871;
                    MaterialButton materialButton2 = (MaterialButton) r5.b_2.y(inflate, 2131230871);
                    if (materialButton2 != null) {
                        id = 2131230875;
                        MaterialButton materialButton3 = (MaterialButton) r5.b_2.y(inflate, 2131230875);
                        if (materialButton3 != null) {
                            id = 2131230876;
                            MaterialButton materialButton4 = (MaterialButton) r5.b_2.y(inflate, 2131230876);
                            if (materialButton4 != null) {
                                id = 2131230878;
                                MaterialButton materialButton5 = (MaterialButton) r5.b_2.y(inflate, 2131230878);
                                if (materialButton5 != null) {
                                    id = 2131230879;
                                    MaterialButton materialButton6 = (MaterialButton) r5.b_2.y(inflate, 2131230879);
                                    if (materialButton6 != null) {
                                        id = 2131230881;
                                        MaterialCardView materialCardView = (MaterialCardView) r5.b_2.y(inflate, 2131230881);
                                        if (materialCardView != null) {
                                            id = 2131230884;
                                            LinearLayout linearLayout3 = (LinearLayout) r5.b_2.y(inflate, 2131230884);
                                            if (linearLayout3 != null) {
                                                id = 2131230919;
                                                TextView textView = (TextView) r5.b_2.y(inflate, 2131230919);
                                                if (textView != null) {
                                                    id = 2131230920;
                                                    TextView textView2 = (TextView) r5.b_2.y(inflate, 2131230920);
                                                    if (textView2 != null) {
                                                        id = 2131230921;
                                                        TextView textView3 = (TextView) r5.b_2.y(inflate, 2131230921);
                                                        if (textView3 != null) {
                                                            id = 2131230922;
                                                            TextView textView4 = (TextView) r5.b_2.y(inflate, 2131230922);
                                                            if (textView4 != null) {
                                                                id = 2131230923;
                                                                TextView textView5 = (TextView) r5.b_2.y(inflate, 2131230923);
                                                                if (textView5 != null) {
                                                                    id = 2131230924;
                                                                    View colorView = r5.b_2.y(inflate, 2131230924);
                                                                    if (colorView != null) {
                                                                        id = 2131230925;
                                                                        View colorView2 = r5.b_2.y(inflate, 2131230925);
                                                                        if (colorView2 != null) {
                                                                            id = 2131230926;
                                                                            View colorView3 = r5.b_2.y(inflate, 2131230926);
                                                                            if (colorView3 != null) {
                                                                                id = 2131230927;
                                                                                View colorView4 = r5.b_2.y(inflate, 2131230927);
                                                                                if (colorView4 != null) {
                                                                                    id = 2131230928;
                                                                                    View colorView5 = r5.b_2.y(inflate, 2131230928);
                                                                                    if (colorView5 != null) {
                                                                                        id = 2131230944;
                                                                                        LinearLayout linearLayout4 = (LinearLayout) r5.b_2.y(inflate, 2131230944);
                                                                                        if (linearLayout4 != null) {
                                                                                            id = 2131231062;
                                                                                            LinearLayout linearLayout5 = (LinearLayout) r5.b_2.y(inflate, 2131231062);
                                                                                            if (linearLayout5 != null) {
                                                                                                id = 2131231095;
                                                                                                ImageView imageView = (ImageView) r5.b_2.y(inflate, 2131231095);
                                                                                                if (imageView != null) {
                                                                                                id = 2131231096;
                                                                                                ImageView imageView2 = (ImageView) r5.b_2.y(inflate, 2131231096);
                                                                                                if (imageView2 != null) {
                                                                                                id = 2131231101;
                                                                                                // This result, the next two and the Lottie view
                                                                                                // further down are checked but not kept. Those views
                                                                                                // must exist in the layout even though the binding
                                                                                                // gets no reference to them.
                                                                                                if ((ImageView) r5.b_2.y(inflate, 2131231101) != null) {
                                                                                                id = 2131231102;
                                                                                                if ((ImageView) r5.b_2.y(inflate, 2131231102) != null) {
                                                                                                id = 2131231131;
                                                                                                if ((LinearLayout) r5.b_2.y(inflate, 2131231131) != null) {
                                                                                                id = 2131231132;
                                                                                                LinearLayout linearLayout6 = (LinearLayout) r5.b_2.y(inflate, 2131231132);
                                                                                                if (linearLayout6 != null) {
                                                                                                id = 2131231133;
                                                                                                LinearLayout linearLayout7 = (LinearLayout) r5.b_2.y(inflate, 2131231133);
                                                                                                if (linearLayout7 != null) {
                                                                                                id = 2131231134;
                                                                                                LinearLayout linearLayout8 = (LinearLayout) r5.b_2.y(inflate, 2131231134);
                                                                                                if (linearLayout8 != null) {
                                                                                                id = 2131231135;
                                                                                                LinearLayout linearLayout9 = (LinearLayout) r5.b_2.y(inflate, 2131231135);
                                                                                                if (linearLayout9 != null) {
                                                                                                id = 2131231139;
                                                                                                LinearLayout linearLayout10 = (LinearLayout) r5.b_2.y(inflate, 2131231139);
                                                                                                if (linearLayout10 != null) {
                                                                                                id = 2131231145;
                                                                                                LinearLayout linearLayout11 = (LinearLayout) r5.b_2.y(inflate, 2131231145);
                                                                                                if (linearLayout11 != null) {
                                                                                                id = 2131231146;
                                                                                                LinearLayout linearLayout12 = (LinearLayout) r5.b_2.y(inflate, 2131231146);
                                                                                                if (linearLayout12 != null) {
                                                                                                id = 2131231147;
                                                                                                LinearLayout linearLayout13 = (LinearLayout) r5.b_2.y(inflate, 2131231147);
                                                                                                if (linearLayout13 != null) {
                                                                                                id = 2131231148;
                                                                                                LinearLayout linearLayout14 = (LinearLayout) r5.b_2.y(inflate, 2131231148);
                                                                                                if (linearLayout14 != null) {
                                                                                                id = 2131231157;
                                                                                                LinearLayout linearLayout15 = (LinearLayout) r5.b_2.y(inflate, 2131231157);
                                                                                                if (linearLayout15 != null) {
                                                                                                id = 2131231355;
                                                                                                if ((LottieAnimationView) r5.b_2.y(inflate, 2131231355) != null) {
                                                                                                id = 2131231362;
                                                                                                ScrollView scrollView = (ScrollView) r5.b_2.y(inflate, 2131231362);
                                                                                                if (scrollView != null) {
                                                                                                id = 2131231407;
                                                                                                CustomSpinner customSpinner = (CustomSpinner) r5.b_2.y(inflate, 2131231407);
                                                                                                if (customSpinner != null) {
                                                                                                id = 2131231408;
                                                                                                CustomSpinner customSpinner2 = (CustomSpinner) r5.b_2.y(inflate, 2131231408);
                                                                                                if (customSpinner2 != null) {
                                                                                                id = 2131231409;
                                                                                                CustomSpinner customSpinner3 = (CustomSpinner) r5.b_2.y(inflate, 2131231409);
                                                                                                if (customSpinner3 != null) {
                                                                                                id = 2131231410;
                                                                                                CustomSpinner customSpinner4 = (CustomSpinner) r5.b_2.y(inflate, 2131231410);
                                                                                                if (customSpinner4 != null) {
                                                                                                id = 2131231479;
                                                                                                MaterialToolbar materialToolbar = (MaterialToolbar) r5.b_2.y(inflate, 2131231479);
                                                                                                if (materialToolbar != null) {
                                                                                                id = 2131231481;
                                                                                                AppBarLayout appBarLayout = (AppBarLayout) r5.b_2.y(inflate, 2131231481);
                                                                                                if (appBarLayout != null) {
                                                                                                id = 2131231545;
                                                                                                WebView webView = (WebView) r5.b_2.y(inflate, 2131231545);
                                                                                                if (webView != null) {
                                                                                                // Reached only when every lookup above returned a
                                                                                                // view. The inflated root becomes both the binding
                                                                                                // root and, later, the content view.
                                                                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                                                                                // The constructor arguments are positional, so their
                                                                                                // order must match MainBinding's parameter list.
                                                                                                // Swapping two views of the same type would still
                                                                                                // compile but bind the wrong widgets.
                                                                                                this.binding = new MainBinding(coordinatorLayout, linearLayout, linearLayout2, materialButton, materialButton2, materialButton3, materialButton4, materialButton5, materialButton6, materialCardView, linearLayout3, textView, textView2, textView3, textView4, textView5, colorView, colorView2, colorView3, colorView4, colorView5, linearLayout4, linearLayout5, imageView, imageView2, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, scrollView, customSpinner, customSpinner2, customSpinner3, customSpinner4, materialToolbar, appBarLayout, webView);
                                                                                                // The return value is thrown away, so this call
                                                                                                // leaves the state of this class unchanged.
                                                                                                PreferenceManager.getDefaultSharedPreferences(this);
                                                                                                this.app = (MultiDexApplication) getApplication();
                                                                                                // The onResume gate stays closed after these resets
                                                                                                // until tokenReady and cvPending are set to true
                                                                                                // outside this method.
                                                                                                this.adShown = false;
                                                                                                this.cvPending = false;
                                                                                                this.cvVisible = false;
                                                                                                this.loading = false;
                                                                                                this.cvLoading = false;
                                                                                                this.tokenReady = false;
                                                                                                this.exiting = false;
                                                                                                // Without premium, the window gets FLAG_SECURE,
                                                                                                // which makes Android block screenshots and screen
                                                                                                // recording of this screen. onResume never changes
                                                                                                // the flag, so a change in premium status takes
                                                                                                // effect only on the next creation.
                                                                                                if (!PremiumHelper.hasPremium(this)) {
                                                                                                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                                                                                                }
                                                                                                this.binding.toolbar.setNavigationOnClickListener(new MainClickListener(this, 3));
                                                                                                // The curriculum id comes from the "curriculoID"
                                                                                                // extra, with -1 as the fallback when the extra is
                                                                                                // missing.
                                                                                                this.curriculo = SugarRecord.findById(Curriculo.class, Long.valueOf(getIntent().getLongExtra("curriculoID", -1L)));
                                                                                                this.arquivoPath = getIntent().getStringExtra("arquivo");
                                                                                                // No null check follows, and the code below calls
                                                                                                // modelo.getId(). An Intent without a Serializable
                                                                                                // "modelo" extra therefore ends onCreate with a
                                                                                                // NullPointerException.
                                                                                                this.modelo = (Modelo) getIntent().getSerializableExtra("modelo");
                                                                                                // Must run before the findViewById call used for the
                                                                                                // export sheet, because findViewById searches the
                                                                                                // content view set here.
                                                                                                setContentView(coordinatorLayout);
                                                                                                // The export sheet is built on every creation, with
                                                                                                // each of its five items given its own
                                                                                                // MainClickListener number. The sheet is not shown
                                                                                                // here.
                                                                                                this.menuDialog = new BottomSheetDialog(this);
                                                                                                View menuView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_export, (ViewGroup) findViewById(R.id.bottom_sheet_export_root));
                                                                                                menuView.findViewById(2131230929).setOnClickListener(new MainClickListener(this, 1));
                                                                                                menuView.findViewById(2131230930).setOnClickListener(new MainClickListener(this, 2));
                                                                                                menuView.findViewById(2131230931).setOnClickListener(new MainClickListener(this, 4));
                                                                                                menuView.findViewById(2131230738).setOnClickListener(new MainClickListener(this, 5));
                                                                                                menuView.findViewById(2131230822).setOnClickListener(new MainClickListener(this, 6));
                                                                                                this.menuDialog.setContentView(menuView);
                                                                                                this.binding.premiumButton.setOnClickListener(new MainClickListener(this, 7));
                                                                                                this.binding.previewCard.setOnClickListener(new MainClickListener(this, 13));
                                                                                                // Saved overrides are looked up by the template id
                                                                                                // as a string, and only the first row is used. An
                                                                                                // empty result leaves the field null, which
                                                                                                // saveSettings treats as a request to delete any
                                                                                                // rows for this template.
                                                                                                List savedColors = SugarRecord.find(CustomColors.class, "modelo = ?", String.valueOf(this.modelo.getId()));
                                                                                                this.customColors = !savedColors.isEmpty() ? (CustomColors) savedColors.get(0) : null;
                                                                                                List savedSizes = SugarRecord.find(CustomFontSizes.class, "modelo = ?", String.valueOf(this.modelo.getId()));
                                                                                                this.fontSizes = !savedSizes.isEmpty() ? (CustomFontSizes) savedSizes.get(0) : null;
                                                                                                d_2.configureWebView(this.binding.webView);
                                                                                                this.binding.webView.setWebViewClient(new WebViewErrorClient(this, 0));
                                                                                                Log.i("MyLog - MainActivity", "primeira tentativa");
                                                                                                // loadCV clears the token state and, if a user is
                                                                                                // signed in, requests a token. The delayed runnable
                                                                                                // below is posted whether or not that request was
                                                                                                // made.
                                                                                                loadCV();
                                                                                                // Runs MainDelayedRunnable with code 1 after five
                                                                                                // seconds on cvHandler. onBackPressed and onDestroy
                                                                                                // cancel it; onPause does not.
                                                                                                this.cvHandler.postDelayed(new MainDelayedRunnable(this, 1), 5000L);
                                                                                                this.binding.actionButton.setOnClickListener(new MainClickListener(this, 14));
                                                                                                this.binding.menuLayout.setOnClickListener(new MainClickListener(this, 15));
                                                                                                this.fontSizeOptions = new ArrayList();
                                                                                                // Covers sizes 5 to 50 inclusive, which is 46
                                                                                                // labels. findFontSizeIndex and saveSettings both
                                                                                                // depend on the "pt" suffix added here.
                                                                                                for (int size = 5; size <= 50; size++) {
                                                                                                    this.fontSizeOptions.add(size + "pt");
                                                                                                }
                                                                                                // All four adapters use the same list object and
                                                                                                // item layout, so a change to fontSizeOptions
                                                                                                // affects every spinner's choices.
                                                                                                this.binding.namesSizeSpinner.setAdapter(new ArrayAdapter(this, 2131427555, this.fontSizeOptions));
                                                                                                this.binding.titlesSizeSpinner.setAdapter(new ArrayAdapter(this, 2131427555, this.fontSizeOptions));
                                                                                                this.binding.infoSizeSpinner.setAdapter(new ArrayAdapter(this, 2131427555, this.fontSizeOptions));
                                                                                                this.binding.subtitleSizeSpinner.setAdapter(new ArrayAdapter(this, 2131427555, this.fontSizeOptions));
                                                                                                // The index passed to TouchListener and
                                                                                                // ItemSelectedListener identifies the spinner: 0
                                                                                                // names, 1 titles, 2 subtitle, 3 info. Keep both
                                                                                                // listeners on the same number for a spinner,
                                                                                                // whatever order the adapters were set in.
                                                                                                this.binding.namesSizeSpinner.setOnTouchListener(new TouchListener(this, 0));
                                                                                                this.binding.titlesSizeSpinner.setOnTouchListener(new TouchListener(this, 1));
                                                                                                this.binding.subtitleSizeSpinner.setOnTouchListener(new TouchListener(this, 2));
                                                                                                this.binding.infoSizeSpinner.setOnTouchListener(new TouchListener(this, 3));
                                                                                                this.binding.namesSizeSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, 0));
                                                                                                this.binding.titlesSizeSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, 1));
                                                                                                this.binding.subtitleSizeSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, 2));
                                                                                                this.binding.infoSizeSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, 3));
                                                                                                this.binding.moreButton.setOnClickListener(new MainClickListener(this, 16));
                                                                                                this.binding.optionsButton.setOnClickListener(new MainClickListener(this, 17));
                                                                                                this.binding.actionLayout.setOnClickListener(new MainClickListener(this, 18));
                                                                                                // The save and reset buttons keep their layout state
                                                                                                // until onColorChosen enables both after the first
                                                                                                // colour edit.
                                                                                                this.binding.resetButton.setOnClickListener(new MainClickListener(this, 19));
                                                                                                this.binding.saveButton.setOnClickListener(new MainClickListener(this, 0));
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns that lookup's id into
        // a resource name for the message. The exception ends onCreate before any field or
        // listener is set.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Offers the rating prompt only for request code 1 and only when the curriculum is more than
     * 20 percent complete; exactly 20 does not qualify. Because of the short-circuit, curriculo is
     * read only for request code 1, and then it must have loaded in onCreate.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && this.curriculo.getPorcentagemCompleta() > 20) {
            new RatingPrompt(this, 0).show();
        }
    }

    /**
     * Sets exiting and clears cvPending, which closes the onResume gate. It then empties both
     * handlers, so no queued runnable runs after the user backs out, and only then calls
     * super.onBackPressed.
     */
    @Override
    public final void onBackPressed() {
        this.exiting = true;
        this.cvPending = false;
        stopAdHandler();
        stopCVHandler();
        super.onBackPressed();
    }

    /**
     * Empties both handlers so that neither delayed runnable, each built with this activity, runs
     * after destruction.
     */
    @Override
    public final void onDestroy() {
        stopAdHandler();
        stopCVHandler();
        super.onDestroy();
    }

    /**
     * Only adHandler is cleared here, so the five-second cvHandler task from onCreate can still
     * fire while the activity is paused. onResume posts the delayed step again if the gate still
     * passes.
     */
    @Override
    public final void onPause() {
        stopAdHandler();
        super.onPause();
    }

    /**
     * Refreshes the premium-dependent toolbar state each time the screen returns, so a change in
     * PremiumHelper.hasPremium shows up. It then decides whether to reveal a pending preview.
     */
    @Override
    public final void onResume() {
        Log.i("MyLog - MainActivity", "onResume");
        super.onResume();
        if (PremiumHelper.hasPremium(this)) {
            // setVisibility(8) is View.GONE and setVisibility(0) is View.VISIBLE. Premium users
            // get a centred title and no premium button.
            this.binding.toolbar.setTitleCentered(true);
            this.binding.premiumButton.setVisibility(8);
        } else {
            this.binding.toolbar.setTitleCentered(false);
            this.binding.premiumButton.setVisibility(0);
        }
        // Returns unless a token has arrived, no load is running, a preview is waiting and it is
        // not already on screen. For example, once showCV has set cvVisible, later resumes stop
        // here.
        if (!this.tokenReady || this.cvLoading || !this.cvPending || this.cvVisible) {
            return;
        }
        // Premium users see the preview at once. Others wait for MainDelayedRunnable code 0 after
        // one second, which onPause cancels. Leaving within that second means the step is posted
        // again on the next resume, if the gate still passes.
        if (PremiumHelper.hasPremium(this)) {
            showCV();
        } else {
            this.adHandler.postDelayed(new MainDelayedRunnable(this, 0), 1000L);
        }
    }

    // Returns the 7 characters that follow the first occurrence of field.
    public static String extractField(String json, String field) {
        // indexOf is run twice for the same field, and the window is always seven characters long.
        // For example, json "c:#FF0000;" with field "c:" gives start 2 and end 9, so the result is
        // "#FF0000". If field is absent, indexOf returns -1 and the window starts at
        // field.length() - 1. substring throws StringIndexOutOfBoundsException when fewer than
        // seven characters remain after start.
        int start = json.indexOf(field) + field.length();
        int end = json.indexOf(field) + field.length() + 7;
        return json.substring(start, end);
    }

    /**
     * Maps a slot id back to its colour in the same order as e(); an id matching no slot returns
     * null, so callers must handle that.
     */
    public final String getColorForTarget(int targetId) {
        // Roles are checked as primary, secondary, tertiary, text 1, text 2, so with duplicated
        // slot numbers the earlier role's colour wins. A matched colour can still be null if that
        // string field was never assigned.
        if (this.primaryColorId == targetId) {
            return this.primaryColor;
        }
        if (this.secondaryColorId == targetId) {
            return this.secondaryColor;
        }
        if (this.tertiaryColorId == targetId) {
            return this.tertiaryColor;
        }
        if (this.textColor1Id == targetId) {
            return this.textColor1;
        }
        if (this.textColor2Id == targetId) {
            return this.textColor2;
        }
        d_2.logErrorReport();
        return null;
    }

    /**
     * For each role whose slot number equals targetConstant, this tints the swatch with that
     * number. The net effect is to tint swatch targetConstant, the same as tintColorButton, but
     * only when some role holds that number. Example: with secondaryColorId 3, a targetConstant of
     * 3 tints colorSwatch3. A number that no role holds, or one outside 1 to 5, tints nothing.
     */
    public final void applyColorToTarget(int targetConstant, int selectedColor) {
        if (this.primaryColorId == targetConstant) {
            if (this.primaryColorId == 1) {
                this.binding.colorSwatch1.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.primaryColorId == 2) {
                this.binding.colorSwatch2.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.primaryColorId == 3) {
                this.binding.colorSwatch3.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.primaryColorId == 4) {
                this.binding.colorSwatch4.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.primaryColorId == 5) {
                this.binding.colorSwatch5.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
        }
        if (this.secondaryColorId == targetConstant) {
            if (this.secondaryColorId == 1) {
                this.binding.colorSwatch1.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.secondaryColorId == 2) {
                this.binding.colorSwatch2.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.secondaryColorId == 3) {
                this.binding.colorSwatch3.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.secondaryColorId == 4) {
                this.binding.colorSwatch4.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.secondaryColorId == 5) {
                this.binding.colorSwatch5.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
        }
        if (this.tertiaryColorId == targetConstant) {
            if (this.tertiaryColorId == 1) {
                this.binding.colorSwatch1.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.tertiaryColorId == 2) {
                this.binding.colorSwatch2.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.tertiaryColorId == 3) {
                this.binding.colorSwatch3.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.tertiaryColorId == 4) {
                this.binding.colorSwatch4.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.tertiaryColorId == 5) {
                this.binding.colorSwatch5.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
        }
        if (this.textColor1Id == targetConstant) {
            if (this.textColor1Id == 1) {
                this.binding.colorSwatch1.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.textColor1Id == 2) {
                this.binding.colorSwatch2.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.textColor1Id == 3) {
                this.binding.colorSwatch3.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.textColor1Id == 4) {
                this.binding.colorSwatch4.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.textColor1Id == 5) {
                this.binding.colorSwatch5.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
        }
        if (this.textColor2Id == targetConstant) {
            if (this.textColor2Id == 1) {
                this.binding.colorSwatch1.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.textColor2Id == 2) {
                this.binding.colorSwatch2.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.textColor2Id == 3) {
                this.binding.colorSwatch3.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.textColor2Id == 4) {
                this.binding.colorSwatch4.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
            if (this.textColor2Id == 5) {
                this.binding.colorSwatch5.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            }
        }
    }

    /**
     * Writes or removes the template's colour and font-size overrides, then recreates the activity
     * so the new instance reads them back. Clearing cvPending and cvVisible first closes the
     * onResume gate in the old instance.
     */
    public final void saveSettings() {
        System.out.println("customfontsizes: " + this.fontSizes);
        this.cvVisible = false;
        this.cvPending = false;

        // A null customColors deletes every CustomColors row with this template id. Otherwise the
        // record is tied to the template id and saved.
        if (this.customColors == null) {
            SugarRecord.deleteAll(CustomColors.class, "modelo = ?", "" + this.modelo.getId());
        } else {
            this.customColors.setModelo(this.modelo.getId());
            this.customColors.save();
        }
        // Spinner values are stored only when fontSizes is non-null at this point. With a null
        // record, the rows for this template are deleted and the spinner selections are dropped.
        if (this.fontSizes == null) {
            SugarRecord.deleteAll(CustomFontSizes.class, "modelo = ?", "" + this.modelo.getId());
        } else {
            this.fontSizes.setModelo(this.modelo.getId());
            // replace strips every "pt", so the label "12pt" is stored as "12". findFontSizeIndex
            // adds the suffix back when matching.
            this.fontSizes.setFontSizeNames(this.binding.namesSizeSpinner.getSelectedItem().toString().replace("pt", ""));
            this.fontSizes.setFontSizeTitles(this.binding.titlesSizeSpinner.getSelectedItem().toString().replace("pt", ""));
            this.fontSizes.setFontSizeInfo(this.binding.infoSizeSpinner.getSelectedItem().toString().replace("pt", ""));
            this.fontSizes.setFontSizeSubtitle(this.binding.subtitleSizeSpinner.getSelectedItem().toString().replace("pt", ""));
            this.fontSizes.save();
            System.out.println("font: custom save " + this.fontSizes);
        }
        // recreate() replaces this instance. That runs onDestroy, which empties both handlers, and
        // a new onCreate, which reloads the saved rows and requests a token again.
        recreate();
    }

    /**
     * Scans every entry and keeps the last match, returning 0 when nothing matches, so an unknown
     * size falls back to "5pt". Example: "12" matches "12pt" at index 7, while "4", "51" or null
     * (which becomes "nullpt") all give 0.
     */
    public final int findFontSizeIndex(String fontSize) {
        int index = 0;
        for (int i = 0; i < this.fontSizeOptions.size(); ++i) {
            // The suffix is added before comparing because saveSettings stores sizes without it.
            if (((String) this.fontSizeOptions.get(i)).equals(fontSize + "pt")) {
                index = i;
            }
        }
        return index;
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending runnable and message on cvHandler,
     * including the five-second task from onCreate. A task that is already running is not
     * interrupted.
     */
    public final void stopCVHandler() {
        Log.i("MyLog - MainActivity", "stopCVHandler");
        this.cvHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Does the same for adHandler, cancelling the one-second step posted from onResume.
     */
    public final void stopAdHandler() {
        Log.i("MyLog - MainActivity", "stopAdHandler");
        this.adHandler.removeCallbacksAndMessages(null);
    }

    // Returns the 2 characters that follow the first occurrence of field.
    public static String extractShortField(String json, String field) {
        // Uses the same lookup as extractField but a two-character window. For json "w:12;" and
        // field "w:" it returns "12". An absent field shifts the window in the same way.
        int start = json.indexOf(field) + field.length();
        int end = json.indexOf(field) + field.length() + 2;
        return json.substring(start, end);
    }

    /**
     * Clears the previous HTML and the token flags before asking for a token, so the onResume gate
     * stays closed while the request is outstanding. With no signed-in user, nothing is requested
     * and tokenReady stays false.
     */
    public final void loadCV() {
        this.cvHtml = "";
        this.cvLoading = false;
        this.tokenReady = false;
        Log.i("MyLog - MainActivity", "loadCV");
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            // getIdToken(true) forces Firebase to fetch a new token instead of returning a cached
            // one. The completion listener runs on success and on failure, so MainTaskCallback
            // receives failed tasks too.
            firebaseUser.getIdToken(true).addOnCompleteListener(new MainTaskCallback(this));
        }
    }

    /**
     * Sets the background tint of the swatch numbered by slot, from 1 to 5. Any other slot,
     * including 0, changes nothing.
     */
    public final void tintColorButton(int slot, int color) {
        if (slot == 1) {
            this.binding.colorSwatch1.setBackgroundTintList(ColorStateList.valueOf(color));
        }
        if (slot == 2) {
            this.binding.colorSwatch2.setBackgroundTintList(ColorStateList.valueOf(color));
        }
        if (slot == 3) {
            this.binding.colorSwatch3.setBackgroundTintList(ColorStateList.valueOf(color));
        }
        if (slot == 4) {
            this.binding.colorSwatch4.setBackgroundTintList(ColorStateList.valueOf(color));
        }
        if (slot == 5) {
            this.binding.colorSwatch5.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    /**
     * Setting cvVisible first closes the onResume gate, so later resumes do not reveal the preview
     * again. The loading layout is set to GONE, and the content layout and the app bar become
     * visible.
     */
    public final void showCV() {
        this.cvVisible = true;
        Log.i("MyLog - MainActivity", "showCV");
        this.binding.loadingLayout.setVisibility(View.GONE);
        this.binding.contentLayout.setVisibility(View.VISIBLE);
        this.binding.appBar.setVisibility(View.VISIBLE);
    }

    /**
     * Writes text to one of the five colour labels, chosen by number from 1 to 5; other numbers
     * are ignored.
     */
    public final void setSectionText(int sectionNumBer, String text) {
        if (sectionNumBer == 1) {
            this.binding.colorLabel1.setText(text);
        }
        if (sectionNumBer == 2) {
            this.binding.colorLabel2.setText(text);
        }
        if (sectionNumBer == 3) {
            this.binding.colorLabel3.setText(text);
        }
        if (sectionNumBer == 4) {
            this.binding.colorLabel4.setText(text);
        }
        if (sectionNumBer == 5) {
            this.binding.colorLabel5.setText(text);
        }
    }
}
