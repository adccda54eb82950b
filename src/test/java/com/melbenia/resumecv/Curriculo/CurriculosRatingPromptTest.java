/*
 * Tests the rating prompt on the list screen. openListAfter resets Robolectric's dialog record,
 * writes the opening count to default shared preferences, opens the list and returns the newest
 * dialog, so a null return means that opening showed none. The second test follows the prompt's
 * rate path for the case where no store app can handle the link and the https page opens instead.
 */
package com.melbenia.resumecv.Curriculo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CurriculosRatingPromptTest {

    private static Dialog openListAfter(int openings) {
        ShadowDialog.reset();
        // commit writes synchronously, so the activity created on the next line reads the new
        // count.
        PreferenceManager.getDefaultSharedPreferences(AppTestSupport.app()).edit().putInt("vezesAppAberto", openings).commit();
        AppTestSupport.open(CurriculosActivity.class, new Intent(AppTestSupport.app(), CurriculosActivity.class));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratingPromptEverySixthOpeningUntilRated() throws Exception {
        AppTestSupport.startApp();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppTestSupport.app());

        // In the cases tested, counts of 6 and 12 show the prompt and 7 does not. Opening at 6
        // stores 7, so each opening adds one.
        Dialog sixth = openListAfter(6);
        assertNotNull(sixth);
        assertEquals(7, prefs.getInt("vezesAppAberto", 0));
        assertNull(openListAfter(7));
        assertNotNull(openListAfter(12));

        // Once "avaliou" is true, a count of 18 shows no prompt.
        prefs.edit().putBoolean("avaliou", true).commit();
        assertNull(openListAfter(18));
    }

    @Test
    public void rateOpensTheStorePageInTheBrowserWhenTheStoreAppIsMissing() throws Exception {
        AppTestSupport.startApp();
        AlertDialog prompt = (AlertDialog) openListAfter(6);
        // With checkActivities on, Robolectric throws when no registered activity resolves a
        // started intent. The store app's intent therefore fails, and only the https activity
        // registered below can take the fallback.
        shadowOf(AppTestSupport.app()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(AppTestSupport.app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(AppTestSupport.app().getPackageManager()).addIntentFilterForActivity(browser, links);

        // The positive button leads to a second dialog, whose rate button starts the store page.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRate2).performClick();

        Intent store = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.melbenia.resumecv", store.getDataString());
        // The intent has no package, so any viewer matching the https filter can handle it. The
        // rated flag is set on this path too.
        assertNull(store.getPackage());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(AppTestSupport.app()).getBoolean("avaliou", false));
    }
}
