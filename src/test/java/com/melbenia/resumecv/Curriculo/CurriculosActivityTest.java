/*
 * Robolectric tests for the résumé list screen, run against the app database and the purchases
 * held by StoreClient. They cover the empty state versus the list and its newest-first order, the
 * navigation drawer, and the drawer items shown to subscribers. They also cover creating, opening,
 * duplicating and deleting a résumé, purchase updates delivered while the list is open, and the
 * opening counter behind the rating prompt. Each test calls AppTestSupport.startApp before opening
 * the screen, and each opening builds a new activity instance that reads the database afresh.
 */
package com.melbenia.resumecv.Curriculo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import billing.StoreClient;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.PremiumNovo.ChangePurchaseSplashActivity;
import com.melbenia.resumecv.R;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CurriculosActivityTest {

    /**
     * Runs after every test so a purchase added through StoreClient's static methods in one test
     * does not make the user premium in the next.
     */
    @After
    public void clearPurchases() {
        StoreClient.clearPurchases();
    }

    /**
     * Saves a résumé with the given names and a last-update stamp taken now; the list's order
     * depends on that stamp, so callers space their calls apart.
     */
    static Curriculo curriculo(String nome, String sobrenome) {
        Curriculo curriculo = new Curriculo();
        curriculo.setNome(nome);
        curriculo.setSobrenome(sobrenome);
        curriculo.setUltimaAtualizacao();
        curriculo.save();
        return curriculo;
    }

    /** The home screen, driven behind its package check (it finishes itself once set up). */
    static CurriculosActivity open() {
        // Each call creates and sets up a fresh activity. The opening counter in preferences
        // therefore moves by one per call, as the rating test shows going from 5 to 6 to 7.
        return AppTestSupport.open(CurriculosActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CurriculosActivity.class));
    }

    /**
     * Returns the item view bound at an adapter position. This works only for positions that
     * already have a bound view holder, because a position without one gives null and the call
     * throws.
     */
    private static View row(CurriculosActivity activity, int position) {
        return ((RecyclerView) activity.binding.recyclerView).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the text of a TextView inside a row, looked up by resource id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * With no résumés the empty scroll shows and emptyLayout is hidden; with résumés the two swap.
     * So emptyLayout, despite its name, is the container shown when the list has entries.
     */
    @Test
    public void listShowsResumesNewestFirstOrTheEmptyStateAndTheDrawerOpens() throws Exception {
        AppTestSupport.startApp();
        CurriculosActivity empty = open();
        assertEquals(View.VISIBLE, empty.binding.emptyScroll.getVisibility());
        assertEquals(View.GONE, empty.binding.emptyLayout.getVisibility());
        // Free user: the upgrade button shows, the subscribers' drawer items do not.
        assertEquals(View.VISIBLE, empty.binding.actionButton.getVisibility());
        // This raw menu id is the same item the subscriber test finds visible and clicks, so its
        // visibility follows the purchase state.
        assertFalse(empty.binding.navigationView.getMenu().findItem(2131230903).isVisible());

        // Ana's résumé is older but updated last, so it comes first.
        Curriculo old = curriculo("Ana", "Lima");
        // The pause keeps the two creations and the later re-save on different milliseconds, so
        // newest-first ordering has distinct stamps to sort by.
        Thread.sleep(20);
        curriculo("Bruno", "Souza");
        Thread.sleep(20);
        // salvar stamps a new last-update date (CurriculoTest checks this), so the résumé created
        // first becomes the most recently updated and moves to row 0.
        old.salvar();
        CurriculosActivity activity = open();
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyScroll.getVisibility());
        assertEquals("Ana Lima", text(row(activity, 0), R.id.cvList_item_anexo_txtTitle));
        assertEquals("Bruno Souza", text(row(activity, 1), R.id.cvList_item_anexo_txtTitle));
        // The expected percentage is read from the persisted record rather than the in-memory
        // object, so the check matches what salvar stored.
        assertEquals(Curriculo.findById(Curriculo.class, old.getId()).getPorcentagemCompleta() + "%",
                text(row(activity, 0), R.id.cvList_item_progressStatus));
        // The status text carries a prefix before the date, so only its ending is compared with
        // the formatted last-update value.
        assertTrue(text(row(activity, 0), R.id.cvList_item_status)
                .endsWith(old.getUltimaAtualizacao(activity)));

        // The toolbar's navigation icon opens the drawer.
        ViewGroup toolbar = activity.binding.toolbar;
        // The navigation icon is found by type rather than by id, so every ImageButton child of
        // the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The drawer slides in as frames are drawn.
        for (int i = 0; i < 40; i++) {
            // Robolectric does not advance the drawer animation by itself. Forty 20 ms looper
            // steps (800 ms in all), each followed by computeScroll, let the slide finish before
            // isDrawerOpen is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.binding.drawerLayout.computeScroll();
        }
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(8388611));
    }

    /**
     * The subscription is added before startApp, so it is already present when the app starts and
     * the list decides which buttons and drawer items to show.
     */
    @Test
    public void subscriberSeesTheDrawerItemsAndTheyOpenTheirScreens() throws Exception {
        StoreClient.addPurchase("subs", "resume_premium_sub_5", true);
        AppTestSupport.startApp();
        CurriculosActivity activity = open();
        assertEquals(View.GONE, activity.binding.actionButton.getVisibility());
        assertTrue(activity.binding.navigationView.getMenu().findItem(2131231181).isVisible());
        assertTrue(activity.binding.navigationView.getMenu().findItem(2131230903).isVisible());
        // performIdentifierAction runs the item's selection handling directly, without opening the
        // drawer. Each action's started intent is checked before the next one is triggered.
        activity.binding.navigationView.getMenu().performIdentifierAction(2131230903, 0);
        assertEquals(ChangePurchaseSplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.navigationView.getMenu().performIdentifierAction(2131231181, 0);
        Intent manage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        // Only part of the address is compared: the intent must open a subscriptions page in a
        // viewer.
        assertTrue(manage.getDataString().contains("subscriptions"));
    }

    /**
     * One press creates exactly one résumé with eleven sections and starts the editor with its id.
     * The default of -1 in getLongExtra makes a missing extra fail the check.
     */
    @Test
    public void newResumeIsCreatedWithItsElevenSectionsAndOpensTheEditor() throws Exception {
        AppTestSupport.startApp();
        CurriculosActivity activity = open();
        activity.binding.secondaryButton.performClick();

        List<Curriculo> all = Curriculo.listAll(Curriculo.class);
        assertEquals(1, all.size());
        List<Secao> secoes = Secao.find(Secao.class, "curriculo_id = ?", all.get(0).getId().toString());
        assertEquals(11, secoes.size());
        for (Secao secao : secoes) {
            // Every section is active except the one of tipo "elvavia". getIdentifier returns 0
            // for an icon name with no drawable, so each stored icon name must resolve to a real
            // resource.
            assertEquals(!secao.getTipo().equals("elvavia"), secao.isAtivo());
            assertTrue(activity.getResources().getIdentifier(secao.getIcone(), "drawable",
                    activity.getPackageName()) != 0);
        }
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditarCurriculoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals((long) all.get(0).getId(), editor.getLongExtra("curriculoID", -1));
    }

    /**
     * A skill item is added under the habilidades section so the duplicate can be checked for
     * copied items as well as copied sections.
     */
    @Test
    public void rowOpensTheEditorAndItsMenuDuplicatesOrDeletesTheResume() throws Exception {
        AppTestSupport.startApp();
        CurriculosActivity home = open();
        home.binding.createButton.performClick();
        Curriculo curriculo = Curriculo.listAll(Curriculo.class).get(0);
        curriculo.setNome("Ana");
        curriculo.setSobrenome("Lima");
        curriculo.save();
        Secao habilidades = Secao.find(Secao.class, "curriculo_id = ? and tipo = ?",
                curriculo.getId().toString(), "habilidades").get(0);
        ItemSecaoSimples java = new ItemSecaoSimples();
        java.setTitulo("Java");
        java.setSecaoId(habilidades.getId());
        java.save();

        // A new list instance is opened so the renamed résumé and its added item are read from the
        // database.
        CurriculosActivity activity = open();
        row(activity, 0).findViewById(R.id.cvList_item_cardView).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditarCurriculoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals((long) curriculo.getId(), editor.getLongExtra("curriculoID", -1));

        // Duplicate: a second résumé with the same sections and items, on top of the list.
        row(activity, 0).findViewById(R.id.cvList_item_anexo_pdfIcon).performClick();
        // Lets the popup menu opened by the row icon appear before an item is chosen; the second
        // wait lets the duplication finish.
        AppTestSupport.idle(100);
        AppTestSupport.chooseMenuItem(2131230995);
        AppTestSupport.idle(100);
        List<Curriculo> all = Curriculo.listAll(Curriculo.class);
        assertEquals(2, all.size());
        // The copy is taken as the second record listAll returns, that is, the one saved after the
        // original, and it carries the original's name, eleven sections and skill item.
        Curriculo copy = all.get(1);
        assertEquals("Ana", copy.getNome());
        assertEquals(11, copy.getSecoes().size());
        Secao copiedSkills = Secao.find(Secao.class, "curriculo_id = ? and tipo = ?",
                copy.getId().toString(), "habilidades").get(0);
        assertEquals("Java", copiedSkills.getItensSimples().get(0).getTitulo());
        // The adapter count of 2 shows the open list updated itself after duplicating, without
        // being reopened.
        assertEquals(2, ((RecyclerView) activity.binding.recyclerView).getAdapter().getItemCount());

        // Delete asks first; deleting the last one shows the empty state.
        for (int i = 0; i < 2; i++) {
            // Row 0 is used both times because, once the first résumé is deleted, the remaining
            // one moves up to position 0.
            AppTestSupport.deleteFromRowMenu(row(activity, 0).findViewById(R.id.cvList_item_anexo_pdfIcon));
        }
        assertEquals(0, Curriculo.listAll(Curriculo.class).size());
        assertEquals(View.VISIBLE, activity.binding.emptyScroll.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyLayout.getVisibility());
    }

    /**
     * Opening the list makes it the app's purchase update listener. A purchase added with false as
     * its last flag is handed to it by hand; the dialog must then appear and premium must be
     * granted.
     */
    @Test
    public void purchaseUpdateOnTheListIsAcknowledgedAndMakesThePremium() throws Exception {
        AppTestSupport.startApp();
        CurriculosActivity activity = open();
        // The list takes the store's purchase updates while it is open.
        assertEquals(activity, AppTestSupport.app().purchaseUpdateListener);
        com.android.billingclient.api.Purchase purchase =
                StoreClient.addPurchase("subs", "resume_premium_sub_5_yearly", false);
        AppTestSupport.app().purchaseUpdateListener.onPurchase(purchase);
        // Polls the looper until the activity's dialog is showing or 5000 ms pass, failing if the
        // time runs out first.
        assertTrue(AppTestSupport.idleUntil(() -> activity.dialog != null && activity.dialog.isShowing(), 5000));
        assertTrue(app.premium.handlers.PremiumHelper.hasPremium(activity));
    }

    /**
     * Each opening adds one to "vezesAppAberto". From 5 the first opening stores 6 and shows
     * nothing; the next, starting from 6, shows the prompt. Starting from 12 with "avaliou" true,
     * no prompt appears.
     */
    @Test
    public void everySixthOpeningAsksForARatingUntilRated() throws Exception {
        AppTestSupport.startApp();
        android.content.SharedPreferences prefs =
                android.preference.PreferenceManager.getDefaultSharedPreferences(AppTestSupport.app());
        prefs.edit().putInt("vezesAppAberto", 5).commit();
        open();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(6, prefs.getInt("vezesAppAberto", 0));
        open();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(7, prefs.getInt("vezesAppAberto", 0));
        ShadowDialog.getLatestDialog().dismiss();
        prefs.edit().putInt("vezesAppAberto", 12).putBoolean("avaliou", true).commit();
        // Clearing Robolectric's dialog record makes the last null check see only dialogs from the
        // opening that follows.
        ShadowDialog.reset();
        open();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
