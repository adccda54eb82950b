/*
 * Tests the gift screen reached by closing the paywall. The screen shows app.retryCount as its
 * total count. Its middle box gets a click listener only after the animations have run for a
 * while. runFor moves the main looper forward in 100 ms slices, keeping the Lottie drawables
 * visible so they play. Clicking the box and letting the animation run leads to the annual promo
 * and finishes the gift screen.
 */
package com.melbenia.resumecv.PremiumNovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.melbenia.resumecv.AppTestSupport;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GiftActivityTest {

    /**
     * Lets the animations run for the given time. Robolectric gives image drawables no window
     * visibility, so the gift boxes' Lottie drawables are made visible as a shown window makes them
     * (a Lottie drawable defers playing until it is visible).
     */
    private static void runFor(GiftActivity gift, long millis) {
        // The time is split into 100 ms slices, each with a short idle, the visibility call and a
        // 100 ms looper advance. For example, 1500 ms gives 15 slices, and any value from 1 to 100
        // gives one slice.
        for (long t = 0; t < millis; t += 100) {
            AppTestSupport.idle(5);
            for (Object box : new Object[] {gift.binding.lottieOne, gift.binding.lottieTwo, gift.binding.lottieThree}) {
                ((LottieAnimationView) box).getDrawable().setVisible(true, false);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void firstPaywallCloseOpensTheGiftWhoseBoxLeadsToTheYearlyPromo() throws Exception {
        AppTestSupport.startApp();
        PurchaseActivity paywall = AppTestSupport.open(PurchaseActivity.class,
                new Intent(AppTestSupport.app(), PurchaseActivity.class));
        paywall.binding.closeButton.performClick();
        Intent toGift = shadowOf(paywall).getNextStartedActivity();
        assertEquals(GiftActivity.class.getName(), toGift.getComponent().getClassName());

        GiftActivity gift = AppTestSupport.open(GiftActivity.class, toGift);
        // The count text must be exactly app.retryCount turned into a string.
        assertEquals(AppTestSupport.app().retryCount + "", ((TextView) gift.binding.totalCountText).getText().toString());
        FrameLayout middle = (FrameLayout) gift.binding.optionTwo;
        // Polls up to 100 single slices, about 10 seconds of looper time, until the middle box has
        // a click listener.
        for (int i = 0; i < 100 && !middle.hasOnClickListeners(); i++) {
            runFor(gift, 100);
        }
        assertTrue(middle.hasOnClickListeners());
        middle.performClick();
        // 1500 ms after the click lets the box animation finish. Only then are the promo intent
        // and the finishing state checked.
        runFor(gift, 1500);
        Intent toPromo = shadowOf(gift).getNextStartedActivity();
        assertEquals(PurchaseAnnualPromoActivity.class.getName(), toPromo.getComponent().getClassName());
        assertTrue(gift.isFinishing());
    }
}
