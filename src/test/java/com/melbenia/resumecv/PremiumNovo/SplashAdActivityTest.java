/*
 * Checks the ad screen shown after startup. Once consent is gathered, it either shows an
 * interstitial and then opens the resume list, or, when consent does not allow ads, stores that in
 * preferences and opens the list at once.
 */
package com.melbenia.resumecv.PremiumNovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import app.premium.handlers.ConsentGatherListener;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.Curriculo.CurriculosActivity;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    @Test
    public void consentThenTheInterstitialThenTheResumeList() throws Exception {
        AppTestSupport.startApp();
        SplashAdActivity splashAd = AppTestSupport.open(SplashAdActivity.class,
                new Intent(AppTestSupport.app(), SplashAdActivity.class));
        // Waits up to 5000 ms for consent, the ad and its dismissal to finish and for a next
        // screen to start.
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(splashAd).peekNextStartedActivity() != null, 5000));
        assertEquals(CurriculosActivity.class.getName(),
                shadowOf(splashAd).getNextStartedActivity().getComponent().getClassName());
        // This log line shows the interstitial was shown and dismissed on the way to the list.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "Ad dismissed fullscreen content.".equals(l.msg)));
    }

    @Test
    public void consentThatForbidsAdsIsStoredAndTheListOpensAtOnce() throws Exception {
        AppTestSupport.startApp();
        // Only created, so resume does not drive the consent flow; the test drives it itself
        // below.
        SplashAdActivity splashAd = Robolectric.buildActivity(SplashAdActivity.class,
                new Intent(AppTestSupport.app(), SplashAdActivity.class)).create().get();
        // Consent information that was never granted (status unknown) does not allow ads.
        Constructor<zzj> unanswered = zzj.class.getDeclaredConstructor();
        // The constructor is not public, so reflection opens it.
        unanswered.setAccessible(true);
        splashAd.consentInformation = unanswered.newInstance();
        // Clears startup's intents so that the intent read below comes from the listener.
        shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        // Calls the listener's callback directly with null, as after a consent form that ended
        // with no error.
        new ConsentGatherListener(splashAd).a(null);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splashAd).getBoolean("cannotRequestAds", false));
        assertEquals(CurriculosActivity.class.getName(),
                shadowOf(splashAd).getNextStartedActivity().getComponent().getClassName());
    }
}
