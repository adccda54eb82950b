/*
 * Robolectric tests for the résumé editor. They cover the rows for active sections and the screens
 * those rows start, photos taken from the gallery or the camera and passed through CropActivity,
 * the toolbar buttons and the paywall, the gift screen on the tenth return, and the rating prompt
 * after AI use. editor() builds the activity with the résumé id extra; rows() forces a layout so
 * every row exists; crop() runs CropActivity and returns its result to the editor with
 * receiveResult. Results from other screens reach the editor only through those receiveResult
 * calls.
 */
package com.melbenia.resumecv.Curriculo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import billing.StoreClient;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.Carta.CoverLettersActivity;
import com.melbenia.resumecv.CropActivity;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.EscolherModeloActivity;
import com.melbenia.resumecv.InformacoesPessoaisActivity;
import com.melbenia.resumecv.PremiumNovo.GiftActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;
import com.melbenia.resumecv.R;
import com.melbenia.resumecv.Score.ResumeScoreActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditarCurriculoActivityTest {

    /**
     * Clears purchases after each test so the premium purchase in one test does not carry into the
     * others.
     */
    @After
    public void clearPurchases() {
        StoreClient.clearPurchases();
    }

    /**
     * setup() takes the activity through creation and resume. The following idle lets main-thread
     * work posted during startup run before the test reads the screen.
     */
    static ActivityController<EditarCurriculoActivity> editor(Curriculo curriculo) {
        ActivityController<EditarCurriculoActivity> controller = Robolectric.buildActivity(EditarCurriculoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditarCurriculoActivity.class)
                        .putExtra("curriculoID", curriculo.getId())).setup();
        AppTestSupport.idle(100);
        return controller;
    }

    /** The rows of the section list, all laid out. */
    private static List<View> rows(EditarCurriculoActivity editor) {
        RecyclerView list = editor.binding.sectionsList;
        // The RecyclerView is measured and laid out by hand in a 1080 by 20000 box, tall enough to
        // bind every section as a child. A short box would bind only the rows that fit, and the
        // count would come up short.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Pops the next plain started intent and returns its class name; it throws if nothing was
     * started.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Ten of the eleven sections get rows. Each row starts its screen for result with request code
     * 232, passing the résumé id and the section id, and the section found by that id has the name
     * shown on the row's button.
     */
    @Test
    public void editorListsActiveSectionsOpensEachWithItsIdsAndRefreshesOnReturn() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        ActivityController<EditarCurriculoActivity> controller = editor(curriculo);
        EditarCurriculoActivity editor = controller.get();
        List<View> rows = rows(editor);
        // Ten of the eleven sections are active (honours starts off); none is complete yet.
        assertEquals(10, rows.size());
        for (View row : rows) {
            assertEquals(View.GONE, row.findViewById(R.id.ic_check).getVisibility());
            row.findViewById(R.id.btnComponent).performClick();
            ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
            assertEquals(232, started.requestCode);
            assertEquals((long) curriculo.getId(), started.intent.getLongExtra("curriculoID", -1));
            Secao secao = Secao.findById(Secao.class, started.intent.getLongExtra("secaoID", -1));
            assertEquals(((Button) row.findViewById(R.id.btnComponent)).getText().toString(), secao.getNome(editor));
        }
        // The personal screen is opened by the test itself, so the test builds an intent carrying
        // the same two extras the row sends.
        Intent personal = new Intent(editor, InformacoesPessoaisActivity.class)
                .putExtra("curriculoID", curriculo.getId())
                .putExtra("secaoID", curriculo.getSecao("pessoal").getId());
        rows.get(0).findViewById(R.id.btnComponent).performClick();
        assertEquals(InformacoesPessoaisActivity.class.getName(), nextScreen(editor));

        // The personal details are filled in and saved; back in the editor the section is complete.
        InformacoesPessoaisActivity screen = AppTestSupport.open(InformacoesPessoaisActivity.class, personal);
        // Five fields, looked up by raw resource id, each get a one-character value. The view
        // clicked next saves them.
        int[] fields = {2131231018, 2131231030, 2131231008, 2131231009, 2131231004};
        for (int id : fields) {
            ((android.widget.EditText) screen.findViewById(id)).setText("x");
        }
        screen.findViewById(2131230877).performClick();
        // Pausing and resuming reloads the rows. With one of the ten active sections complete, the
        // stored percentage is 1 / 10 = 10.
        controller.pause().resume();
        assertEquals(View.VISIBLE, rows(editor).get(0).findViewById(R.id.ic_check).getVisibility());
        assertEquals(10, Curriculo.findById(Curriculo.class, curriculo.getId()).getPorcentagemCompleta());

        // The résumé deleted elsewhere: the screen comes back with the rows it had.
        controller.pause();
        Curriculo.findById(Curriculo.class, curriculo.getId()).delete();
        controller.resume();
        assertEquals(10, rows(editor).size());
    }

    /**
     * Writes a 40x40 solid red PNG to the given file and returns its file Uri. The tests use it
     * both as the gallery answer and as the camera's output.
     */
    private static Uri picture(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Runs CropActivity as started, presses done, and hands its result back to the editor. */
    private static void crop(EditarCurriculoActivity editor, ShadowActivity.IntentForResult started) throws Exception {
        // The editor starts the crop screen for result with request code 2.
        assertEquals(CropActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.requestCode);
        CropActivity crop = AppTestSupport.open(CropActivity.class, started.intent);
        // The cropper loads the Uri on a worker that asks EGL for the texture size, which Robolectric
        // lacks; the test gives the view the decoded picture instead.
        crop.binding.cropImageView.setImageBitmap(
                BitmapFactory.decodeStream(crop.getContentResolver().openInputStream(started.intent.getData())));
        crop.binding.doneButton.performClick();
        assertTrue(crop.isFinishing());
        // The crop screen's result code and data are delivered to the editor as the answer to the
        // same request.
        shadowOf(editor).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /**
     * After the gallery photo is cropped, the résumé stores a photo path and the view shows a
     * drawable. After a resume the photo layout replaces the add button.
     */
    @Test
    public void photoFromGalleryOrCameraIsCroppedStoredShownAndRemoved() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        ActivityController<EditarCurriculoActivity> controller = editor(curriculo);
        EditarCurriculoActivity editor = controller.get();
        assertEquals(View.VISIBLE, editor.binding.addPhotoButton.getVisibility());

        // Gallery: the picker's answer goes to the crop screen, whose result is stored and shown.
        editor.binding.addPhotoButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_foto_layoutGaleria).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        Uri image = picture(new File(editor.getCacheDir(), "gallery.png"));
        // A successful pick carrying the image Uri makes the editor start the crop screen, which
        // is checked inside crop().
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        crop(editor, shadowOf(editor).getNextStartedActivityForResult());
        String foto = Curriculo.findById(Curriculo.class, curriculo.getId()).getFoto();
        assertNotNull(foto);
        assertNotNull(editor.binding.photoView.getDrawable());
        controller.pause().resume();
        assertEquals(View.VISIBLE, editor.binding.photoLayout.getVisibility());
        assertEquals(View.GONE, editor.binding.addPhotoButton.getVisibility());

        // Remove photo.
        editor.binding.shareButton.performClick();
        assertNull(Curriculo.findById(Curriculo.class, curriculo.getId()).getFoto());
        assertEquals(View.VISIBLE, editor.binding.addPhotoButton.getVisibility());

        // Camera: a camera app writes the picture to the editor's file, which goes to the crop screen.
        ResolveInfo camera = new ResolveInfo();
        // A ResolveInfo registered for the image capture action gives that intent an activity to
        // resolve to, so the camera path can start.
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(editor.getPackageManager()).addResolveInfoForIntent(new Intent("android.media.action.IMAGE_CAPTURE"), camera);
        editor.binding.addPhotoButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_foto_layoutTirarFoto).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
        // The capture request uses code 3, and its output extra is the editor's photoUri, the
        // location the camera app is asked to write to.
        assertEquals(3, capture.requestCode);
        assertEquals(editor.photoUri, capture.intent.getParcelableExtra("output"));
        // The test writes the picture into temp_image.jpg in the cache directory, the file this
        // test expects photoUri to name.
        picture(new File(editor.getCacheDir(), "temp_image.jpg"));
        // The camera result carries no data, so the editor passes its own photoUri to the crop
        // screen, as the next check shows.
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult toCrop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(editor.photoUri, toCrop.intent.getData());
        crop(editor, toCrop);
        assertNotNull(Curriculo.findById(Curriculo.class, curriculo.getId()).getFoto());
    }

    /**
     * Buttons are named by their binding, not by what they do: deleteButton starts the template
     * chooser and saveButton starts cover letters, each with the résumé id. For a free user the
     * upgrade button and the photo card both lead to PurchaseActivity.
     */
    @Test
    public void editorButtonsOpenTemplatesLettersUpgradeAndPaywallForScoreAndGiftEveryTenthReturn() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        EditarCurriculoActivity editor = editor(curriculo).get();
        editor.binding.deleteButton.performClick();
        Intent template = shadowOf(editor).getNextStartedActivity();
        assertEquals(EscolherModeloActivity.class.getName(), template.getComponent().getClassName());
        assertEquals((long) curriculo.getId(), template.getLongExtra("curriculoID", -1));
        editor.binding.saveButton.performClick();
        Intent letters = shadowOf(editor).getNextStartedActivity();
        assertEquals(CoverLettersActivity.class.getName(), letters.getComponent().getClassName());
        assertEquals((long) curriculo.getId(), letters.getLongExtra("curriculoID", -1));
        assertEquals(View.VISIBLE, editor.binding.upgradeButton.getVisibility());
        editor.binding.upgradeButton.performClick();
        assertEquals(PurchaseActivity.class.getName(), nextScreen(editor));
        // The score is premium: a free user gets the paywall.
        editor.binding.photoCard.performClick();
        assertEquals(PurchaseActivity.class.getName(), nextScreen(editor));

        // The tenth return from a section screen opens the gift screen.
        View personal = rows(editor).get(0).findViewById(R.id.btnComponent);
        // Drains every screen already started, so the counting loop below sees only what the
        // section returns start.
        while (shadowOf(editor).getNextStartedActivity() != null) {
            // Screens started before this point are not part of the count.
        }
        for (int i = 1; i <= 10; i++) {
            personal.performClick();
            // Robolectric records a for-result start in the plain started list as well. Popping
            // that entry leaves the later check to see only a screen started by the return.
            Intent section = shadowOf(editor).getNextStartedActivityForResult().intent;
            shadowOf(editor).getNextStartedActivity();
            shadowOf(editor).receiveResult(section, Activity.RESULT_CANCELED, null);
            Intent next = shadowOf(editor).getNextStartedActivity();
            // Returns one to nine start nothing; the tenth cancelled return starts GiftActivity.
            if (i < 10) {
                assertNull(next);
            } else {
                assertEquals(GiftActivity.class.getName(), next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void premiumUserOpensTheScore() throws Exception {
        // The yearly subscription is added before startApp, so the editor hides the upgrade
        // button, and the photo card opens the score screen with the résumé id instead of the
        // paywall.
        StoreClient.addPurchase("subs", "resume_premium_sub_5_yearly", true);
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        EditarCurriculoActivity editor = editor(curriculo).get();
        assertEquals(View.GONE, editor.binding.upgradeButton.getVisibility());
        editor.binding.photoCard.performClick();
        Intent score = shadowOf(editor).getNextStartedActivity();
        assertEquals(ResumeScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals((long) curriculo.getId(), score.getLongExtra("curriculoID", -1));
    }

    /**
     * The editor reads "hasJustConsumedAI" and "AIUsage" when it opens. With usage at 2 no dialog
     * shows; at 3 the prompt shows. In both cases the flag is cleared, so the check runs once per
     * AI use.
     */
    @Test
    public void everyThirdAiUseAsksForARatingOnReturnToTheEditor() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        android.content.SharedPreferences prefs =
                android.preference.PreferenceManager.getDefaultSharedPreferences(AppTestSupport.app());
        prefs.edit().putBoolean("hasJustConsumedAI", true).putInt("AIUsage", 2).commit();
        // Reset before the first opening so that null means this opening showed no dialog.
        ShadowDialog.reset();
        editor(curriculo);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(!prefs.getBoolean("hasJustConsumedAI", true));
        prefs.edit().putBoolean("hasJustConsumedAI", true).putInt("AIUsage", 3).commit();
        editor(curriculo);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!prefs.getBoolean("hasJustConsumedAI", true));
    }
}
