/*
 * Robolectric test that runs the shared SimpleSectionFlow over the skills section "habilidades",
 * passing the section key, the modal-sheet screen kind and the view ids it needs, so adding,
 * editing, moving and deleting skills are all checked by that one flow.
 */
package com.melbenia.resumecv.Habilidades;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.R;
import com.melbenia.resumecv.SectionScreens;
import com.melbenia.resumecv.SimpleSectionFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HabilidadesActivityTest {

    @Test
    public void skillsAreAddedEditedMovedAndDeleted() throws Exception {
        AppTestSupport.startApp();
        SimpleSectionFlow.run(AppTestSupport.createCurriculo(), "habilidades", 2131231019, R.id.closeBtn,
                SectionScreens.MODAL_SHEET, R.id.tituloItem, R.id.salvarBtn);
    }
}
