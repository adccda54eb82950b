/*
 * Robolectric tests for the objective section screen. Each test starts the app, creates a resume
 * and opens its "objetivo" section. It then drives views by resource id and checks the stored
 * rows, the "AIUsage" preference and whether the screen finishes. The tests cover saving, AI text
 * with undo and redo, discarding on back, and a premium user's menu. StoreClient purchases are
 * cleared after each test, so a premium purchase added by one test is not seen by the next.
 */
package com.melbenia.resumecv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import billing.StoreClient;

import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.Secao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ObjetivoActivityTest {

    /**
     * Declared as returning boolean so it can sit on the right of || inside assertTrue. It never
     * returns; it throws, so the failure message carries the field text and the latest toast
     * instead of a bare assertion failure.
     */
    private static boolean failWith(String message) {
        throw new AssertionError(message);
    }

    @After
    public void clearPurchases() {
        StoreClient.clearPurchases();
    }

    /**
     * Each call creates a new resume and opens the screen for its "objetivo" section, so every
     * test starts from an empty objective.
     */
    private ObjetivoActivity open() throws Exception {
        Curriculo curriculo = AppTestSupport.createCurriculo();
        return (ObjetivoActivity) AppTestSupport.openSection(curriculo, curriculo.getSecao("objetivo"));
    }

    @Test
    public void objectiveIsSavedAndCompletesTheSection() throws Exception {
        AppTestSupport.startApp();
        ObjetivoActivity screen = open();
        ((EditText) screen.findViewById(2131231021)).setText("Lead a data team");
        // Clicking this view is expected to store the text, mark the section complete and finish
        // the screen. The checks below reload the resume and section by id, so they prove the
        // values were written, not just held in memory.
        screen.findViewById(2131230877).performClick();

        Curriculo saved = Curriculo.findById(Curriculo.class, screen.curriculo.getId());
        assertEquals("Lead a data team", saved.getObjetivo());
        assertTrue(Secao.findById(Secao.class, screen.secao.getId()).isCompleto());
        // With only this section filled in, the test expects the resume to report 10 as its
        // completion percentage.
        assertEquals(10, saved.getPorcentagemCompleta());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aiObjectiveIsTypedInAndUndoRedoSwitchTexts() throws Exception {
        AppTestSupport.startApp();
        ObjetivoActivity screen = open();
        EditText field = screen.findViewById(2131231021);
        field.setText("old text");
        // Free user: paste-only selection menu.
        assertNotNull(field.getCustomSelectionActionModeCallback());

        // Opens the request dialog, types the request, submits it, then accepts the AlertDialog
        // that follows with its positive button.
        screen.findViewById(2131230856).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(2131231014)).setText("backend developer in fintech");
        input.findViewById(2131230870).performClick();
        AlertDialog ai = (AlertDialog) ShadowDialog.getLatestDialog();
        ai.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Polls with a limit of 20000 until the trigger view is enabled again and the field holds
        // text containing the request. If it times out, failWith reports the field text and the
        // latest toast.
        assertTrue(AppTestSupport.runUntil(() -> screen.findViewById(2131230856).isEnabled()
                && field.getText().toString().contains("backend developer in fintech"), 20000)
                || failWith(field.getText() + " | " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        String aiText = field.getText().toString();
        // One generation moves the counter from its default of 0 to 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(screen).getInt("AIUsage", 0));

        // Undo must bring back the text typed before generation, and redo must restore the exact
        // generated text captured above.
        screen.findViewById(2131230886).performClick();
        assertEquals("old text", field.getText().toString());
        screen.findViewById(2131230874).performClick();
        assertEquals(aiText, field.getText().toString());
    }

    @Test
    public void backWithEditsAsksAndDiscards() throws Exception {
        AppTestSupport.startApp();
        ObjetivoActivity screen = open();
        ((EditText) screen.findViewById(2131231021)).setText("never saved");
        // With unsaved edits, back does not finish the screen at first; it finishes only after the
        // prompt is confirmed, and the stored objective is still the empty string.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        SectionScreens.confirm();
        assertTrue(screen.isFinishing());
        assertEquals("", Curriculo.findById(Curriculo.class, screen.curriculo.getId()).getObjetivo());
    }

    @Test
    public void premiumUserHasTheNormalMenuAndNoFreeUseLimit() throws Exception {
        // The purchase is added before startApp, so the app starts with premium in place.
        StoreClient.addPurchase("subs", "resume_premium_sub_5", true);
        AppTestSupport.startApp();
        ObjetivoActivity screen = open();
        EditText field = screen.findViewById(2131231021);
        // A null callback means the default text-selection menu, unlike the free user's menu
        // checked in the AI test.
        assertNull(field.getCustomSelectionActionModeCallback());
        // Usage is set to 5 before generating. The loop below then proves that no PurchaseActivity
        // is started even with that count.
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putInt("AIUsage", 5).commit();

        screen.findViewById(2131230856).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(2131231014)).setText("nurse");
        input.findViewById(2131230870).performClick();
        // Here SectionScreens.confirm accepts the dialog that follows the request.
        SectionScreens.confirm();
        assertTrue(AppTestSupport.runUntil(() -> field.getText().toString().contains("nurse"), 20000));
        // Drains every intent the screen started. Any intent whose component class name ends with
        // "PurchaseActivity" fails the test.
        for (android.content.Intent started = shadowOf(screen).getNextStartedActivity(); started != null;
                started = shadowOf(screen).getNextStartedActivity()) {
            assertFalse(started.getComponent() != null
                    && started.getComponent().getClassName().endsWith("PurchaseActivity"));
        }
    }
}
