/*
 * Tests the summary screen. Typing and saving stores the text on the resume and completes its
 * section. The AI button writes a summary from the items of active sections, reports a refused
 * request with a toast, or sends a free user who has used up the free tries to the paywall. Each
 * AI tap asks for confirmation, and the tests wait for the button to be enabled again before
 * checking results.
 */
package com.melbenia.resumecv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.EditText;

import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.Entidades.Secao;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResumoActivityTest {

    private static void addItem(Secao secao, String titulo) {
        ItemSecaoCompleta item = new ItemSecaoCompleta();
        item.setSecaoId(secao.getId());
        item.setTitulo(titulo);
        item.setInstituicao("Acme");
        // save returns the new row's id, which becomes the item's position, so the row must exist
        // before its position is set; salvar then stores that position.
        item.setPosicao(item.save());
        item.salvar();
    }

    /**
     * Declared boolean so that it can stand on the right of ||; it only ever throws.
     */
    private static boolean failWith(String message) {
        throw new AssertionError(message);
    }

    @Test
    public void summaryIsSaved() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        ResumoActivity screen = (ResumoActivity) AppTestSupport.openSection(curriculo, curriculo.getSecao("resumo"));
        ((EditText) screen.findViewById(2131231028)).setText("Ten years of work");
        screen.findViewById(SectionScreens.SAVE).performClick();
        assertEquals("Ten years of work", Curriculo.findById(Curriculo.class, curriculo.getId()).getResumo());
        assertTrue(Secao.findById(Secao.class, curriculo.getSecao("resumo").getId()).isCompleto());
    }

    @Test
    public void aiSummaryIsWrittenFromTheActiveSections() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        addItem(curriculo.getSecao("experiencia"), "Platform engineer");
        ItemSecaoSimples skill = new ItemSecaoSimples();
        skill.setSecaoId(curriculo.getSecao("habilidades").getId());
        skill.setTitulo("Kotlin");
        skill.setPosicao(skill.save());
        skill.salvar();
        Secao certificados = curriculo.getSecao("certificados");
        // The items of an inactive section must stay out of the generated text, which is checked
        // below with the hidden certificate.
        certificados.setAtivo(false);
        certificados.salvar();
        addItem(certificados, "Hidden certificate");

        ResumoActivity screen = (ResumoActivity) AppTestSupport.openSection(curriculo, curriculo.getSecao("resumo"));
        EditText field = screen.findViewById(2131231028);
        screen.findViewById(SectionScreens.AI).performClick();
        SectionScreens.confirm();
        // Polls for up to 20000 ms. On timeout, the failWith branch reports the field text and the
        // last toast instead of a bare false.
        assertTrue(AppTestSupport.runUntil(() -> screen.findViewById(SectionScreens.AI).isEnabled()
                && field.getText().toString().contains("Platform engineer"), 20000)
                || failWith(field.getText() + " | " + ShadowToast.getTextOfLatestToast()));
        assertFalse(field.getText().toString().contains("Hidden certificate"));
        // The section's name heads its items: it is no item of its own.
        assertTrue(field.getText().toString().contains("includes Platform engineer at Acme."));
        // One successful generation counts as one use.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(screen).getInt("AIUsage", 0));
    }

    @Test
    public void aiErrorShowsTheMessageAndEnablesTheButton() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        // No items in any section: the request has nothing to write from and is refused.
        ResumoActivity screen = (ResumoActivity) AppTestSupport.openSection(curriculo, curriculo.getSecao("resumo"));
        screen.findViewById(SectionScreens.AI).performClick();
        SectionScreens.confirm();
        assertTrue(AppTestSupport.runUntil(() -> screen.findViewById(SectionScreens.AI).isEnabled(), 20000));
        // The refusal is reported by a toast, and the field stays empty.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) screen.findViewById(2131231028)).getText().toString());
    }

    @Test
    public void freeUserWhoUsedUpTheFreeAiGetsThePaywall() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        ResumoActivity screen = (ResumoActivity) AppTestSupport.openSection(curriculo, curriculo.getSecao("resumo"));
        // A count of 5 is stored before the tap so that the free uses are taken as spent.
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putInt("AIUsage", 5).commit();
        screen.findViewById(SectionScreens.AI).performClick();
        SectionScreens.confirm();
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Opening the paywall does not leave the button disabled.
        assertTrue(screen.findViewById(SectionScreens.AI).isEnabled());
    }
}
