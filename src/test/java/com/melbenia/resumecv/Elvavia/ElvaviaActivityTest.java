/*
 * Runs the shared simple-section flow on the section of tipo "elvavia", passing the insert field,
 * the dialog's positive button, SectionScreens.SHEET and two raw resource ids.
 */
package com.melbenia.resumecv.Elvavia;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.R;
import com.melbenia.resumecv.SectionScreens;
import com.melbenia.resumecv.SimpleSectionFlow;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.Secao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElvaviaActivityTest {

    @Test
    public void honoursAreAddedEditedMovedAndDeleted() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        // Honours start inactive; switched on as the sections screen does.
        Secao secao = curriculo.getSecao("elvavia");
        secao.setAtivo(true);
        // salvar is used rather than save because, as CurriculoTest shows, saving a section
        // through salvar also recomputes its résumé's completion percentage.
        secao.salvar();
        SimpleSectionFlow.run(curriculo, "elvavia", R.id.edtInsert, R.id.dialog_positive_btn,
                SectionScreens.SHEET, 2131231019, 2131230841);
    }
}
