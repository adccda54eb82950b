/*
 * Lists the saved resumes (Curriculo rows) on a drawer screen, creates new ones with a fixed set
 * of default sections, and handles Play Billing purchase updates. onCreate binds the layout,
 * registers the activity as the application's purchase listener, wires the click listeners and
 * counts app openings for an occasional rating prompt. onResume then reads the premium state to
 * toggle the action button and two drawer items, and reloads the list through Sugar ORM each time
 * the screen returns. createCurriculo saves a blank resume plus its sections and passes its id to
 * EditarCurriculoActivity in the "curriculoID" extra. Counters and flags are kept in a
 * BillingManager store created in onCreate.
 */
package com.melbenia.resumecv.Curriculo;

import com.melbenia.resumecv.R;

import app.tasks.BillingDispatcher;
import databinding.ActivityCurriculosBinding;

import app.ui.listeners.PurchaseListener;
import app.ui.listeners.PositionListener;
import app.ui.listeners.CallbackHolder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji2.text.p_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resume.CurriculosClickListener;
import app.resume.ButtonTextColorFilterProvider;
import app.resume.DrawerItemListener;

import app.work.runner.BillingManager;
import app.coverletter.DocumentAdapter;
import app.premium.handlers.PremiumHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.MultiDexApplication;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import androidx.core.content.PermissionChecker;

import androidx.core.app.ActivityCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieProperty;
import animation.ColorCallback;

import com.airbnb.lottie.model.KeyPath;

import com.orm.SugarRecord;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import views.ViewBinder;

/**
 * Implements PositionListener so the list adapter can call back (the adapter gets this activity as
 * its helper), and PurchaseListener so purchase updates routed through the application reach
 * onPurchase.
 */
public class CurriculosActivity extends AppCompatActivity implements PositionListener, PurchaseListener {
    public static final int DEFAULT_MODE = 0;
    public CallbackHolder callbackHolder;
    public ActivityCurriculosBinding binding;
    /**
     * Resumes in display order, reloaded on every onResume; the adapter holds this same list
     * object, and onSelected reads its size.
     */
    public List<Curriculo> curriculos;
    /**
     * Store for the opening counter and premium flags; it is created in onCreate and read again in
     * onResume.
     */
    public BillingManager billingManager;

    public MultiDexApplication application;
    /** The dialog TaskRunnable 14 shows once a purchase made here is acknowledged. */
    public AlertDialog dialog;

