/*
 * Robolectric tests for the cover-letter list of one résumé. The static helpers save a résumé and
 * its letters to the database, and open() starts the list activity with that résumé's id. The
 * single test walks through the empty state, the new-letter intent, row titles, opening a row, and
 * duplicating and deleting from the row menu. The editor and preview tests in this package reuse
 * curriculo() and letter(), so the values set here are the ones those tests assert.
 */
package com.melbenia.resumecv.Carta;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.Entidades.CoverLetter;
import com.melbenia.resumecv.Entidades.Curriculo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoverLettersActivityTest {

    /**
     * Saves before returning so getId() is set; letter() and every intent built from the résumé
     * need that id.
     */
    static Curriculo curriculo() {
        Curriculo curriculo = new Curriculo();
        curriculo.setNome("Ana");
        curriculo.setSobrenome("Lima");
        curriculo.setEmail("ana@mail.test");
        curriculo.setEndereco("Rua A, 1");
        curriculo.setCelular("555-0101");
        curriculo.save();
        return curriculo;
    }

    /**
     * The résumé must already be saved, since its id becomes the letter's curriculo_id. The body
     * is always "Body for " followed by the company, which the duplicate and preview checks rely
     * on.
     */
    static CoverLetter letter(Curriculo curriculo, String company, String recipient) {
        CoverLetter letter = new CoverLetter();
        letter.setCompanyName(company);
        letter.setRecipientName(recipient);
        letter.setLetterBody("Body for " + company);
        letter.setCurriculoId(curriculo.getId());
        letter.save();
        return letter;
    }

    private static CoverLettersActivity open(Curriculo curriculo) {
        // EditarCurriculoClickListener(7) opens the list with the résumé id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoverLettersActivity.class)
                .putExtra("curriculoID", curriculo.getId());
        return AppTestSupport.open(CoverLettersActivity.class, intent);
    }

    /**
     * Reads the text of a view found by a fixed resource id inside the row's item view. The row
     * must already be laid out, because findViewHolderForAdapterPosition returns null for rows
     * that are not bound.
     */
    private static String rowTitle(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(2131231477))
                .getText().toString();
    }

    @Test
    public void listShowsLettersOpensThemAndDeletesOrDuplicatesFromTheRowMenu() throws Exception {
        AppTestSupport.startApp();
        Curriculo empty = curriculo();
        CoverLettersActivity emptyList = open(empty);
        // A résumé with no letters hides the list and shows the empty view in its place.
        assertEquals(View.GONE, emptyList.binding.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, ((View) emptyList.binding.emptyView.container).getVisibility());
        // "New letter" opens the editor for this résumé, with no letter id.
        emptyList.binding.button.performClick();
        Intent started = shadowOf(emptyList).getNextStartedActivity();
        assertEquals(EditCoverLetterActivity.class.getName(), started.getComponent().getClassName());
        // The casts unbox the Long id so assertEquals(long, long) compares values. A result of -1
        // for cartaID means the default was used, so no letter id was put.
        assertEquals((long) empty.getId(), started.getLongExtra("curriculoID", -1));
        assertEquals(-1, started.getLongExtra("cartaID", -1));

        Curriculo curriculo = curriculo();
        CoverLetter first = letter(curriculo, "Acme", "Bob");
        letter(curriculo, "", "Carla");
        CoverLettersActivity activity = open(curriculo);
        RecyclerView list = activity.binding.recyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        // Newest first; a letter without a company is titled by its recipient.
        assertEquals("Carla", rowTitle(list, 0));
        assertEquals("Acme", rowTitle(list, 1));

        // Clicking this view in the second row must start the editor for the letter that was saved
        // first.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(2131231129).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditCoverLetterActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals((long) first.getId(), edit.getLongExtra("cartaID", -1));

        // Duplicate: a copy of Acme's letter on top.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(2131230861).performClick();
        AppTestSupport.idle(100);
        AppTestSupport.chooseMenuItem(2131230995);
        AppTestSupport.idle(100);
        // The duplicate is checked in the database and not only on screen: the third row the query
        // returns must carry the original letter's body.
        List<CoverLetter> saved = CoverLetter.find(CoverLetter.class, "curriculo_id = ?", curriculo.getId().toString());
        assertEquals(3, saved.size());
        assertEquals("Acme", rowTitle(list, 0));
        assertEquals("Body for Acme", saved.get(2).getLetterBody());

        // Delete asks first; confirming removes the letter from the database and the list.
        for (int i = 0; i < 3; i++) {
            // Each pass deletes whatever row is on top, so three passes empty the list whatever
            // position the copy took.
            AppTestSupport.deleteFromRowMenu(list.findViewHolderForAdapterPosition(0).itemView.findViewById(2131230861));
        }
        assertEquals(0, CoverLetter.find(CoverLetter.class, "curriculo_id = ?", curriculo.getId().toString()).size());
        // Once the last letter is gone, the screen must switch back to the empty state.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, ((View) activity.binding.emptyView.container).getVisibility());
    }
}
