/*
 * Shared Robolectric steps for the complete-section screens, parameterised by a section type and
 * an editor class so one flow serves several screens. editor() opens an item editor from the
 * list's add button, fillAndSave() types one item and saves it, and run() chains these with
 * reopening the list, row actions and database checks. ai() drives the editor's AI description.
 * Views are found by fixed resource ids, and titles() reads stored items by descending position to
 * check the list's order.
 */
package com.melbenia.resumecv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.Entidades.Secao;

import java.util.List;

/**
 * The job of the experiences, education, certificates and custom complete screens: the list
 * (empty state, add, edit, move, delete with confirmation) and the item editor (fields, "current",
 * unsaved-changes dialog, saving recomputes the résumé's completion).
 */
public final class CompleteSectionFlow {

    private CompleteSectionFlow() {
    }

    public static Activity editor(Activity list, Class<? extends Activity> editorType) {
        list.findViewById(SectionScreens.ADD).performClick();
        return SectionScreens.follow(list, editorType);
    }

    /**
     * Fills the six text fields. The second field gets the title behind a fixed prefix, which
     * run() later reads back as the institution.
     */
    public static void fillAndSave(Activity editor, String titulo, boolean current) {
        ((EditText) editor.findViewById(2131231035)).setText(titulo);
        ((EditText) editor.findViewById(2131231012)).setText("Acme " + titulo);
        ((EditText) editor.findViewById(2131231016)).setText("Lisbon");
        ((EditText) editor.findViewById(2131231011)).setText("2019");
        ((EditText) editor.findViewById(2131231010)).setText("2021");
        ((EditText) editor.findViewById(2131231007)).setText("Did things");
        // The editors use one of two ids for this check box, and whichever one exists is used. If
        // neither exists, setChecked throws a NullPointerException.
        CheckBox semFim = editor.findViewById(2131230905) != null ? editor.findViewById(2131230905) : editor.findViewById(2131230906);
        semFim.setChecked(current);
        // Checking the box must hide this view, and unchecking it must show it.
        assertEquals(current ? View.GONE : View.VISIBLE, editor.findViewById(2131231144).getVisibility());
        editor.findViewById(SectionScreens.SAVE).performClick();
        assertTrue(editor.isFinishing());
    }

    public static void run(Curriculo curriculo, String tipo, Class<? extends Activity> editorType, String idExtra,
            int[] sheet) throws Exception {
        Secao secao = curriculo.getSecao(tipo);
        Activity list = AppTestSupport.openSection(curriculo, secao);
        // The intent is kept so that the same list screen can be opened again later.
        Intent listIntent = list.getIntent();
        assertEquals(0, SectionScreens.rows(list));
        assertEquals(View.VISIBLE, list.findViewById(2131231257).getVisibility());

        // Unsaved-changes dialog on back: discarding leaves without saving.
        Activity discarded = editor(list, editorType);
        ((EditText) discarded.findViewById(2131231035)).setText("Discarded");
        // A typed title counts as an unsaved change, so back shows the dialog, and the editor
        // stays open until confirm() is called.
        discarded.onBackPressed();
        assertTrue(SectionScreens.latestDialog().isShowing());
        assertFalse(discarded.isFinishing());
        SectionScreens.confirm();
        assertTrue(discarded.isFinishing());
        assertEquals(0, ItemSecaoCompleta.find(ItemSecaoCompleta.class, "secao_id = ?", secao.getId().toString()).size());
        fillAndSave(editor(list, editorType), "First", false);
        // The second item is saved with the box checked, which the isSemFim check below relies on.
        fillAndSave(editor(list, editorType), "Second", true);

        // The query must return the item saved first at index 0 and the current item at index 1.
        List<ItemSecaoCompleta> stored = ItemSecaoCompleta.find(ItemSecaoCompleta.class, "secao_id = ?", secao.getId().toString());
        assertEquals(2, stored.size());
        assertEquals("Acme First", stored.get(0).getInstituicao());
        assertTrue(stored.get(1).isSemFim());

        // The list is opened again from the kept intent, and the new instance must show both rows.
        list = AppTestSupport.open(list.getClass(), listIntent);
        assertEquals(2, SectionScreens.rows(list));
        // Saving items must also mark the section complete and raise the résumé's completion above
        // zero.
        assertTrue(Secao.findById(Secao.class, secao.getId()).isCompleto());
        assertTrue(Curriculo.findById(Curriculo.class, curriculo.getId()).getPorcentagemCompleta() > 0);

        // Newest first; moving it down puts "First" on top.
        SectionScreens.rowAction(list, 0, sheet, SectionScreens.DOWN);
        // titles() orders by position descending, so index 0 is the top row.
        assertEquals("First", titles(secao).get(0));

        SectionScreens.rowAction(list, 0, sheet, SectionScreens.EDIT);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(editorType.getName(), edit.getComponent().getClassName());
        // The edit intent must carry the id of the item now on top, which is the one saved first.
        assertEquals(stored.get(0).getId().longValue(), edit.getLongExtra(idExtra, -1));
        Activity editing = AppTestSupport.open(editorType, edit);
        assertEquals("First", ((EditText) editing.findViewById(2131231035)).getText().toString());

        SectionScreens.rowAction(list, 0, sheet, SectionScreens.DELETE);
        SectionScreens.confirm();
        // Only the confirmed delete removes a row, leaving exactly one item.
        assertEquals(1, ItemSecaoCompleta.find(ItemSecaoCompleta.class, "secao_id = ?", secao.getId().toString()).size());
    }

