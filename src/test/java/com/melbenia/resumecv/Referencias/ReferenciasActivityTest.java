/*
 * Walks the references section end to end. An entry discarded with back and confirm stores
 * nothing, and two entries added through the editor are stored with all their fields. The list,
 * reopened from its original intent, shows both and marks the section complete, and the options
 * sheet then moves, edits and deletes rows. addReference needs the list to be the screen that
 * starts the editor, since it follows that screen's next started intent.
 */
package com.melbenia.resumecv.Referencias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.SectionScreens;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.ItemSecaoReferencias;
import com.melbenia.resumecv.Entidades.Secao;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferenciasActivityTest {

    private static void addReference(Activity list, String nome) {
        list.findViewById(SectionScreens.ADD).performClick();
        // Fails if the add button started anything other than the editor.
        EditarReferenciaActivity editor = SectionScreens.follow(list, EditarReferenciaActivity.class);
        ((EditText) editor.findViewById(2131231018)).setText(nome);
        ((EditText) editor.findViewById(2131231003)).setText("CTO");
        ((EditText) editor.findViewById(2131231027)).setText("Former manager");
        ((EditText) editor.findViewById(2131231031)).setText("+351 555");
        ((EditText) editor.findViewById(2131231008)).setText(nome + "@acme.org");
        ((EditText) editor.findViewById(2131231016)).setText("Acme");
        editor.findViewById(SectionScreens.SAVE).performClick();
        // A successful save closes the editor.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void referencesAreListedAddedEditedMovedAndDeleted() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        Secao secao = curriculo.getSecao("referencias");
        Activity list = AppTestSupport.openSection(curriculo, secao);
        // Kept so that a fresh list can be opened later with the same extras.
        Intent listIntent = list.getIntent();
        assertEquals(0, SectionScreens.rows(list));
        list.findViewById(SectionScreens.ADD).performClick();
        EditarReferenciaActivity discarded = SectionScreens.follow(list, EditarReferenciaActivity.class);
        ((EditText) discarded.findViewById(2131231018)).setText("Nobody");
        // Back with an unsaved name asks for confirmation, and confirming closes the editor
        // without storing anything.
        discarded.onBackPressed();
        SectionScreens.confirm();
        assertTrue(discarded.isFinishing());
        assertEquals(0, ItemSecaoReferencias.find(ItemSecaoReferencias.class, "secao_id = ?",
                secao.getId().toString()).size());
        addReference(list, "Ana");
        addReference(list, "Bruno");

        List<ItemSecaoReferencias> stored = ItemSecaoReferencias.find(ItemSecaoReferencias.class,
                "secao_id = ?", secao.getId().toString());
        assertEquals(2, stored.size());
        // Index 0 is Ana, the first reference added.
        assertEquals("CTO", stored.get(0).getCargo());
        assertEquals("Ana@acme.org", stored.get(0).getEmail());

        // A new list instance reads the stored rows; the first instance was opened before the
        // adds.
        list = AppTestSupport.open(ReferenciasActivity.class, listIntent);
        assertEquals(2, SectionScreens.rows(list));
        assertTrue(Secao.findById(Secao.class, secao.getId()).isCompleto());

        // Moving row 0 down swaps the first two rows. The edit below expects row 0 to then be
        // Ana's record, so before the move Bruno was listed first.
        SectionScreens.rowAction(list, 0, SectionScreens.SHEET, SectionScreens.DOWN);
        SectionScreens.rowAction(list, 0, SectionScreens.SHEET, SectionScreens.EDIT);
        Intent edit = shadowOf(list).getNextStartedActivity();
        // The editor is addressed by the row's database id; -1 is the fallback when the extra is
        // missing and never matches a real id.
        assertEquals(stored.get(0).getId().longValue(), edit.getLongExtra("referenciaID", -1));
        EditarReferenciaActivity editor = AppTestSupport.open(EditarReferenciaActivity.class, edit);
        assertEquals("Ana", ((EditText) editor.findViewById(2131231018)).getText().toString());

        // Delete asks for confirmation, and one of the two stored rows remains afterwards.
        SectionScreens.rowAction(list, 0, SectionScreens.SHEET, SectionScreens.DELETE);
        SectionScreens.confirm();
        assertEquals(1, ItemSecaoReferencias.find(ItemSecaoReferencias.class, "secao_id = ?",
                secao.getId().toString()).size());
    }
}
