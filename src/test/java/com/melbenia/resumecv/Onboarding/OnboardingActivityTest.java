/*
 * Walks the onboarding flow that follows the splash screen. The splash's first started intent is
 * opened as OnboardingActivity, and its primary view is clicked to move through the panels, with
 * idle(300) after each click so transitions settle. Back returns to step 0, the click on the
 * templates panel opens QuestionActivity, and choosing option 3 there starts PurchaseActivity with
 * "splash" set to true.
 */
package com.melbenia.resumecv.Onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melbenia.resumecv.AppTestSupport;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;
import com.melbenia.resumecv.PremiumNovo.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void fourPanelsThenTheGoalQuestionThenThePaywall() throws Exception {
        SplashActivity splash = AppTestSupport.startApp();
        Intent toOnboarding = shadowOf(splash).getNextStartedActivity();
        OnboardingActivity onboarding = AppTestSupport.open(OnboardingActivity.class, toOnboarding);
        View next = onboarding.mainBinding.primaryView;

        // The first click leaves the preview panel: intro becomes visible and preview becomes
        // invisible.
        next.performClick();
        AppTestSupport.idle(300);
        assertEquals(View.VISIBLE, onboarding.introBinding.root.getVisibility());
        assertEquals(View.INVISIBLE, onboarding.previewBinding.root.getVisibility());

        // Back undoes that step: stepIndex returns to 0 and the visibility of the two panels swaps
        // back.
        onboarding.onBackPressed();
        AppTestSupport.idle(300);
        assertEquals(0, onboarding.stepIndex);
        assertEquals(View.VISIBLE, onboarding.previewBinding.root.getVisibility());
        assertEquals(View.INVISIBLE, onboarding.introBinding.root.getVisibility());

        // Three more clicks from step 0 reach the templates panel.
        for (int i = 0; i < 3; i++) {
            next.performClick();
            AppTestSupport.idle(300);
        }
        assertEquals(View.VISIBLE, onboarding.templatesBinding.root.getVisibility());
        // On the templates panel, a click starts QuestionActivity instead of showing another
        // panel.
        next.performClick();
        Intent toQuestion = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), toQuestion.getComponent().getClassName());

        QuestionActivity question = AppTestSupport.open(QuestionActivity.class, toQuestion);
        question.binding.option3.performClick();
        assertEquals(3, question.selectedOption);
        Intent toPaywall = shadowOf(question).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), toPaywall.getComponent().getClassName());
        // The default is false, so the assertion fails if the extra is missing as well as when it
        // is false.
        assertTrue(toPaywall.getBooleanExtra("splash", false));
    }
}
