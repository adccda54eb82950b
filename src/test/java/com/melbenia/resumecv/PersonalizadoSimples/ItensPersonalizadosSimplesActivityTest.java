/*
 * Tests a custom section of kind "simples". The test saves the section for a new resume, then runs
 * SimpleSectionFlow. It passes the insert field id, the dialog positive button id, OPTIONS_SHEET
 * and two more view ids that the flow uses.
 */
package com.melbenia.resumecv.PersonalizadoSimples;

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
public class ItensPersonalizadosSimplesActivityTest {

    @Test
    public void customSimpleItemsAreAddedEditedMovedAndDeleted() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        // Created as the sections screen creates a custom section.
        Secao secao = new Secao();
        secao.setNome("Hobbies");
        secao.setTipo("simples");
        secao.setAtivo(true);
        secao.setCurriculoId(curriculo.getId());
        // The section is saved before the flow runs, so it exists in the database under the
        // resume's id.
        secao.salvar();
        SimpleSectionFlow.run(curriculo, "simples", R.id.edtInsert, R.id.dialog_positive_btn,
                SectionScreens.OPTIONS_SHEET, 2131231019, 2131230841);
    }
}
