/*
 * Tests the resume score screen. A cached score JSON on the resume is shown at once without
 * loading and fades in. With no cache, the screen asks the server and stores the answer, and
 * saving the resume clears that cache. A failed request shows a dialog and stores nothing. The
 * last case checks that the main screen's preview card sends a free user to the paywall.
 */
package com.melbenia.resumecv.Score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.MainActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;
import com.melbenia.resumecv.R;

import app.remote.ServerSetting;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResumeScoreActivityTest {

    @After
    public void tearDown() {
        billing.StoreClient.clearPurchases();
    }

    /**
     * A minimal stored resume, with a name and a summary to score.
     */
    private static Curriculo resume() {
        Curriculo curriculo = new Curriculo();
        curriculo.setNome("Ana");
        curriculo.setResumo("Baker of sourdough bread for ten years");
        curriculo.save();
        return curriculo;
    }

    /**
     * The screen finds its resume through the curriculoID extra.
     */
    private static ResumeScoreActivity open(Curriculo curriculo) {
        return AppTestSupport.open(ResumeScoreActivity.class,
                new Intent().putExtra("curriculoID", curriculo.getId()));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void cachedScoreShowsAtOnceAndFadesInWithOrWithoutSuggestions() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = resume();
        // A final score of 50 with one suggestion; the title expected for 50 is the score60 text.
        curriculo.setScoreCache("{\"pontuacao_final\":50,\"sugestoes\":[\"Add a photo\"]}");
        curriculo.save();

        ResumeScoreActivity activity = open(curriculo);

        // With a cache, the loading view is never shown.
        assertEquals(View.GONE, activity.binding.loadingLayout.getVisibility());
        assertEquals(activity.getString(R.string.score60), activity.binding.titleView.getText().toString());
        // There is one view per suggestion. Its bottom margin, checked next, works out to 15 × 1.5
        // = 22.5 px, and the expected 22 means the fraction is dropped.
        assertEquals(1, activity.binding.suggestionsContainer.getChildCount());
        // 15 dp under each suggestion, at 240 dpi.
        assertEquals(22, ((LinearLayout.LayoutParams) activity.binding.suggestionsContainer.getChildAt(0)
                .getLayoutParams()).bottomMargin);
        // Idling 2100 ms lets the fade-in animation run to its end.
        AppTestSupport.idle(2100);
        assertEquals(1f, activity.binding.contentLayout.getAlpha(), 0f);

        // The same score with no suggestions array; the fade must still finish for both the
        // content and the card.
        curriculo.setScoreCache("{\"pontuacao_final\":50}");
        curriculo.save();
        ResumeScoreActivity bare = open(curriculo);
        AppTestSupport.idle(2100);
        assertEquals(1f, bare.binding.contentLayout.getAlpha(), 0f);
        assertEquals(1f, bare.binding.cardView.getAlpha(), 0f);
    }

    @Test
    public void aiRatesTheSummaryAndTheScoreIsCachedUntilTheResumeIsSaved() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = resume();

        ResumeScoreActivity activity = open(curriculo);
        // Waits up to 15000 ms for the server's answer to replace the loading view.
        assertTrue("score shown", AppTestSupport.idleUntil(
                () -> activity.binding.loadingLayout.getVisibility() == View.GONE, 15000));

        String cache = Curriculo.findById(Curriculo.class, curriculo.getId()).getScoreCache();
        assertNotNull(cache);
        int score = new JSONObject(cache).getInt("pontuacao_final");
        assertEquals(View.VISIBLE, activity.binding.scrollView.getVisibility());
        assertTrue(activity.binding.titleView.getText().length() > 0);
        // For a score below 100 there must be one view per cached suggestion; at 100, no
        // suggestions array is required.
        if (score < 100) {
            assertEquals(new JSONObject(cache).getJSONArray("sugestoes").length(),
                    activity.binding.suggestionsContainer.getChildCount());
        }

        Curriculo reloaded = Curriculo.findById(Curriculo.class, curriculo.getId());
        // Saving through salvar drops the cached score, so a later visit has no cache to show.
        reloaded.salvar();
        assertNull(Curriculo.findById(Curriculo.class, curriculo.getId()).getScoreCache());
    }

    @Test
    public void failedScoreRequestShowsTheNoInternetDialogAndCachesNothing() throws Exception {
        AppTestSupport.startApp();
        // The current server address is saved so that finally can put it back.
        String server = System.getProperty(ServerSetting.PROPERTY);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:1");   // nothing listens there
        try {
            Curriculo curriculo = resume();
            open(curriculo);
            // Waits up to 15000 ms for a dialog to be showing.
            assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing(), 15000));
            assertNull(Curriculo.findById(Curriculo.class, curriculo.getId()).getScoreCache());
        } finally {
            System.setProperty(ServerSetting.PROPERTY, server);
        }
    }

    @Test
    public void freeUserGetsThePaywallFromThePreviewCard() throws Exception {
        AppTestSupport.startApp();
        MainActivity main = AppTestSupport.open(MainActivity.class,
                com.melbenia.resumecv.MainActivityTest.previewIntent(resume(), 1, "cv1", false));
        // Drains the intents queued while the screen opened, so the next intent read comes from
        // the card's tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the splash's start of the next screen
        }
        main.binding.previewCard.performClick();
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
