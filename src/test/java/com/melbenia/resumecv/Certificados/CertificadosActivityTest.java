/*
 * Runs the shared complete-section checks against the certificates section: the list and item
 * editor flow, and the AI-written description, both for EditarCertificadoActivity.
 */
package com.melbenia.resumecv.Certificados;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.CompleteSectionFlow;
import com.melbenia.resumecv.SectionScreens;
import com.melbenia.resumecv.Entidades.Curriculo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertificadosActivityTest {

    @Test
    public void listAndItemEditorWork() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        // "certificadoID" is the extra the edit intent must carry, and SHEET is passed on to every
        // row action.
        CompleteSectionFlow.run(curriculo, "certificados", EditarCertificadoActivity.class, "certificadoID", SectionScreens.SHEET);
    }

    @Test
    public void aiWritesTheDescription() throws Exception {
        AppTestSupport.startApp();
        CompleteSectionFlow.ai(AppTestSupport.createCurriculo(), "certificados", EditarCertificadoActivity.class);
    }
}