    /** The AI job of an item editor: the title is required, the answer is typed in, undo/redo switch texts. */
    public static void ai(Curriculo curriculo, String tipo, Class<? extends Activity> editorType) throws Exception {
        Activity list = AppTestSupport.openSection(curriculo, curriculo.getSecao(tipo));
        Activity editor = editor(list, editorType);
        EditText descricao = editor.findViewById(2131231007);
        assertNotNull(descricao.getCustomSelectionActionModeCallback());
        editor.findViewById(SectionScreens.AI).performClick();
        // A TextInputLayout wraps its EditText in an inner frame, so the layout is the field's
        // grandparent.
        TextInputLayout titleLayout = (TextInputLayout) editor.findViewById(2131231035).getParent().getParent();
        // Asking for AI text with an empty title must set an error on the title's layout.
        assertNotNull(titleLayout.getError());

        ((EditText) editor.findViewById(2131231035)).setText("Data analyst");
        descricao.setText("before");
        editor.findViewById(SectionScreens.AI).performClick();
        // confirm() accepts the dialog that the AI click opened.
        SectionScreens.confirm();
        // Waits up to 20 seconds until undo is enabled and the text contains the title. The text
        // is compared in lower case, so the answer's casing does not matter.
        assertTrue(AppTestSupport.runUntil(() -> editor.findViewById(SectionScreens.UNDO_AI).isEnabled()
                && descricao.getText().toString().toLowerCase().contains("data analyst"), 20000));
        String aiText = descricao.getText().toString();
        editor.findViewById(SectionScreens.UNDO_AI).performClick();
        assertEquals("before", descricao.getText().toString());
        editor.findViewById(SectionScreens.REDO_AI).performClick();
        assertEquals(aiText, descricao.getText().toString());
    }

    /**
     * Reads the section's item titles with raw SQL ordered by position, highest first, which puts
     * the top row at index 0.
     */
    private static java.util.List<String> titles(Secao secao) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (ItemSecaoCompleta item : ItemSecaoCompleta.findWithQuery(ItemSecaoCompleta.class,
                "Select * from Item_Secao_Completa where secao_id = ? ORDER BY posicao DESC", secao.getId().toString())) {
            titles.add(item.getTitulo());
        }
        return titles;
    }
}
