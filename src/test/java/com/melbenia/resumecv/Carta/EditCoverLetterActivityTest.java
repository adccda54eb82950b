/*
 * Robolectric tests for the cover-letter editor. open() starts it for a résumé, either with a
 * letter id to edit a stored letter or with none for a new letter; the tests then drive the bound
 * views and read stored letters back through letters(). They cover prefilling from the résumé, the
 * required-field check, saving and previewing, the unsaved-changes dialog on back, and the AI
 * letter with its undo/redo, error toast and paywall. The AI tests build résumé sections with
 * secao() and reach the request through filledEditor() and generate().
 */
package com.melbenia.resumecv.Carta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;
import com.melbenia.resumecv.Entidades.CoverLetter;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditCoverLetterActivityTest {

    static EditCoverLetterActivity open(Curriculo curriculo, Long cartaId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCoverLetterActivity.class)
                .putExtra("curriculoID", curriculo.getId());
        // With no cartaID extra the editor treats the letter as new. The cast selects the
        // putExtra(String, long) overload, so the extra is a primitive long, the type read back
        // with getLongExtra.
        if (cartaId != null) {
            intent.putExtra("cartaID", (long) cartaId);
        }
        return AppTestSupport.open(EditCoverLetterActivity.class, intent);
    }

    /** The toolbar's navigation (back) button. */
    static void back(EditCoverLetterActivity activity) {
        // The first ImageButton child of the toolbar is taken as the navigation button. Throwing
        // an AssertionError when none exists makes a changed toolbar fail the test instead of
        // passing silently.
        for (int i = 0; i < activity.binding.toolbar.getChildCount(); i++) {
            if (activity.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.binding.toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    private static List<CoverLetter> letters(Curriculo curriculo) {
        return CoverLetter.find(CoverLetter.class, "curriculo_id = ?", curriculo.getId().toString());
    }

    @Test
    public void newLetterIsPrefilledRequiresItsFieldsAndSaves() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = CoverLettersActivityTest.curriculo();
        EditCoverLetterActivity activity = open(curriculo, null);
        // A new letter takes its email and phone from the résumé that
        // CoverLettersActivityTest.curriculo() saved.
        assertEquals("ana@mail.test", activity.binding.emailText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.emailHint.getVisibility());
        assertEquals("555-0101", activity.binding.phoneText.getText().toString());

        // The binding's names are not the buttons' roles: saveButton (2131230872) is Preview,
        // helpButton (2131230880) Save, previewButton (2131230856) the AI button, suggestButton redo.
        // Preview checks the required fields: the empty recipient gets the message and the focus.
        activity.binding.saveButton.performClick();
        assertEquals(activity.getString(R.string.msg_edt_vazio), activity.binding.recipientText.getError().toString());
        assertTrue(activity.binding.recipientText.hasFocus());
        // A failed field check must not write anything to the database.
        assertEquals(0, letters(curriculo).size());

        activity.binding.recipientText.setText("Bob");
        // Typing into the field must clear its error.
        assertNull(activity.binding.recipientText.getError());
        activity.binding.companyText.setText("Acme");
        activity.binding.jobDescriptionText.setText("Engineer");
        activity.binding.letterBodyText.setText("Dear Bob");
        activity.binding.helpButton.performClick();
        AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(saved.isShowing());
        List<CoverLetter> rows = letters(curriculo);
        assertEquals(1, rows.size());
        assertEquals("Acme", rows.get(0).getCompanyName());
        assertEquals("Engineer", rows.get(0).getJobDescription());
        assertEquals("Dear Bob", rows.get(0).getLetterBody());
        // The stored sender name is the résumé's first and last name joined by a single space.
        assertEquals("Ana Lima", rows.get(0).getPersonalFullName());
        // Preview saves again and opens the letter's preview.
        activity.binding.saveButton.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewCoverLetterActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals((long) rows.get(0).getId(), preview.getLongExtra("cartaID", -1));
        // The count is still one, so saving again updates the same letter instead of inserting a
        // second one.
        assertEquals(1, letters(curriculo).size());
        // Nothing unsaved: back leaves at once.
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithUnsavedChangesAsksToDiscardOrSave() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = CoverLettersActivityTest.curriculo();
        CoverLetter letter = CoverLettersActivityTest.letter(curriculo, "Acme", "Bob");

        // Opening with the letter's id loads its stored fields into the form.
        EditCoverLetterActivity discarding = open(curriculo, letter.getId());
        assertEquals("Acme", discarding.binding.companyText.getText().toString());
        discarding.binding.companyText.setText("Other");
        back(discarding);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // A changed field makes back show the dialog instead of finishing.
        assertFalse(discarding.isFinishing());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idle(50);
        assertTrue(discarding.isFinishing());
        // The negative button discards the edit, so the stored company keeps its old value.
        assertEquals("Acme", CoverLetter.findById(CoverLetter.class, letter.getId()).getCompanyName());

        EditCoverLetterActivity saving = open(curriculo, letter.getId());
        saving.binding.companyText.setText("Saved Inc");
        back(saving);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle(50);
        assertTrue(saving.isFinishing());
        // The positive button writes the edited company before the editor leaves.
        assertEquals("Saved Inc", CoverLetter.findById(CoverLetter.class, letter.getId()).getCompanyName());
    }

    /**
     * Saves a section of the given type and active state, then one simple item for each title.
     * With no titles the section is saved empty.
     */
    static Secao secao(Curriculo curriculo, String tipo, boolean ativo, String... titulos) {
        Secao secao = new Secao();
        secao.setTipo(tipo);
        secao.setAtivo(ativo);
        secao.setCurriculoId(curriculo.getId());
        secao.save();
        for (String titulo : titulos) {
            ItemSecaoSimples item = new ItemSecaoSimples();
            item.setTitulo(titulo);
            item.setSecaoId(secao.getId());
            // The value returned by the first save becomes the item's position, and the second
            // save writes that position to the row.
            item.setPosicao(item.save());
            item.save();
        }
        return secao;
    }

    /**
     * Opens a new letter with all four fields filled. The body "Hello." is the prefix the AI tests
     * expect to be kept.
     */
    private static EditCoverLetterActivity filledEditor(Curriculo curriculo) {
        EditCoverLetterActivity activity = open(curriculo, null);
        activity.binding.recipientText.setText("Bob");
        activity.binding.companyText.setText("Acme");
        activity.binding.jobDescriptionText.setText("Engineer");
        activity.binding.letterBodyText.setText("Hello.");
        return activity;
    }

    /** The AI button, then Generate in the AI dialog (the free-use gate). */
    private static void generate(EditCoverLetterActivity activity) {
        activity.binding.previewButton.performClick();
        AlertDialog aiDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        aiDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aiLetterFromTheFieldsAndActiveSectionsIsAppendedAndCanBeUndone() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = CoverLettersActivityTest.curriculo();
        // Items from the active section should appear in the generated text, while items from the
        // inactive section should not.
        secao(curriculo, "habilidades", true, "Java", "Kotlin");
        secao(curriculo, "idiomas", false, "Esperanto");
        EditCoverLetterActivity activity = filledEditor(curriculo);

        generate(activity);
        // The generate button stays disabled while the request runs. Waiting up to 20 seconds for
        // it to be enabled again means the answer has been handled.
        assertFalse(activity.binding.generateButton.isEnabled());
        assertTrue(AppTestSupport.idleUntil(() -> activity.binding.generateButton.isEnabled(), 20000));
        String body = activity.binding.letterBodyText.getText().toString();
        // The answer is appended to the existing body, so the body still starts with "Hello.". The
        // body is passed as the assertion message so a failure shows it.
        assertTrue(body, body.startsWith("Hello."));
        assertTrue(body, body.contains("Acme") && body.contains("Bob") && body.contains("Java"));
        assertFalse(body, body.contains("Esperanto"));
        assertFalse(activity.dialog.isShowing());
        assertEquals("AICoverLetter", PreferenceManager.getDefaultSharedPreferences(activity).getString("lastAction", null));
        // A successful request records the action and raises the usage count from 0 to 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("AIUsage", 0));

        // Undo puts back the body from before the answer; redo brings the answer back.
        assertEquals(View.VISIBLE, activity.binding.undoButton.getVisibility());
        activity.binding.undoButton.performClick();
        assertEquals("Hello.", activity.binding.letterBodyText.getText().toString());
        activity.binding.suggestButton.performClick();
        assertEquals(body, activity.binding.letterBodyText.getText().toString());
    }

    @Test
    public void aiLetterShowsItsErrorAndFreeUsersOutOfUsesGetThePaywall() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = CoverLettersActivityTest.curriculo();
        EditCoverLetterActivity activity = filledEditor(curriculo);
        // The AI server is down: its address answers nothing.
        String base = server.LocalServer.baseUrl();
        // The base URL is read before stopping so that the property can point the app at the same,
        // now silent, address. The finally block restarts the server so later tests have one.
        server.LocalServer.stop();
        System.setProperty("resumecv.server", base);
        try {
            generate(activity);
            assertTrue(AppTestSupport.idleUntil(() -> activity.binding.generateButton.isEnabled(), 20000));
        } finally {
            server.LocalServer.start();
        }
        // A failed request shows the no-internet toast, closes the dialog and leaves the body
        // untouched.
        assertEquals(activity.getString(R.string.no_internet_message), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.dialog.isShowing());
        assertEquals("Hello.", activity.binding.letterBodyText.getText().toString());

        // Five AI uses spent: a free user gets the paywall instead.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("AIUsage", 5).commit();
        // Clearing earlier started intents makes the next one read come from this click. The usage
        // count was written with commit(), which is synchronous, so it is in place before generate
        // runs.
        shadowOf(activity).clearNextStartedActivities();
        generate(activity);
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
