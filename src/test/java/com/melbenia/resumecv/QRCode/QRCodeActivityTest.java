/*
 * Tests the QR-code section editor. The save helper picks a type by its visible radio label, fills
 * both text fields, saves, and rereads the section from the database. The test then reopens the
 * screen to check that the stored values are shown again, and that a none type with empty texts
 * leaves the section incomplete.
 */
package com.melbenia.resumecv.QRCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.R;
import com.melbenia.resumecv.SectionScreens;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.Entidades.Secao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    /** Picks the type by the label the user sees, fills the texts and saves. */
    private static Secao save(Curriculo curriculo, int label, String text1, String text2) throws Exception {
        QRCodeActivity screen = (QRCodeActivity) AppTestSupport.openSection(curriculo, curriculo.getSecao("qrcode"));
        RadioGroup group = screen.findViewById(2131231324);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            // Matching by label text rather than by index ties the helper to what the user sees;
            // every button whose text matches is checked.
            if (button.getText().toString().equals(screen.getString(label))) {
                button.setChecked(true);
            }
        }
        ((EditText) screen.findViewById(2131231032)).setText(text1);
        ((EditText) screen.findViewById(2131231033)).setText(text2);
        screen.findViewById(SectionScreens.SAVE).performClick();
        // Saving must also close the screen.
        assertTrue(screen.isFinishing());
        // Reloaded by id so the result reflects what was stored, not the in-memory object.
        return Secao.findById(Secao.class, curriculo.getSecao("qrcode").getId());
    }

    @Test
    public void qrTypeAndTextsAreSavedToTheSection() throws Exception {
        AppTestSupport.startApp();
        Curriculo curriculo = AppTestSupport.createCurriculo();
        Secao saved = save(curriculo, R.string.qr_type_whatsapp, "+351 555 000", "Hello");
        assertEquals(Secao.QR_TYPE_WHATSAPP, saved.getQrCodeType());
        assertEquals("+351 555 000", saved.getQrCodeText1());
        assertEquals("Hello", saved.getQrCodeText2());
        assertTrue(saved.isCompleto());

        QRCodeActivity again = (QRCodeActivity) AppTestSupport.openSection(curriculo, saved);
        RadioGroup group = again.findViewById(2131231324);
        // The stored type value is also the index of its radio button in the group.
        assertTrue(((RadioButton) group.getChildAt(Secao.QR_TYPE_WHATSAPP)).isChecked());
        assertEquals("+351 555 000", ((EditText) again.findViewById(2131231032)).getText().toString());

        // The none type with empty texts must not count as complete.
        assertFalse(save(curriculo, R.string.qr_type_none, "", "").isCompleto());
    }
}
