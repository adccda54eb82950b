/*
 * Tests a custom section of kind "completa". The test saves the section for a new resume the same
 * way the sections screen does. It then runs CompleteSectionFlow with the item editor class, the
 * "itemID" extra name and the SHEET dialog kind.
 */
package com.melbenia.resumecv.PersonalizadoCompleto;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.CompleteSectionFlow;
import com.melbenia.resumecv.SectionScreens;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.Secao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItensPersonalizadosCompletosActivityTest {

    @Test
    public void customCompleteSectionListAndEditorWork() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        // Created as the sections screen creates a custom section.
        Secao secao = new Secao();
        secao.setNome("Projects");
        secao.setTipo("completa");
        secao.setAtivo(true);
        secao.setCurriculoId(curriculo.getId());
        // The section is saved before the flow runs, so it exists in the database with the
        // resume's id when the flow starts.
        secao.salvar();
        CompleteSectionFlow.run(curriculo, "completa", EditarItemPersonalizadoCompletoActivity.class, "itemID",
                SectionScreens.SHEET);
    }
}
