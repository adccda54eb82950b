/*
 * Robolectric test that runs the shared SimpleSectionFlow over the languages section "idiomas",
 * with the plain sheet screen kind instead of the modal sheet the skills test uses and its own
 * view ids, covering adding, editing, moving and deleting languages.
 */
package com.melbenia.resumecv.Idiomas;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.R;
import com.melbenia.resumecv.SectionScreens;
import com.melbenia.resumecv.SimpleSectionFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdiomasActivityTest {

    @Test
    public void languagesAreAddedEditedMovedAndDeleted() throws Exception {
        AppTestSupport.startApp();
        SimpleSectionFlow.run(AppTestSupport.createCurriculo(), "idiomas", R.id.edtInsert, R.id.dialog_positive_btn,
                SectionScreens.SHEET, 2131231019, 2131230841);
    }
}
