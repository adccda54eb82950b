/*
 * Shared scenario for the simple-item sections. The caller passes the section type, the ids of the
 * add dialog's field and button, the options sheet, and the edit dialog's field and save button.
 * run drives the list, the dialogs and the sheet through those ids and checks the stored titles
 * after each step. titles lists items by descending position, and the steps treat row 0 and title
 * 0 as the same item.
 */
package com.melbenia.resumecv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.ItemSecaoSimples;
import com.melbenia.resumecv.Entidades.Secao;

import java.util.ArrayList;
import java.util.List;

/**
 * The job of the skills, languages, honours and custom simple screens: items are added through
 * the input dialog (an empty one is refused), edited, moved and deleted.
 */
public final class SimpleSectionFlow {

    private SimpleSectionFlow() {
    }

    /**
     * Opens the add dialog, types the title and presses its confirm button; the dialog used is
     * whichever was shown last.
     */
    private static void add(Activity list, int field, int confirm, String titulo) {
        list.findViewById(SectionScreens.ADD).performClick();
        AppTestSupport.idle(50);
        Dialog dialog = SectionScreens.latestDialog();
        ((EditText) dialog.findViewById(field)).setText(titulo);
        dialog.findViewById(confirm).performClick();
        AppTestSupport.idle(50);
    }

    public static void run(Curriculo curriculo, String tipo, int addField, int addConfirm, int[] sheet,
            int editField, int editSave) throws Exception {
        Secao secao = curriculo.getSecao(tipo);
        Activity list = AppTestSupport.openSection(curriculo, secao);
        assertEquals(0, SectionScreens.rows(list));

        add(list, addField, addConfirm, "");
        // An empty title leaves the dialog open with an error on the field, so it is dismissed by
        // hand before the next add.
        assertNotNull(((EditText) SectionScreens.latestDialog().findViewById(addField)).getError());
        SectionScreens.latestDialog().dismiss();
        add(list, addField, addConfirm, "First");
        add(list, addField, addConfirm, "Second");
        assertEquals(2, SectionScreens.rows(list));
        // Positions are read highest first, so the later add, Second, is on top.
        assertEquals("Second", titles(secao).get(0));
        assertTrue(Secao.findById(Secao.class, secao.getId()).isCompleto());
        // Adding items also raises the resume's completion percentage above zero.
        assertTrue(Curriculo.findById(Curriculo.class, curriculo.getId()).getPorcentagemCompleta() > 0);

        // Moving the top row down brings First back to the top.
        SectionScreens.rowAction(list, 0, sheet, SectionScreens.DOWN);
        assertEquals("First", titles(secao).get(0));

        // Edits the top row, which is now First.
        SectionScreens.rowAction(list, 0, sheet, SectionScreens.EDIT);
        Dialog edit = SectionScreens.latestDialog();
        ((EditText) edit.findViewById(editField)).setText("First edited");
        edit.findViewById(editSave).performClick();
        AppTestSupport.idle(50);
        assertEquals("First edited", titles(secao).get(0));

        // Delete needs confirmation; afterwards one item remains in the database and one row in
        // the list.
        SectionScreens.rowAction(list, 0, sheet, SectionScreens.DELETE);
        SectionScreens.confirm();
        assertEquals(1, titles(secao).size());
        assertEquals(1, SectionScreens.rows(list));
    }

    private static List<String> titles(Secao secao) {
        List<String> titles = new ArrayList<>();
        for (ItemSecaoSimples item : ItemSecaoSimples.findWithQuery(ItemSecaoSimples.class,
                "Select * from Item_Secao_Simples where secao_id = ? ORDER BY posicao DESC", secao.getId().toString())) {
            titles.add(item.getTitulo());
        }
        return titles;
    }
}
