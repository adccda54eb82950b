/*
 * Robolectric tests of the résumé preview screen, MainActivity. resume stores a sample résumé with
 * summary, QR code, experience and skills sections, and previewIntent builds the extras the
 * template picker sends. openPreview opens the screen and waits until the filled HTML reaches the
 * WebView; pdfWritten then moves the main looper past the print delay until the activity holds the
 * PDF file. The tests cover the filled HTML and PDF text, the ad or direct display after the PDF,
 * the failure dialog after retries, premium gating, per-template colours and font sizes, and the
 * export menu. tearDown clears the purchases recorded by premium so one test's subscription does
 * not reach the next.
 */
package com.melbenia.resumecv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.widget.TextView;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.d_2;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.CustomColors;
import com.melbenia.resumecv.Entidades.CustomFontSizes;
import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.Entidades.Modelo;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        billing.StoreClient.clearPurchases();
    }

    /**
     * Order matters: the résumé is saved before its sections and each section before its item,
     * because every child stores the id of its already saved parent.
     */
    public static Curriculo resume() {
        Curriculo curriculo = new Curriculo();
        curriculo.setNome("Ana");
        curriculo.setSobrenome("Silva");
        curriculo.setEmail("ana@example.com");
        curriculo.setResumo("Baker of sourdough");
        curriculo.save();
        Secao resumo = new Secao();
        resumo.setTipo("resumo");
        resumo.setCurriculoId(curriculo.getId());
        resumo.setAtivo(true);
        resumo.save();
        Secao qr = new Secao();
        qr.setTipo("qrcode");
        qr.setCurriculoId(curriculo.getId());
        qr.setAtivo(true);
        // A website QR section; the preview test only checks that some PNG data URI ends up in the
        // HTML.
        qr.setQrCodeType(Secao.QR_TYPE_WEBSITE);
        qr.setQrCodeText1("https://ana.example");
        qr.save();
        Secao experiencia = new Secao();
        experiencia.setTipo("experiencia");
        experiencia.setCurriculoId(curriculo.getId());
        experiencia.setAtivo(true);
        experiencia.setCompleto(true);
        experiencia.save();
        ItemSecaoCompleta job = new ItemSecaoCompleta();
        job.setSecaoId(experiencia.getId());
        job.setTitulo("Head baker");
        job.setInstituicao("Padaria Lua");
        job.save();
        Secao habilidades = new Secao();
        habilidades.setTipo("habilidades");
        habilidades.setCurriculoId(curriculo.getId());
        habilidades.setAtivo(true);
        habilidades.save();
        ItemSecaoSimples skill = new ItemSecaoSimples();
        skill.setSecaoId(habilidades.getId());
        skill.setTitulo("Lamination");
        skill.save();
        return curriculo;
    }

    /**
     * The Modelo is not saved; it travels as a serializable extra, so the id, file name and
     * premium flag given here are exactly what the preview receives.
     */
    public static Intent previewIntent(Curriculo curriculo, int id, String arquivo, boolean premium) {
        Modelo modelo = new Modelo();
        modelo.setId(id);
        modelo.setArquivo(arquivo);
        modelo.setPremium(premium);
        return new Intent().putExtra("arquivo", arquivo).putExtra("modelo", modelo)
                .putExtra("curriculoID", curriculo.getId());
    }

    /** Opens the preview and waits until the filled template is handed to the WebView. */
    static MainActivity openPreview(Intent intent) {
        MainActivity activity = AppTestSupport.open(MainActivity.class, intent);
        // The template is filled asynchronously, so idleUntil polls for up to 15000 ms; returning
        // earlier would leave getLastLoadDataWithBaseURL null and make html throw.
        assertTrue("template filled and loaded", AppTestSupport.idleUntil(
                () -> shadowOf(activity.binding.webView).getLastLoadDataWithBaseURL() != null, 15000));
        return activity;
    }

    static String html(MainActivity activity) {
        return shadowOf(activity.binding.webView).getLastLoadDataWithBaseURL().data;
    }

    static void premium() {
        // Tests call this before startApp so the app sees an active subscription from launch.
        billing.StoreClient.addPurchase("subs", "resume_premium_sub_5", true);
    }

    @Test
    public void previewFillsTheTemplateWithTheResumeAndPrintsItToThePdf() throws Exception {
        AppTestSupport.startApp();
        MainActivity activity = openPreview(previewIntent(resume(), 1, "cv1", false));

        String html = html(activity);
        // The base URL is what the WebView resolves the template's relative resources against.
        assertEquals("https://template-cv.example", shadowOf(activity.binding.webView).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(html.contains("Ana") && html.contains("Silva"));
        assertTrue(html.contains("ana@example.com"));
        assertTrue(html.contains("Baker of sourdough"));
        assertTrue(html.contains("getItemExperience('Head baker'") && html.contains("Padaria Lua"));
        assertTrue(html.contains(">Lamination<"));
        assertTrue("QR code image", html.contains("data:image/png;base64,"));
        // The sample résumé has no objective section, so that block's layout id must not appear in
        // the filled HTML.
        assertFalse("no objective section", html.contains("id=\"layout-objective\""));

        // The WebView told its client the page finished: 2 s later PdfExporter prints it.
        assertTrue(activity.tokenReady);
        // pdfBusy is false both before the print delay runs and after the file has been taken, so
        // no export is left marked as in progress.
        assertFalse(activity.pdfBusy);
        File pdf = pdfWritten(activity);
        // The file name comes from first and last name: "Ana" and "Silva" give "Ana Silva.pdf" in
        // the app's files directory; canonical paths keep equivalent path forms from failing the
        // comparison.
        assertEquals(new File(activity.getFilesDir(), "Ana Silva.pdf").getCanonicalFile(), pdf.getCanonicalFile());
        // Extracting the text checks the printed content, not just that a file exists.
        String text = AppTestSupport.pdfText(pdf);
        assertTrue(text, text.contains("Ana Silva") && text.contains("ana@example.com")
                && text.contains("Baker of sourdough") && text.contains("Lamination"));
        assertFalse(activity.pdfBusy);
    }

    @Test
    public void qrCodeTrimKeepsTheCodesLastRowAndColumn() {
        // A 10 by 10 white bitmap with a black run from x=2 to x=4 on row 3; the expected result
        // is cropped to exactly that run, 3 wide and 1 high, so the last dark column and row are
        // kept.
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 2; x <= 4; x++) {
            bitmap.setPixel(x, 3, Color.BLACK);
        }
        Bitmap trimmed = d_2.trimBitmapMargins(bitmap);
        assertEquals(3, trimmed.getWidth());
        assertEquals(1, trimmed.getHeight());
    }

    /** Lets the 2 s after the page finished pass: PdfExporter writes the PDF and the done-callback takes it. */
    private static File pdfWritten(MainActivity activity) {
        // idleFor moves the main looper's clock by 2100 ms, just past the 2 s delay, so the
        // delayed print runs; then polling for up to 5000 ms waits until the done-callback has set
        // activity.file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue("PDF written", AppTestSupport.idleUntil(() -> activity.file != null, 5000));
        return activity.file;
    }

    @Test
    public void writtenPdfIsShownAfterTheInterstitialForAFreeUser() throws Exception {
        AppTestSupport.startApp();
        // Loading before the preview opens gives the screen an ad that is ready when the PDF is
        // written.
        AppTestSupport.app().loadInterstitialAd();              // as the résumé editor does on resume
        MainActivity activity = openPreview(previewIntent(resume(), 1, "cv1", false));
        // Clearing the log here keeps earlier ad messages out of the check below, so only an ad
        // shown after the PDF counts.
        ShadowLog.clear();

        pdfWritten(activity);
        // The sample résumé fits on one page, so exactly one page image is expected in the
        // screenshot layout.
        assertEquals("one page image a page", 1, activity.binding.layoutScreenshots.getChildCount());
        AppTestSupport.idle(300);
        // The ad appears after a short idle and is detected through its log line on the "Ads" tag.
        assertTrue("interstitial shown", ShadowLog.getLogsForTag("Ads").stream()
                .anyMatch(item -> item.msg.startsWith("Interstitial ad shown")));
        assertTrue(activity.cvVisible);
        assertEquals(View.VISIBLE, activity.binding.contentLayout.getVisibility());
    }

    @Test
    public void writtenPdfIsShownAtOnceForAPremiumUser() throws Exception {
        premium();
        AppTestSupport.startApp();
        MainActivity activity = openPreview(previewIntent(resume(), 1, "cv1", false));

        pdfWritten(activity);
        // No ad and no extra idle: with the purchase recorded, the content is visible as soon as
        // the PDF is taken.
        assertTrue(activity.cvVisible);
        assertEquals(View.VISIBLE, activity.binding.contentLayout.getVisibility());
    }

    @Test
    public void templateThatCannotBeHadShowsTheNoInternetDialogAfterTheRetries() throws Exception {
        AppTestSupport.startApp();
        // The file name "missing" matches no template, so loading fails; each of the three rounds
        // idles 1500 ms of work and then moves the clock 5000 ms so a delayed retry can fire.
        MainActivity activity = AppTestSupport.open(MainActivity.class, previewIntent(resume(), 1, "missing", false));
        for (int i = 0; i < 3; i++) {
            AppTestSupport.idle(1500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The WebView never receives any HTML, so the dialog is the only outcome.
        assertEquals(null, shadowOf(activity.binding.webView).getLastLoadDataWithBaseURL());
    }

    @Test
    public void coloursAndFontSizesArePremium() throws Exception {
        AppTestSupport.startApp();
        MainActivity activity = openPreview(previewIntent(resume(), 1, "cv1", false));
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the splash's start of the next screen
        }
        // For a free user, both the colour button and the names-size spinner start the purchase
        // screen.
        activity.binding.colorButton1.performClick();
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A down and an up at point (10,10), 10 ms apart, make a tap on the spinner, which is
        // where this gate has to act.
        activity.binding.namesSizeSpinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.binding.namesSizeSpinner.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No colour row exists for template 1, so the gate stopped before anything was saved.
        assertTrue(CustomColors.find(CustomColors.class, "modelo = ?", "1").isEmpty());
    }

    @Test
    public void premiumColourAndFontSizeAreSavedPerTemplateUsedNextTimeAndRestored() throws Exception {
        premium();
        AppTestSupport.startApp();
        Curriculo curriculo = resume();
        MainActivity activity = openPreview(previewIntent(curriculo, 1, "cv1", false));
        // The template's own primary colour, kept so the reset at the end can be checked against
        // exactly this value.
        String templateColour = activity.primaryColor;
        assertNotNull(templateColour);

        activity.binding.colorButton1.performClick();          // the colour picker opens
        AppTestSupport.idle(100);
        androidx.fragment.app.Fragment picker =
                activity.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        // The picker opens on the current template colour, parsed to the int form stored in its
        // arguments.
        assertEquals(Color.parseColor(templateColour), picker.getArguments().getInt("color"));
        // onColorSelected is called directly with dialog id 0 and the opaque colour 0xFF336699;
        // the saved row holds it as "#336699", with the alpha byte dropped.
        activity.onColorSelected(0, 0xFF336699);              // the picker's answer
        // findFontSizeIndex turns the "31" label into its spinner position, so the choice is made
        // by value and not by a fixed index.
        activity.binding.spinnerFontSizeNames.setSelection(activity.findFontSizeIndex("31"));
        activity.binding.resetColorsButton.performClick();    // save
        AppTestSupport.idle(200);

        // Rows are looked up by template id in the modelo column, here "1" from previewIntent,
        // which is what makes the settings per template.
        List<CustomColors> colours = CustomColors.find(CustomColors.class, "modelo = ?", "1");
        assertEquals("#336699", colours.get(0).getPrimaryColor());
        List<CustomFontSizes> sizes = CustomFontSizes.find(CustomFontSizes.class, "modelo = ?", "1");
        assertEquals("31", sizes.get(0).getFontSizeNames());

        // A new preview of the same template has to read the saved rows back and write them into
        // the HTML as CSS variables.
        MainActivity again = openPreview(previewIntent(curriculo, 1, "cv1", false));
        assertTrue(html(again).contains("--primaryColor: #336699;"));
        assertTrue(html(again).contains("--fontSizeNames: 31px;"));
        assertTrue(again.binding.buttonResetColors.isEnabled());

        // Resetting both and then saving deletes the stored rows instead of storing the template
        // defaults as new rows.
        again.binding.buttonResetColors.performClick();       // restore the template's colours
        again.binding.buttonResetFontSizes.performClick();    // and font sizes
        again.binding.resetColorsButton.performClick();       // save
        AppTestSupport.idle(200);
        assertTrue(CustomColors.find(CustomColors.class, "modelo = ?", "1").isEmpty());
        assertTrue(CustomFontSizes.find(CustomFontSizes.class, "modelo = ?", "1").isEmpty());
        MainActivity restored = openPreview(previewIntent(curriculo, 1, "cv1", false));
        // After the restore, the colour comes from the template again and equals the value read
        // before any change.
        assertEquals(templateColour, restored.primaryColor);
        assertFalse(html(restored).contains("--fontSizeNames: 31px;"));
    }

    @Test
    public void exportMenuSharesOpensAndSavesThePdf() throws Exception {
        AppTestSupport.startApp();
        MainActivity activity = openPreview(previewIntent(resume(), 1, "cv1", false));
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the splash's start of the next screen
        }
        File pdf = pdfWritten(activity);

        // Template 1 is not premium, so the button opens the menu dialog.
        activity.binding.actionButton.performClick();          // free template: the menu opens
        assertTrue(activity.menuDialog.isShowing());
        View menu = activity.menuDialog.findViewById(2131230929);
        menu.performClick();                                    // share
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Each option starts a chooser, so the actual intent is read from its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // The PDF is sent as a Uri in EXTRA_STREAM; only its presence is checked.
        assertNotNull((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Each option is tapped on a freshly shown menu, so every tap starts from the same state.
        activity.menuDialog.show();
        activity.menuDialog.findViewById(2131230931).performClick();   // WhatsApp
        Intent whatsapp = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // This option fixes the target app's package inside the chooser intent.
        assertEquals("com.whatsapp", whatsapp.getPackage());

        activity.menuDialog.show();
        activity.menuDialog.findViewById(2131230738).performClick();   // open
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());

        // The Downloads provider below is registered under the media store authority, and the
        // output stream for item 1 is captured, so saving writes into the byte buffer instead of a
        // device file.
        Robolectric.setupContentProvider(Downloads.class, MediaStore.AUTHORITY);
        java.io.ByteArrayOutputStream download = new java.io.ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), download);
        activity.menuDialog.show();
        activity.menuDialog.findViewById(2131230822).performClick();   // save to Downloads
        // The saved bytes must match the written PDF byte for byte, and the confirmation dialog's
        // message is formatted with the file's display name.
        assertArrayEquals(java.nio.file.Files.readAllBytes(pdf.toPath()), download.toByteArray());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(2131820798, "Ana Silva.pdf"), message.getText().toString());

        // back from sharing: the completion prompt shows for a résumé that is over 20 % complete
        activity.curriculo.setPorcentagemCompleta(50);
        // receiveResult delivers RESULT_OK for the chooser request, which is the point where the
        // completion prompt is raised.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The device's media store, as far as saving one download goes (the bytes go to a registered stream). */
    public static class Downloads extends ContentProvider {
        /**
         * Holds the display name passed to insert, which query returns as its single row.
         */
        static String name;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Always answers with id 1, the same Uri the test registered its output stream for.
            name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One row with one column is enough for a caller to read back the display name of the
            // inserted file.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {name});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "application/pdf";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is deleted or updated, so both methods report 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void premiumTemplateExportGoesToThePaywallForAFreeUser() throws Exception {
        AppTestSupport.startApp();
        // Template 13, file cv7, premium true: the same values the picker sends for its first
        // card.
        MainActivity activity = openPreview(previewIntent(resume(), 13, "cv7", true));
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the splash's start of the next screen
        }
        activity.binding.actionButton.performClick();
        // The menu stays hidden and the purchase screen starts instead.
        assertFalse(activity.menuDialog.isShowing());
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
