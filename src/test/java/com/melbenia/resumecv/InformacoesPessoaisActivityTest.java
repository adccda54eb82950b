/*
 * Robolectric tests of the personal-details screen, opened through the résumé's "pessoal" section.
 * The first test fills six fields, taps a button, and checks that the screen finishes, the name
 * and title are stored, the section is marked complete and the completion percentage is 10. The
 * second test edits one field, presses back and answers the prompt with its negative button. It
 * expects the edit to be kept and the screen to finish.
 */
package com.melbenia.resumecv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.Secao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InformacoesPessoaisActivityTest {

    @Test
    public void personalDetailsAreSavedAndCompleteTheSection() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        InformacoesPessoaisActivity screen =
                (InformacoesPessoaisActivity) AppTestSupport.openSection(curriculo, curriculo.getSecao("pessoal"));

        // fields and values are paired by index, so both arrays must keep the same length and
        // order.
        int[] fields = {2131231018, 2131231030, 2131231008, 2131231009, 2131231004, 2131231035};
        String[] values = {"Ana", "Silva", "ana@x.org", "Rua 1", "555", "Engineer"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        }
        screen.findViewById(2131230877).performClick();

        assertTrue(screen.isFinishing());
        // Reloads the résumé from the database instead of reading the in-memory curriculo, so the
        // check proves the save reached storage.
        Curriculo saved = Curriculo.findById(Curriculo.class, curriculo.getId());
        assertEquals("Ana", saved.getNome());
        assertEquals("Engineer", saved.getTitulo());
        assertTrue(Secao.findById(Secao.class, curriculo.getSecao("pessoal").getId()).isCompleto());
        // 1 of the 10 active sections is complete.
        assertEquals(10, saved.getPorcentagemCompleta());
    }

    @Test
    public void backWithEditsOffersToSave() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        InformacoesPessoaisActivity screen =
                (InformacoesPessoaisActivity) AppTestSupport.openSection(curriculo, curriculo.getSecao("pessoal"));
        ((EditText) screen.findViewById(2131231018)).setText("Rui");
        screen.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A short idle lets the work posted by the dialog's button run before the asserts.
        AppTestSupport.idle(50);
        assertTrue(screen.isFinishing());
        // The name reads back as "Rui", so the negative button of this prompt keeps the edit
        // instead of discarding it.
        assertEquals("Rui", Curriculo.findById(Curriculo.class, curriculo.getId()).getNome());
    }
}