    @Override // app.ui.listeners.PurchaseListener
    public final void onPurchase(Purchase purchase) {
        // State 1 is PURCHASED in Play Billing, so pending or unspecified purchases fall through
        // and are ignored here.
        if (purchase.getPurchaseState() == 1) {
            Log.i("MyLog - Curriculos", "compra purchased");
            if (!purchase.isAcknowledged()) {
                Log.i("MyLog - Curriculos", "compra sem ack");
                // An unacknowledged purchase is acknowledged with its token through the
                // application's billing client. BillingDispatcher mode 6 receives the outcome
                // together with this activity and the purchase, and the method returns without
                // saving the purchase itself.
                String purchaseToken = purchase.getPurchaseToken();
                if (purchaseToken != null) {
                    p_2 acknowledgePurchaseParams = new p_2(2);
                    acknowledgePurchaseParams.b = purchaseToken;
                    this.application.billingClient.a(acknowledgePurchaseParams, new BillingDispatcher(6, this, purchase));
                    return;
                }
                // Reached only when an unacknowledged purchase carries no token.
                throw new IllegalArgumentException("Purchase token must be set");
            }
            Log.i("MyLog - Curriculos", "purchase já estava acknowledged - voce é premium");
            // Already acknowledged, so the purchase is recorded as premium straight away.
            PremiumHelper.savePurchase(this, purchase);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view is inflated without a parent, and its root DrawerLayout becomes the content
        // view only after every required child has been found.
        View view = getLayoutInflater().inflate(R.layout.activity_curriculos, null, false);
        // i always holds the id of the view being checked, so if any lookup returns null the
        // nested ifs fall through and the exception at the end names that exact resource. This
        // animation view and the image view further down are only checked for presence and are not
        // kept in the binding.
        int i = 2131230805;
        if ((LottieAnimationView) ViewBinder.findChildViewById(view, 2131230805) != null) {
            i = 2131230871;
            MaterialButton actionButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230871);
            if (actionButton != null) {
                i = 2131230873;
                MaterialButton secondaryButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131230873);
                if (secondaryButton != null) {
                    DrawerLayout drawerLayout = (DrawerLayout) view;
                    i = 2131231109;
                    if ((ImageView) ViewBinder.findChildViewById(view, 2131231109) != null) {
                        i = 2131231136;
                        LinearLayout contentLayout = (LinearLayout) ViewBinder.findChildViewById(view, 2131231136);
                        if (contentLayout != null) {
                            i = 2131231158;
                            ScrollView emptyScroll = (ScrollView) ViewBinder.findChildViewById(view, 2131231158);
                            if (emptyScroll != null) {
                                i = 2131231245;
                                NavigationView navigationView = (NavigationView) ViewBinder.findChildViewById(view, 2131231245);
                                if (navigationView != null) {
                                    i = 2131231266;
                                    MaterialButton createButton = (MaterialButton) ViewBinder.findChildViewById(view, 2131231266);
                                    if (createButton != null) {
                                        i = 2131231338;
                                        RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, 2131231338);
                                        if (recyclerView != null) {
                                            i = 2131231481;
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, 2131231481);
                                            if (toolbar != null) {
                                                // The root DrawerLayout is passed twice, once as the
                                                // binding root and once as its drawer field.
                                                this.binding = new ActivityCurriculosBinding(drawerLayout, actionButton, secondaryButton,
                                                        drawerLayout, contentLayout, emptyScroll, navigationView, createButton,
                                                        recyclerView, toolbar);
                                                setContentView(drawerLayout);
                                                // The application must be fetched before the
                                                // purchase listener is set on it in the next step.
                                                this.application = (MultiDexApplication) getApplication();
                                                // Purchase updates from Play Billing come to onPurchase while this screen is open.
                                                this.application.purchaseUpdateListener = this;
                                                // Store used for the opening counter below and for
                                                // the premium flags that onResume reads.
                                                this.billingManager = new BillingManager(this, 25);
                                                // From API 33, notifications need a runtime
                                                // permission. checkSelfPermission returns 0 when it
                                                // is granted, so the request (code 932) is made only
                                                // when it is not.
                                                if (Build.VERSION.SDK_INT >= 33 && PermissionChecker.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                                                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 932);
                                                }
                                                ((MaterialToolbar) this.binding.toolbar).setNavigationOnClickListener(new CurriculosClickListener(this, 0));
                                                ((NavigationView) this.binding.navigationView).setNavigationItemSelectedListener(new DrawerItemListener(this));
                                                ((MaterialButton) this.binding.actionButton).setOnClickListener(new CurriculosClickListener(this, 1));
                                                // Compares the package name with a Base64-encoded
                                                // constant. finish() only schedules closing the
                                                // activity, so the rest of onCreate still runs when
                                                // the names differ.
                                                byte[] decodedBytes = Base64.decode("Y29tLmV2b2dsb2JhbC5yZXN1bWVjdg==", 0);
                                                String decodedString = new String(decodedBytes, StandardCharsets.UTF_8);
                                                if (!getPackageName().equals(decodedString)) {
                                                    finish();
                                                }
                                                // Holds the rating-prompt logic; its manager field
                                                // is cast to BillingManager below.
                                                this.callbackHolder = new CallbackHolder(this, 0);
                                                System.out.println("vezesAppAberto: " + this.billingManager.getInt("vezesAppAberto"));
                                                // The counter is read before this launch adds to it.
                                                // With counts 0, 1, 2 and so on, the prompt can
                                                // appear on the 7th launch (count 6) and the 13th
                                                // (count 12), and only while "avaliou" is false.
                                                if (this.billingManager.getInt("vezesAppAberto") >= 6 && this.billingManager.getInt("vezesAppAberto") % 6 == 0) {
                                                    CallbackHolder callbackHolder = this.callbackHolder;
                                                    if (!((BillingManager) callbackHolder.manager).getBoolean("avaliou")) {
                                                        callbackHolder.showRating();
                                                    }
                                                }
                                                BillingManager billingManager = this.billingManager;
                                                // The increment is stored after the check, so the
                                                // first launch sees 0.
                                                billingManager.putInt(billingManager.getInt("vezesAppAberto") + 1, "vezesAppAberto");
                                                // KeyPath "**" matches every layer, so the filter
                                                // from ButtonTextColorFilterProvider, wrapped in
                                                // ColorCallback, tints the whole animation. The
                                                // create and secondary buttons then get click modes
                                                // 2 and 3, after modes 0 and 1 set above.
                                                LottieAnimationView animationView = (LottieAnimationView) findViewById(2131230805);
                                                KeyPath element = new KeyPath("**");
                                                ColorFilter colorFilter = LottieProperty.COLOR_FILTER;
                                                ButtonTextColorFilterProvider valueCallback = new ButtonTextColorFilterProvider(this);
                                                ColorCallback colorFilter2 = new ColorCallback(valueCallback, 0);
                                                animationView.addValueCallback(element, colorFilter, colorFilter2);
                                                ((MaterialButton) this.binding.createButton).setOnClickListener(new CurriculosClickListener(this, 2));
                                                ((MaterialButton) this.binding.secondaryButton).setOnClickListener(new CurriculosClickListener(this, 3));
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
        // Reached only when a required view is missing; i names the view that failed.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // android.app.Activity
    public final void onResume() {
        String str;
        super.onResume();
        // Runs on every return to the screen, so a premium state changed elsewhere shows up here.
        // Premium users get a centred title and a hidden action button (8 is GONE), and
        // non-premium users get the reverse with both drawer items hidden.
        if (PremiumHelper.hasPremium(this)) {
            ((MaterialToolbar) this.binding.toolbar).setTitleCentered(true);
            ((MaterialButton) this.binding.actionButton).setVisibility(8);
            // Works out which kind of premium is recorded in the default SharedPreferences. The
            // first subscription id whose boolean is true gives "SUBS". Only if none is true are
            // the in-app ids checked, giving "INAPP". With neither, str is "". A user flagged for
            // both therefore counts as "SUBS".
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            ArrayList<String> premiumSubsIds = new ArrayList<>(Arrays.asList(PremiumHelper.PREMIUM_SUB_IDS));
            Iterator<String> it = premiumSubsIds.iterator();
            while (true) {
                if (!it.hasNext()) {
                    ArrayList<String> premiumInappIds = new ArrayList<>(Arrays.asList(PremiumHelper.PREMIUM_INAPP_IDS));
                    Iterator<String> it2 = premiumInappIds.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            str = "";
                            break;
                        } else if (prefs.getBoolean(it2.next(), false)) {
                            str = "INAPP";
                            break;
                        }
                    }
                    break;
                } else if (prefs.getBoolean(it.next(), false)) {
                    str = "SUBS";
                    break;
                }
            }
            // Menu item 2131231181 is shown only when a subscription was found.
            if (!str.equals("SUBS")) {
                ((NavigationView) this.binding.navigationView).getMenu().findItem(2131231181).setVisible(false);
            } else {
                ((NavigationView) this.binding.navigationView).getMenu().findItem(2131231181).setVisible(true);
            }
            // Item 2131230903 is shown when any one of these five BillingManager flags is true,
            // regardless of the SUBS/INAPP result.
            if (this.billingManager.getBoolean("premiumSub4") || this.billingManager.getBoolean("premiumSub4P") || this.billingManager.getBoolean("premiumSub5") || this.billingManager.getBoolean("premiumSub5P") || this.billingManager.getBoolean("teste4")) {
                ((NavigationView) this.binding.navigationView).getMenu().findItem(2131230903).setVisible(true);
            } else {
                ((NavigationView) this.binding.navigationView).getMenu().findItem(2131230903).setVisible(false);
            }
        } else {
            ((MaterialToolbar) this.binding.toolbar).setTitleCentered(false);
            ((MaterialButton) this.binding.actionButton).setVisibility(0);
            ((NavigationView) this.binding.navigationView).getMenu().findItem(2131231181).setVisible(false);
            ((NavigationView) this.binding.navigationView).getMenu().findItem(2131230903).setVisible(false);
        }
        // The query sorts ascending by ultima_atualizacao, and reversing the list gives descending
        // order, so the highest value comes first.
        this.curriculos = SugarRecord.findWithQuery(Curriculo.class, "Select * from Curriculo ORDER BY ultima_atualizacao");
        Collections.reverse(this.curriculos);
        // The adapter is rebuilt with the fresh list on each resume and gets this activity both as
        // its activity and as its PositionListener helper.
        if (this.curriculos.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            ((RecyclerView) this.binding.recyclerView).setLayoutManager(layoutManager);
            List<Curriculo> list = this.curriculos;
            DocumentAdapter adapter = new DocumentAdapter(1);
            adapter.items = list;
            adapter.activity = this;
            adapter.helper = this;
            ((RecyclerView) this.binding.recyclerView).setAdapter(adapter);
            // With at least one resume, emptyLayout is shown and emptyScroll is hidden; an empty
            // table gives the opposite below.
            this.binding.emptyLayout.setVisibility(View.VISIBLE);
            this.binding.emptyScroll.setVisibility(View.GONE);
            return;
        }
        this.binding.emptyLayout.setVisibility(View.GONE);
        this.binding.emptyScroll.setVisibility(View.VISIBLE);
    }

    @Override // app.ui.listeners.PositionListener
    public final void onSelected(int position) {
        // Acts only once the shared list is empty, switching to the same views that onResume shows
        // for an empty table; a non-empty list leaves the views as they are.
        if (this.curriculos.size() == 0) {
            this.binding.emptyLayout.setVisibility(View.GONE);
            this.binding.emptyScroll.setVisibility(View.VISIBLE);
        }
    }

    public final void createCurriculo() {
        // The resume is saved first so that Sugar ORM assigns its id, which every section below
        // needs as its curriculoId.
        Curriculo curriculo = new Curriculo();
        curriculo.setNome("");
        curriculo.setSobrenome("");
        curriculo.setResumo("");
        curriculo.setObjetivo("");
        curriculo.setUltimaAtualizacao();
        curriculo.save();
        // Eleven default sections are created in a fixed order, each linked by curriculoId. The
        // icon is stored as the drawable's resource entry name, a string, rather than its numeric
        // id.
        Secao secao = new Secao();
        secao.setTipo("pessoal");
        secao.setAtivo(true);
        secao.setIcone(getResources().getResourceEntryName(2131165706));
        secao.setCurriculoId(curriculo.getId());
        secao.save();
        Secao secao2 = new Secao();
        secao2.setTipo("objetivo");
        secao2.setAtivo(true);
        secao2.setIcone(getResources().getResourceEntryName(2131165629));
        secao2.setCurriculoId(curriculo.getId());
        secao2.save();
        Secao secao3 = new Secao();
        secao3.setTipo("experiencia");
        secao3.setAtivo(true);
        secao3.setIcone(getResources().getResourceEntryName(2131165736));
        secao3.setCurriculoId(curriculo.getId());
        secao3.save();
        Secao secao4 = new Secao();
        secao4.setTipo("educacao");
        secao4.setAtivo(true);
        secao4.setIcone(getResources().getResourceEntryName(2131165660));
        secao4.setCurriculoId(curriculo.getId());
        secao4.save();
        Secao secao5 = new Secao();
        secao5.setTipo("habilidades");
        secao5.setAtivo(true);
        secao5.setIcone(getResources().getResourceEntryName(2131165723));
        secao5.setCurriculoId(curriculo.getId());
        secao5.save();
        Secao secao6 = new Secao();
        secao6.setTipo("idiomas");
        secao6.setAtivo(true);
        secao6.setIcone(getResources().getResourceEntryName(2131165686));
        secao6.setCurriculoId(curriculo.getId());
        secao6.save();
        Secao secao7 = new Secao();
        secao7.setTipo("certificados");
        secao7.setAtivo(true);
        secao7.setIcone(getResources().getResourceEntryName(2131165641));
        secao7.setCurriculoId(curriculo.getId());
        secao7.save();
        Secao secao8 = new Secao();
        secao8.setTipo("elvavia");
        // "elvavia" is the only default section created inactive.
        secao8.setAtivo(false);
        secao8.setIcone(getResources().getResourceEntryName(2131165681));
        secao8.setCurriculoId(curriculo.getId());
        secao8.save();
        Secao secao9 = new Secao();
        secao9.setTipo("referencias");
        secao9.setAtivo(true);
        secao9.setIcone(getResources().getResourceEntryName(2131165715));
        secao9.setCurriculoId(curriculo.getId());
        secao9.save();
        Secao secao10 = new Secao();
        secao10.setTipo("resumo");
        secao10.setAtivo(true);
        secao10.setIcone(getResources().getResourceEntryName(2131165728));
        secao10.setCurriculoId(curriculo.getId());
        secao10.save();
        Secao secao11 = new Secao();
        secao11.setTipo("qrcode");
        secao11.setAtivo(true);
        secao11.setIcone(getResources().getResourceEntryName(2131165712));
        secao11.setCurriculoId(curriculo.getId());
        secao11.save();
        // Opens the editor on the new row. The id goes in as a Long extra, which the editor reads
        // with getLongExtra("curriculoID", -1).
        Intent intent = new Intent(this, EditarCurriculoActivity.class);
        Long idExtra = curriculo.getId();
        intent.putExtra("curriculoID", idExtra);
        startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // 8388611 is Gravity.START, so back first closes an open start-side drawer (closeDrawers
        // closes all of them) and only otherwise leaves the screen.
        if (((DrawerLayout) this.binding.drawerLayout).isDrawerOpen(8388611)) {
            ((DrawerLayout) this.binding.drawerLayout).closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
