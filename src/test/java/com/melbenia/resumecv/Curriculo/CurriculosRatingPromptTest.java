package com.melbenia.resumecv.Curriculo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melbenia.resumecv.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CurriculosRatingPromptTest {

    private static Dialog openListAfter(int openings) {
        ShadowDialog.reset();
        PreferenceManager.getDefaultSharedPreferences(AppTestSupport.app()).edit().putInt("vezesAppAberto", openings).commit();
        AppTestSupport.open(CurriculosActivity.class, new Intent(AppTestSupport.app(), CurriculosActivity.class));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratingPromptEverySixthOpeningUntilRated() throws Exception {
        AppTestSupport.startApp();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppTestSupport.app());

        Dialog sixth = openListAfter(6);
        assertNotNull(sixth);
        assertEquals(7, prefs.getInt("vezesAppAberto", 0));
        assertNull(openListAfter(7));
        assertNotNull(openListAfter(12));

        prefs.edit().putBoolean("avaliou", true).commit();
        assertNull(openListAfter(18));
    }
}
