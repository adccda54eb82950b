package com.melbenia.resumecv.PremiumNovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.firebase.auth.FirebaseAuth;
import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.Onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void newUserGoesThroughTheSplashToOnboarding() throws Exception {
        SplashActivity splash = AppTestSupport.startApp();

        MultiDexApplication app = AppTestSupport.app();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(app.hasProductDetails());
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
