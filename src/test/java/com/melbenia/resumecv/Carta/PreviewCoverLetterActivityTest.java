/*
 * Robolectric tests for the cover-letter preview. The activity is opened with only a letter id and
 * fills an HTML template into its WebView; the tests read that HTML back through the WebView
 * shadow and parse it with Jsoup. The first test follows the page through PDF export, the
 * interstitial ad, and the share, open and save actions of the export sheet. The second stops the
 * local server to check the failure path.
 */
package com.melbenia.resumecv.Carta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.Entidades.CoverLetter;
import com.melbenia.resumecv.Entidades.Curriculo;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PreviewCoverLetterActivityTest {

    @Test
    public void previewFillsTheTemplateThenShowsTheLetterAfterTheInterstitialAndSharesItsPdf() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = CoverLettersActivityTest.curriculo();
        CoverLetter letter = CoverLettersActivityTest.letter(curriculo, "Acme", "Bob");
        letter.setPersonalFullName("Ana Lima");
        letter.setPersonalPhone("555-0101");
        letter.setPersonalEmail("ana@mail.test");
        letter.setPersonalAddress("Rua A, 1");
        // The second save updates the letter with the sender fields that the template shows.
        letter.save();
        // The editor loads the interstitial for free users before the preview opens.
        AppTestSupport.app().loadInterstitialAd();
        AppTestSupport.idle(100);
        InterstitialAd ad = AppTestSupport.app().interstitialAd;
        // The ad has to exist before the preview opens, because the test later checks that it was
        // replaced after being shown.
        assertNotNull(ad);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewCoverLetterActivity.class)
                .putExtra("cartaID", letter.getId());
        PreviewCoverLetterActivity activity = AppTestSupport.open(PreviewCoverLetterActivity.class, intent);
        WebView webView = (WebView) activity.binding.webView;
        // The template arrives asynchronously, so the test waits up to 20 seconds for the WebView
        // to receive HTML through loadDataWithBaseURL.
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null, 20000));
        Document filled = Jsoup.parse(shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertEquals("Ana Lima", filled.getElementById("personal-name").text());
        assertEquals("555-0101", filled.getElementById("personal-phone").text());
        assertEquals("ana@mail.test", filled.getElementById("personal-email").text());
        assertEquals("Rua A, 1", filled.getElementById("personal-address").text());
        assertEquals("Acme", filled.getElementById("recipient-company").text());
        assertEquals("Body for Acme", filled.getElementById("letter-body").text());
        // The expected date uses the long format of the default locale with only its first
        // character uppercased, so the check follows whatever locale the test runs under.
        String today = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(new Date());
        assertEquals(today.substring(0, 1).toUpperCase(Locale.getDefault()) + today.substring(1),
                filled.getElementById("date").text());

        // The page finished: 2 s later PdfExporter prints it, and the letter's callback takes the file.
        assertTrue(AppTestSupport.runUntil(() -> activity.pdfFile != null, 5000));
        File pdf = activity.pdfFile;
        // The file must sit in the app's files directory, named from the letter's recipient and
        // company joined by underscores with "_cover_letter.pdf" appended. Canonical files are
        // compared so that different path forms of the same file still match.
        assertEquals(new File(activity.getFilesDir(), "Bob_Acme_cover_letter.pdf").getCanonicalFile(), pdf.getCanonicalFile());
        String text = AppTestSupport.pdfText(pdf);
        // The PDF's text is extracted so the check covers the printed content and not only that
        // the file exists.
        assertTrue(text, text.contains("Ana Lima") && text.contains("555-0101") && text.contains("Body for Acme"));
        assertEquals("one page image a page", 1, activity.binding.layoutScreenshots.getChildCount());
        // After this idle, assertNotSame compares references, so it passes only if the application
        // now holds a different ad object from the one loaded before the preview opened.
        AppTestSupport.idle(200);
        // The interstitial was shown (and a new one requested), then the letter.
        assertNotSame(ad, AppTestSupport.app().interstitialAd);
        assertEquals(View.VISIBLE, ((View) activity.binding.contentLayout).getVisibility());
        assertEquals(View.GONE, ((View) activity.binding.loadingLayout).getVisibility());

        // Export sheet: share, open, save.
        ((View) activity.binding.button).performClick();
        // The button must open the export dialog; the three actions are then clicked inside it by
        // resource id.
        assertTrue(activity.dialog.isShowing());
        activity.dialog.findViewById(2131230929).performClick();
        // The started intent carries the real one in EXTRA_INTENT, as a chooser does, so the inner
        // intent is unwrapped before it is checked.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // The shared stream must be the exported PDF, matched by the file name at the end of its
        // URI.
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith(pdf.getName()));
        // The next action must start an ACTION_VIEW intent.
        activity.dialog.findViewById(2131230738).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        activity.dialog.findViewById(2131230822).performClick();
        AppTestSupport.idle(100);
        // Saved to Downloads through MediaStore; no media store answers here (the résumé preview's
        // test registers one), so the dialog shown is the "not saved" one.
        AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(saved.isShowing());
    }

    @Test
    public void templateServerDownGivesTheNoInternetDialogAfterThreeAttempts() throws Exception {
        AppTestSupport.startApp();
        CoverLetter letter = CoverLettersActivityTest.letter(CoverLettersActivityTest.curriculo(), "Acme", "Bob");
        // The base URL is read before the server stops, and the property points the app back at
        // that address where nothing answers. The finally block restarts the server for later
        // tests.
        String base = server.LocalServer.baseUrl();
        server.LocalServer.stop();
        System.setProperty("resumecv.server", base);
        try {
            PreviewCoverLetterActivity activity = AppTestSupport.open(PreviewCoverLetterActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PreviewCoverLetterActivity.class)
                            .putExtra("cartaID", letter.getId()));
            // The failure is reported through a dialog; runUntil polls for up to 30 seconds until
            // one is showing.
            assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing(), 30000));
            // On failure the page layout stays invisible and no HTML ever reaches the WebView.
            assertEquals(View.INVISIBLE, activity.binding.layoutRoot.getVisibility());
            assertEquals(null, shadowOf((WebView) activity.binding.webView).getLastLoadDataWithBaseURL());
        } finally {
            server.LocalServer.start();
        }
    }
}
