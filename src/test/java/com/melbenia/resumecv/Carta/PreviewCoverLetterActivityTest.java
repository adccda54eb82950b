package com.melbenia.resumecv.Carta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.tasks.ActivityTask;
import app.ui.listeners.CallbackHolder;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.Entidades.CoverLetter;
import com.melbenia.resumecv.Entidades.Curriculo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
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

    /** A one-page PDF, as the WebView's print adapter writes it on a device. */
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";

    @Test
    public void previewFillsTheTemplateThenShowsTheLetterAfterTheInterstitialAndSharesItsPdf() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = CoverLettersActivityTest.curriculo();
        CoverLetter letter = CoverLettersActivityTest.letter(curriculo, "Acme", "Bob");
        letter.setPersonalFullName("Ana Lima");
        letter.setPersonalPhone("555-0101");
        letter.setPersonalEmail("ana@mail.test");
        letter.setPersonalAddress("Rua A, 1");
        letter.save();
        // The editor loads the interstitial for free users before the preview opens.
        AppTestSupport.app().loadInterstitialAd();
        AppTestSupport.idle(100);
        InterstitialAd ad = AppTestSupport.app().interstitialAd;
        assertNotNull(ad);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewCoverLetterActivity.class)
                .putExtra("cartaID", letter.getId());
        PreviewCoverLetterActivity activity = AppTestSupport.open(PreviewCoverLetterActivity.class, intent);
        WebView webView = (WebView) activity.binding.webView;
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null, 20000));
        Document filled = Jsoup.parse(shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertEquals("Ana Lima", filled.getElementById("personal-name").text());
        assertEquals("555-0101", filled.getElementById("personal-phone").text());
        assertEquals("ana@mail.test", filled.getElementById("personal-email").text());
        assertEquals("Rua A, 1", filled.getElementById("personal-address").text());
        assertEquals("Acme", filled.getElementById("recipient-company").text());
        assertEquals("Body for Acme", filled.getElementById("letter-body").text());
        String today = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(new Date());
        assertEquals(today.substring(0, 1).toUpperCase(Locale.getDefault()) + today.substring(1),
                filled.getElementById("date").text());

        // Robolectric's WebView runs no page and has no print adapter (PdfExporter logs "no print
        // adapter"): the page-finished report and the written PDF are given here as the WebView
        // and its print adapter give them on a device.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://template-letter.example");
        assertTrue(AppTestSupport.runUntil(() -> activity.pdfBusy, 5000));
        File pdf = new File(activity.getFilesDir(), "Bob_Acme_letter.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(PDF.getBytes(StandardCharsets.US_ASCII));
        }
        new CallbackHolder(5, activity, pdf.getName()).onPdfWritten(pdf);
        assertEquals(View.GONE, ((View) activity.binding.contentLayout).getVisibility());
        AppTestSupport.idle(200);
        // The interstitial was shown (and a new one requested), then the letter.
        assertNotSame(ad, AppTestSupport.app().interstitialAd);
        assertEquals(View.VISIBLE, ((View) activity.binding.contentLayout).getVisibility());
        assertEquals(View.GONE, ((View) activity.binding.loadingLayout).getVisibility());
        // Robolectric's PdfRenderer reads no pages; a page image goes to the screen as on a device.
        new ActivityTask(15, new CallbackHolder(5, activity, pdf.getName()),
                Bitmap.createBitmap(60, 85, Bitmap.Config.ARGB_8888)).run();
        assertEquals(1, activity.binding.layoutScreenshots.getChildCount());

        // Export sheet: share, open, save.
        ((View) activity.binding.button).performClick();
        assertTrue(activity.dialog.isShowing());
        activity.dialog.findViewById(2131230929).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith(pdf.getName()));
        activity.dialog.findViewById(2131230738).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        activity.dialog.findViewById(2131230822).performClick();
        AppTestSupport.idle(100);
        // Saved to Downloads through MediaStore; under Robolectric on Java 17 the copy's stream
        // cannot close (java.io not opened to it), so the dialog shown is the "not saved" one.
        AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(saved.isShowing());
    }

    @Test
    public void templateServerDownGivesTheNoInternetDialogAfterThreeAttempts() throws Exception {
        AppTestSupport.startApp();
        CoverLetter letter = CoverLettersActivityTest.letter(CoverLettersActivityTest.curriculo(), "Acme", "Bob");
        String base = server.LocalServer.baseUrl();
        server.LocalServer.stop();
        System.setProperty("resumecv.server", base);
        try {
            PreviewCoverLetterActivity activity = AppTestSupport.open(PreviewCoverLetterActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PreviewCoverLetterActivity.class)
                            .putExtra("cartaID", letter.getId()));
            assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing(), 30000));
            assertEquals(View.INVISIBLE, activity.binding.layoutRoot.getVisibility());
            assertEquals(null, shadowOf((WebView) activity.binding.webView).getLastLoadDataWithBaseURL());
        } finally {
            server.LocalServer.start();
        }
    }
}
