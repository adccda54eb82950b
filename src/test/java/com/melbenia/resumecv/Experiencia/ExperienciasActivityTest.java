/*
 * Robolectric tests of the work-experience section. The list and item editor flow and the AI
 * description flow are handed to CompleteSectionFlow, with the section key "experiencia", the
 * editor class and its id extra. The third test opens the editor, fills a field, stops the local
 * server and points the AI server setting at an unreachable address. It then checks that the AI
 * button comes back enabled and that a toast was shown.
 */
package com.melbenia.resumecv.Experiencia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import app.remote.ServerSetting;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.CompleteSectionFlow;
import com.melbenia.resumecv.SectionScreens;
import com.melbenia.resumecv.Entidades.Curriculo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExperienciasActivityTest {

    @Test
    public void listAndItemEditorWork() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        CompleteSectionFlow.run(curriculo, "experiencia", EditarExperienciaActivity.class, "experienciaID", SectionScreens.MODAL_SHEET);
    }

    @Test
    public void aiWritesTheDescription() throws Exception {
        AppTestSupport.startApp();
        CompleteSectionFlow.ai(AppTestSupport.createCurriculo(), "experiencia", EditarExperienciaActivity.class);
    }

    @Test
    public void aiErrorShowsTheMessageAndEnablesTheButton() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        Activity editor = CompleteSectionFlow.editor(
                AppTestSupport.openSection(curriculo, curriculo.getSecao("experiencia")), EditarExperienciaActivity.class);
        ((EditText) editor.findViewById(2131231035)).setText("Data analyst");
        // The AI server cannot be reached.
        server.LocalServer.stop();
        // Nothing listens on port 1 of the loopback address, so the AI request fails instead of
        // reaching a server.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:1");
        try {
            editor.findViewById(SectionScreens.AI).performClick();
            SectionScreens.confirm();
            // The button is expected to be disabled while the request runs; runUntil waits up to
            // 20000 ms for it to be enabled again after the failure.
            assertTrue(AppTestSupport.runUntil(() -> editor.findViewById(SectionScreens.AI).isEnabled(), 20000));
            assertNotNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // Cleared in finally so the unreachable address does not carry over into later tests
            // in the same JVM, even when an assertion fails.
            System.clearProperty(ServerSetting.PROPERTY);
        }
    }
}
