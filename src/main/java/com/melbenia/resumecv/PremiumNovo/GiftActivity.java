/*
 * Runs a gift-choice screen. On creation it vibrates for 500 ms, shows app.retryCount and half of
 * it, and hides the options row and three cards. It then fades the row in and runs GiftRunnable
 * mode 0 when the fade ends. revealGift clears the three option listeners and moves a chosen gift
 * into the last slot. It also plays the gift Lottie from 0.2 to 0.68, fades in the reveal card,
 * grays the side animations and schedules GiftRunnable mode 1 one second later. playReverse plays
 * the same animation back from 1 to 0.68, and back presses only open a confirmation dialog.
 */
package com.melbenia.resumecv.PremiumNovo;

import anim.ValueUpdateListener;

import app.ui.listeners.DialogActionListener;
import app.ui.listeners.DialogButtonListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.melbenia.resumecv.MultiDexApplication;
import com.melbenia.resumecv.R;
import com.google.android.material.button.MaterialButton;

import databinding.ActivityGiftBinding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import dialogs.DialogParams;


import app.premium.handlers.GiftAnimationListener;
import app.premium.handlers.GiftRunnable;

import views.ViewBinder;

import dialogs.AlertDialogBuilder;

public class GiftActivity extends AppCompatActivity {
    /** Constant 0 that the screen's listeners read. */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set once onCreate succeeds; the static revealGift reaches the views through it, so it must
     * run after onCreate.
     */
    public ActivityGiftBinding binding;
    public MultiDexApplication app;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each required view is looked up in turn; the first missing one is reported below.
        View root = getLayoutInflater().inflate(R.layout.activity_gift, null, false);
        int missingId = 2131231069;
        LottieAnimationView giftAnimation = (LottieAnimationView) ViewBinder.findChildViewById(root, 2131231069);
        if (giftAnimation != null) {
            missingId = 2131231070;
            LottieAnimationView lottieLeft = (LottieAnimationView) ViewBinder.findChildViewById(root, 2131231070);
            if (lottieLeft != null) {
                missingId = 2131231071;
                LottieAnimationView lottieRight = (LottieAnimationView) ViewBinder.findChildViewById(root, 2131231071);
                if (lottieRight != null) {
                    missingId = 2131231150;
                    FrameLayout optionOne = (FrameLayout) ViewBinder.findChildViewById(root, 2131231150);
                    if (optionOne != null) {
                        missingId = 2131231151;
                        FrameLayout optionTwo = (FrameLayout) ViewBinder.findChildViewById(root, 2131231151);
                        if (optionTwo != null) {
                            missingId = 2131231152;
                            FrameLayout optionThree = (FrameLayout) ViewBinder.findChildViewById(root, 2131231152);
                            if (optionThree != null) {
                                missingId = 2131231153;
                                LinearLayout optionsRow = (LinearLayout) ViewBinder.findChildViewById(root, 2131231153);
                                if (optionsRow != null) {
                                    missingId = 2131231161;
                                    FrameLayout revealCard = (FrameLayout) ViewBinder.findChildViewById(root, 2131231161);
                                    if (revealCard != null) {
                                        missingId = 2131231162;
                                        FrameLayout secondCard = (FrameLayout) ViewBinder.findChildViewById(root, 2131231162);
                                        if (secondCard != null) {
                                            missingId = 2131231163;
                                            FrameLayout thirdCard = (FrameLayout) ViewBinder.findChildViewById(root, 2131231163);
                                            if (thirdCard != null) {
                                                missingId = 2131231207;
                                                TextView totalCountText = (TextView) ViewBinder.findChildViewById(root, 2131231207);
                                                if (totalCountText != null) {
                                                    missingId = 2131231210;
                                                    TextView halfCountText = (TextView) ViewBinder.findChildViewById(root, 2131231210);
                                                    if (halfCountText != null) {
                                                        missingId = 2131231212;
                                                        // These three TextViews are only checked for
                                                        // presence; the binding keeps none of them.
                                                        if ((TextView) ViewBinder.findChildViewById(root, 2131231212) != null) {
                                                            missingId = 2131231501;
                                                            if ((TextView) ViewBinder.findChildViewById(root, 2131231501) != null) {
                                                                missingId = 2131231502;
                                                                if ((TextView) ViewBinder.findChildViewById(root, 2131231502) != null) {
                                                                    LinearLayout layout = (LinearLayout) root;
                                                                    binding = new ActivityGiftBinding(layout, giftAnimation, lottieLeft, lottieRight, optionOne,
                                                                            optionTwo, optionThree, optionsRow, revealCard, secondCard,
                                                                            thirdCard, totalCountText, halfCountText);
                                                                    setContentView(layout);

                                                                    // The counts below read retryCount from this
                                                                    // application, so a value of 10 shows 5 in the half
                                                                    // field and 10 in the total field.
                                                                    app = (MultiDexApplication) getApplication();

                                                                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                                                    // getSystemService can return null, in which case
                                                                    // vibration is skipped rather than failing.
                                                                    if (vibrator != null) {
                                                                        // API 26 and above use a one-shot VibrationEffect of
                                                                        // 500 ms at default amplitude; older versions use
                                                                        // the plain duration call.
                                                                        if (Build.VERSION.SDK_INT >= 26) {
                                                                            vibrator.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE));
                                                                        } else {
                                                                            vibrator.vibrate(500L);
                                                                        }
                                                                    }

                                                                    ((TextView) binding.halfCountText).setText(app.retryCount / 2 + "");
                                                                    ((TextView) binding.totalCountText).setText(app.retryCount + "");


                                                                    ((LinearLayout) binding.optionsRow).setAlpha(0f);
                                                                    ((FrameLayout) binding.revealCard).setAlpha(0f);
                                                                    ((FrameLayout) binding.secondCard).setAlpha(0f);
                                                                    ((FrameLayout) binding.thirdCard).setAlpha(0f);

                                                                    ((LinearLayout) binding.optionsRow).animate()
                                                                            .alpha(1f)
                                                                            .setDuration(1000)
                                                                            .setStartDelay(500)
                                                                            .withEndAction(new GiftRunnable(this, 0))
                                                                            .start();
                                                                    // The row fade started just above reaches full
                                                                    // opacity 1500 ms after starting (500 ms delay plus
                                                                    // 1000 ms), which is when GiftRunnable mode 0 runs;
                                                                    // the three cards stay at alpha 0 here.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Does not call super, so a back press only shows the dialog, and touching outside the dialog
     * does not dismiss it.
     */
    @Override
    public final void onBackPressed() {
        AlertDialogBuilder deleteBuilder = new AlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded);
        View dialogViewDelete = LayoutInflater.from(this).inflate(R.layout.back_dialog, null);

        ((DialogParams) deleteBuilder.params).view = dialogViewDelete;
        AlertDialog dialog = deleteBuilder.create();
        dialog.setCanceledOnTouchOutside(false);

        MaterialButton ok = dialogViewDelete.findViewById(R.id.confirm);
        MaterialButton no = dialogViewDelete.findViewById(R.id.cancel);

        // The confirm button gets DialogButtonListener mode 2 with the dialog; the cancel button
        // gets DialogActionListener with this activity and the dialog.
        ok.setOnClickListener(new DialogButtonListener(dialog, 2));
        no.setOnClickListener(new DialogActionListener(this, dialog));

        dialog.show();

    }

    /**
     * Animates an ARGB value from transparent to gray, linearly over 500 ms. ValueUpdateListener
     * mode 5 applies each value to the view.
     */
    public static void grayOutView(LottieAnimationView view) {
        // ofArgb interpolates each channel including alpha, so the value moves from fully
        // transparent to opaque gray.
        ValueAnimator colorAnimator = ValueAnimator.ofArgb(Color.TRANSPARENT, Color.GRAY);
        colorAnimator.setDuration(500);
        colorAnimator.setInterpolator(new LinearInterpolator());
        colorAnimator.addUpdateListener(new ValueUpdateListener(view, 5));
        colorAnimator.start();
    }

    /**
     * Fades the view in, then out, once. playSequentially starts each animator's delay after the
     * previous one ends, so the view stays at its alpha for 700 ms, reaches alpha 1 at 1200 ms,
     * waits 800 ms and is back at 0 at 2500 ms.
     */
    public static void pulseAlpha(View view) {
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeInAnimator.setDuration(500);
        fadeInAnimator.setStartDelay(700);

        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeOutAnimator.setDuration(500);
        fadeOutAnimator.setStartDelay(800);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(fadeInAnimator, fadeOutAnimator);
        animatorSet.start();
    }

    /**
     * Restricts playback to progress 0.68–1 and uses speed -2, so from progress 1 the animation
     * runs backward to 0.68 at double speed, mirroring the forward 0.2–0.68 section that
     * revealGift plays. Each call adds a new GiftAnimationListener for this view before play
     * starts.
     */
    public final void playReverse(LottieAnimationView animationView) {
        animationView.setMinAndMaxProgress(0.68f, 1f);
        animationView.setSpeed(-2.0f);
        animationView.setProgress(1f);
        GiftAnimationListener listener = new GiftAnimationListener(this, animationView);
        animationView.addAnimatorListener(listener);
        animationView.playAnimation();
    }


    /**
     * Swaps the child at chosenIndex with the one at index 2 of the options row, which needs at
     * least three children. Both are removed first, then the former index-2 view is put at
     * chosenIndex and the chosen one at index 2: [A, B, C] with 0 becomes [C, B, A], and with 1
     * becomes [A, C, B].
     */
    public final void reorderGiftViews(int chosenIndex) {
        ViewGroup container = (LinearLayout) binding.optionsRow;

        View fixedGift = container.getChildAt(2);
        View chosenGift = container.getChildAt(chosenIndex);

        // The removals use view references, so removing one does not shift which view the other
        // call takes out.
        container.removeView(fixedGift);
        container.removeView(chosenGift);

        if (chosenIndex == 0) {
            container.addView(fixedGift, 0);
        } else if (chosenIndex == 1) {
            container.addView(fixedGift, 1);
        } else {
            return;
        }

        container.addView(chosenGift, 2);
    }

    /**
     * Clearing all three option listeners first means later taps on any option do nothing while
     * the reveal runs. Only card indexes 0 and 1 reorder; any other index keeps the current order.
     */
    public static void revealGift(GiftActivity activity, int cardIndex) {
        ((FrameLayout) activity.binding.optionOne).setOnClickListener(null);
        ((FrameLayout) activity.binding.optionTwo).setOnClickListener(null);
        ((FrameLayout) activity.binding.optionThree).setOnClickListener(null);

        if(cardIndex == 0){
            activity.reorderGiftViews(0);
        }else if(cardIndex == 1){
            activity.reorderGiftViews(1);
        }



        ((LottieAnimationView) activity.binding.giftAnimation).setMinAndMaxProgress(0.2f, 0.68f);
        ((LottieAnimationView) activity.binding.giftAnimation).setSpeed(2.0f);
        ((LottieAnimationView) activity.binding.giftAnimation).playAnimation();


        ((FrameLayout) activity.binding.revealCard).setAlpha(0f);
        // The reveal card is forced to alpha 0 and animated to 1 over 500 ms, starting together
        // with the gift animation.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat((FrameLayout) activity.binding.revealCard, "alpha", 0f, 1f);
        fadeIn.setDuration(500);
        fadeIn.start();

        // Both side animations go from transparent to gray through grayOutView at the same time.
        grayOutView((LottieAnimationView) activity.binding.lottieLeft);
        grayOutView((LottieAnimationView) activity.binding.lottieRight);

        // Handler() binds to the calling thread's Looper, so GiftRunnable mode 1 runs on that
        // thread 1000 ms after the reveal starts, once the 500 ms card fade is over.
        new Handler().postDelayed(new GiftRunnable(activity, 1), 1000);

    }

}
