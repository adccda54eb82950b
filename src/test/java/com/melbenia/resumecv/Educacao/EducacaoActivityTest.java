/*
 * Runs the shared section flows on the education section. CompleteSectionFlow.run drives the list
 * and item editor for tipo "educacao" with EditarEducacaoActivity, the "educacaoID" extra and
 * SectionScreens.SHEET. CompleteSectionFlow.ai checks that the same editor fills in the
 * description with AI.
 */
package com.melbenia.resumecv.Educacao;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.CompleteSectionFlow;
import com.melbenia.resumecv.SectionScreens;
import com.melbenia.resumecv.Entidades.Curriculo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EducacaoActivityTest {

    @Test
    public void listAndItemEditorWork() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        CompleteSectionFlow.run(curriculo, "educacao", EditarEducacaoActivity.class, "educacaoID", SectionScreens.SHEET);
    }

    @Test
    public void aiWritesTheDescription() throws Exception {
        AppTestSupport.startApp();
        CompleteSectionFlow.ai(AppTestSupport.createCurriculo(), "educacao", EditarEducacaoActivity.class);
    }
}
