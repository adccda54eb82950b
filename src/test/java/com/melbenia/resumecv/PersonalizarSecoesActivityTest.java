/*
 * Tests for the section customisation screen. The first test switches a section off, adds one
 * custom section of each kind and checks that the resume editor's list shows the change. The
 * second test binds a single view holder to two sections and checks that the first is not touched.
 * The helpers lay the RecyclerView out in a 1080 by 20000 area so every row is attached as a
 * child, then find rows by their displayed text.
 */
package com.melbenia.resumecv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resume.simple.SectionAdapter;

import com.melbenia.resumecv.Curriculo.EditarCurriculoActivity;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.Secao;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PersonalizarSecoesActivityTest {

    /**
     * Returns the first attached row whose txtNomeSwitch text equals name, or null. Callers call
     * methods on the result directly, so a missing row fails with a NullPointerException.
     */
    private static View row(RecyclerView list, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.txtNomeSwitch)).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Opens a new editor for the resume and collects the btnComponent text of each attached row,
     * in list order.
     */
    private static List<String> editorSections(Curriculo curriculo) {
        EditarCurriculoActivity editor = AppTestSupport.open(EditarCurriculoActivity.class,
                new Intent().putExtra("curriculoID", curriculo.getId()));
        RecyclerView list = editor.binding.sectionsList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.btnComponent)).getText().toString());
        }
        return names;
    }

    @Test
    public void sectionsAreSwitchedAndCustomSectionsAddedAndTheEditorShowsTheChange() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        EditarCurriculoActivity editor = AppTestSupport.open(EditarCurriculoActivity.class,
                new Intent().putExtra("curriculoID", curriculo.getId()));
        // The edit button may start other activities first. The loop skips intents until it
        // reaches PersonalizarSecoesActivity; if that intent never comes, a null intent makes
        // getComponent throw.
        editor.binding.editButton.performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        while (!intent.getComponent().getClassName().equals(PersonalizarSecoesActivity.class.getName())) {
            intent = shadowOf(editor).getNextStartedActivity();
        }
        PersonalizarSecoesActivity screen = AppTestSupport.open(PersonalizarSecoesActivity.class, intent);
        RecyclerView list = screen.viewBinding.secoesRV;
        Secao idiomas = curriculo.getSecao("idiomas");
        String pessoal = curriculo.getSecao("pessoal").getNome(screen);

        // "pessoal" cannot be switched off; the others follow their switch.
        assertFalse(row(list, pessoal).findViewById(R.id.switchMat).isEnabled());
        CompoundButton idiomasSwitch = row(list, idiomas.getNome(screen)).findViewById(R.id.switchMat);
        assertTrue(idiomasSwitch.isChecked());
        // Clicking the switch must write isAtivo false to the stored section, which is reloaded by
        // id to check it.
        idiomasSwitch.performClick();
        assertFalse(Secao.findById(Secao.class, idiomas.getId()).isAtivo());

        // A custom section: kind, then name.
        screen.viewBinding.addSectionBtn.performClick();
        // The option clicked in the kind dialog leads to a "simples" section, as the query below
        // shows.
        ShadowDialog.getLatestDialog().findViewById(2131230883).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        // Confirming before any name is typed leaves the name dialog open; after "Hobbies" is
        // typed, the same click closes it.
        nameDialog.findViewById(2131230849).performClick();
        assertTrue(nameDialog.isShowing());
        ((EditText) nameDialog.findViewById(2131231020)).setText("Hobbies");
        nameDialog.findViewById(2131230849).performClick();
        assertFalse(nameDialog.isShowing());
        // Exactly one "simples" section is stored for this resume, with the typed name and
        // switched on.
        List<Secao> custom = Secao.find(Secao.class, "curriculo_id = ? and tipo = ?",
                curriculo.getId().toString(), "simples");
        assertEquals(1, custom.size());
        assertEquals("Hobbies", custom.get(0).getNome(screen));
        assertTrue(custom.get(0).isAtivo());
        // Custom rows show the img_info view.
        assertEquals(View.VISIBLE, row(list, "Hobbies").findViewById(R.id.img_info).getVisibility());

        // A complete one, the same way.
        screen.viewBinding.addSectionBtn.performClick();
        // The other option in the kind dialog gives a "completa" section. The query finds it by
        // its name.
        ShadowDialog.getLatestDialog().findViewById(2131230847).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(2131231020)).setText("Projects");
        ShadowDialog.getLatestDialog().findViewById(2131230849).performClick();
        assertEquals("completa", Secao.find(Secao.class, "curriculo_id = ? and nome = ?",
                curriculo.getId().toString(), "Projects").get(0).getTipo());
        assertEquals(View.VISIBLE, row(list, "Projects").findViewById(R.id.img_info).getVisibility());

        // In the reopened editor, both custom sections and "pessoal" are listed, and the
        // switched-off idiomas section is not.
        List<String> shown = editorSections(curriculo);
        assertTrue(shown.contains("Hobbies"));
        assertTrue(shown.contains("Projects"));
        assertFalse(shown.contains(idiomas.getNome(screen)));
        assertTrue(shown.contains(pessoal));
    }

    @Test
    public void aRecycledRowFollowsItsNewSectionAndLeavesTheOldOneAlone() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        Secao idiomas = curriculo.getSecao("idiomas");
        idiomas.setAtivo(false);
        idiomas.save();
        PersonalizarSecoesActivity screen = AppTestSupport.open(PersonalizarSecoesActivity.class,
                new Intent().putExtra("curriculoID", curriculo.getId()));
        RecyclerView list = screen.viewBinding.secoesRV;
        SectionAdapter adapter = (SectionAdapter) list.getAdapter();
        // A single holder of view type 0 is created, so both bindings below reuse the same row
        // view.
        recycler.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position(adapter, "pessoal"));
        adapter.bindViewHolder(holder, position(adapter, "idiomas"));

        CompoundButton toggle = holder.itemView.findViewById(R.id.switchMat);
        assertFalse(toggle.isChecked());
        assertTrue(toggle.isEnabled());
        assertTrue(Secao.findById(Secao.class, curriculo.getSecao("pessoal").getId()).isAtivo());
    }

    /**
     * Returns the adapter index of the first section whose tipo matches, or -1 when none does. It
     * casts each item to Secao.
     */
    private static int position(SectionAdapter adapter, String tipo) {
        for (int i = 0; i < adapter.items.size(); i++) {
            if (((Secao) adapter.items.get(i)).getTipo().equals(tipo)) {
                return i;
            }
        }
        return -1;
    }
}
