/*
 * Runs a four-step onboarding screen. onCreate inflates one layout, checks and binds its required
 * children into binding objects, and fills a sideways two-row grid with a shuffled list of
 * template files whose language-specific thumbnails it preloads through Glide. The public field
 * stepIndex picks which showStepN method onResume replays, and onBackPressed lowers it while
 * swapping panel animations. Each showStepN first runs a StepRunnable for its step, then rewrites
 * the header title on two lines and colours its keywords through applyColoredKeywords. onPause and
 * onBackPressed both run a ResetRunnable with argument 0 before doing anything else.
 */
package com.melbenia.resumecv.Onboarding;

import effects.StepAction;

import tasks.StepRunnable;

import app.ui.listeners.CvTemplateAdapter;
import app.ui.listeners.DataLoadCallback;
import app.ui.listeners.ViewActionListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melbenia.resumecv.R;
import com.melbenia.resumecv.Entidades.Modelo;
import com.melbenia.resumecv.Score.CustomScoreView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import databinding.PreviewBinding;

import databinding.OnboardingPanelBinding;

import databinding.OnboardingBinding;

import com.google.android.material.color.MaterialColors;

import dialogs.DialogPresenter;

import runners.ShowStepRunnable;

import views.ViewLookup;

/**
 * Step state lives in the public fields below, and every helper object built here (StepRunnable,
 * StepClickListener, StepAnimationListener, ResetRunnable, ShowStepRunnable, ViewActionListener)
 * receives this activity as its first constructor argument.
 */
public class OnboardingActivity extends AppCompatActivity implements DataLoadCallback {
    /**
     * Root binding built in onCreate. Its displayView is the title that every step rewrites, and
     * its captionView gets LinkMovementMethod so links in it respond to taps; only step 0 shows
     * the caption.
     */
    public OnboardingBinding mainBinding;
    public PreviewBinding previewBinding;
    public OnboardingPanelBinding introBinding;
    /**
     * Uses the same binding type as mainBinding but holds the step-2 panel: tips container,
     * subtitle, score layout, card, number text, score arc and heading.
     */
    public OnboardingBinding scoreBinding;
    public OnboardingPanelBinding templatesBinding;
    /**
     * Replaced by a new main-looper Handler on every showStep1 call.
     */
    public Handler mainHandler;
    public static final int INITIAL_STEP = 0;
    public ValueAnimator pulseAnimator;
    public ValueAnimator scoreAnimator;
    /**
     * Current step, 0 to 3. onResume replays it, onBackPressed lowers it, and it starts at the
     * same value as INITIAL_STEP.
     */
    public int stepIndex = 0;
    /**
     * Replaced by a new Handler on every showStep3 call.
     */
    public Handler delayHandler;
    /**
     * Together with fadeInAnimation and fadeOutAnimation, reloaded on each showStep0 call, so
     * listeners are always attached to fresh instances.
     */
    public Animation slideOutAnimation;
    public Animation fadeInAnimation;

    /**
     * Built in onCreate, the four actions each pair one view with a StepClickListener, indexes 0
     * to 3 in field order.
     */
    public StepAction firstAction;
    public StepAction secondAction;
    public StepAction thirdAction;
    public StepAction fourthAction;
    public Animation fadeOutAnimation;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout by hand; the first missing view aborts with its resource name
        View inflated = getLayoutInflater().inflate(R.layout.activity_onboarding, null, false);

        // The casts assume the widget types in the layout. A different widget under the same ID
        // throws ClassCastException instead of the NullPointerException below.
        MaterialButton nextButton = (MaterialButton) ViewLookup.findChildViewById(inflated, 2131230848);
        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: " + inflated.getResources().getResourceName(2131230848));
        }
        View headerView = ViewLookup.findChildViewById(inflated, 2131231128);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: " + inflated.getResources().getResourceName(2131231128));
        }
        RelativeLayout headerLayout = (RelativeLayout) ViewLookup.findChildViewById(inflated, 2131231138);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + inflated.getResources().getResourceName(2131231138));
        }

        View previewRoot = ViewLookup.findChildViewById(inflated, 2131231275);
        if (previewRoot == null) {
            throw new NullPointerException("Missing required view with ID: " + inflated.getResources().getResourceName(2131231275));
        }
        // Presence-only check: no reference to this child is kept, yet removing it from the layout
        // still stops onCreate here.
        if (ViewLookup.findChildViewById(previewRoot, 2131231140) == null) {
            throw new NullPointerException("Missing required view with ID: " + previewRoot.getResources().getResourceName(2131231140));
        }
        TextView item4 = (TextView) ViewLookup.findChildViewById(previewRoot, 2131231500);
        if (item4 == null) {
            throw new NullPointerException("Missing required view with ID: " + previewRoot.getResources().getResourceName(2131231500));
        }
        TextView item6 = (TextView) ViewLookup.findChildViewById(previewRoot, 2131231501);
        if (item6 == null) {
            throw new NullPointerException("Missing required view with ID: " + previewRoot.getResources().getResourceName(2131231501));
        }
        TextView item2 = (TextView) ViewLookup.findChildViewById(previewRoot, 2131231502);
        if (item2 == null) {
            throw new NullPointerException("Missing required view with ID: " + previewRoot.getResources().getResourceName(2131231502));
        }
        TextView item1 = (TextView) ViewLookup.findChildViewById(previewRoot, 2131231503);
        if (item1 == null) {
            throw new NullPointerException("Missing required view with ID: " + previewRoot.getResources().getResourceName(2131231503));
        }
        TextView item3 = (TextView) ViewLookup.findChildViewById(previewRoot, 2131231504);
        if (item3 == null) {
            throw new NullPointerException("Missing required view with ID: " + previewRoot.getResources().getResourceName(2131231504));
        }
        TextView item5 = (TextView) ViewLookup.findChildViewById(previewRoot, 2131231505);
        if (item5 == null) {
            throw new NullPointerException("Missing required view with ID: " + previewRoot.getResources().getResourceName(2131231505));
        }
        // Takes the ScrollView root and the six texts in this constructor order. showStep0 later
        // hides all six, and the StepActions attach to item5, item1 and item4.
        PreviewBinding preview = new PreviewBinding((ScrollView) previewRoot, item4, item6, item2, item1, item3, item5);

        View introRoot = ViewLookup.findChildViewById(inflated, 2131231276);
        if (introRoot == null) {
            throw new NullPointerException("Missing required view with ID: " + inflated.getResources().getResourceName(2131231276));
        }
        if (ViewLookup.findChildViewById(introRoot, 2131231139) == null) {
            throw new NullPointerException("Missing required view with ID: " + introRoot.getResources().getResourceName(2131231139));
        }
        // The same ID as preview item4 is looked up here, but under introRoot, so each lookup is
        // scoped to its own panel and the two do not collide.
        TextView introText = (TextView) ViewLookup.findChildViewById(introRoot, 2131231500);
        if (introText == null) {
            throw new NullPointerException("Missing required view with ID: " + introRoot.getResources().getResourceName(2131231500));
        }
        OnboardingPanelBinding intro = new OnboardingPanelBinding((ScrollView) introRoot, introText);

        View scoreRoot = ViewLookup.findChildViewById(inflated, 2131231277);
        if (scoreRoot == null) {
            throw new NullPointerException("Missing required view with ID: " + inflated.getResources().getResourceName(2131231277));
        }
        if (ViewLookup.findChildViewById(scoreRoot, 2131230805) == null) {
            throw new NullPointerException("Missing required view with ID: " + scoreRoot.getResources().getResourceName(2131230805));
        }
        LinearLayout tipsContainer = (LinearLayout) ViewLookup.findChildViewById(scoreRoot, 2131230937);
        if (tipsContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + scoreRoot.getResources().getResourceName(2131230937));
        }
        TextView subtitleText = (TextView) ViewLookup.findChildViewById(scoreRoot, 2131230970);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + scoreRoot.getResources().getResourceName(2131230970));
        }
        if (ViewLookup.findChildViewById(scoreRoot, 2131231139) == null) {
            throw new NullPointerException("Missing required view with ID: " + scoreRoot.getResources().getResourceName(2131231139));
        }
        LinearLayout scoreLayout = (LinearLayout) ViewLookup.findChildViewById(scoreRoot, 2131231142);
        if (scoreLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + scoreRoot.getResources().getResourceName(2131231142));
        }
        MaterialCardView scoreCard = (MaterialCardView) ViewLookup.findChildViewById(scoreRoot, 2131231164);
        if (scoreCard == null) {
            throw new NullPointerException("Missing required view with ID: " + scoreRoot.getResources().getResourceName(2131231164));
        }
        if (ViewLookup.findChildViewById(scoreRoot, 2131231208) == null) {
            throw new NullPointerException("Missing required view with ID: " + scoreRoot.getResources().getResourceName(2131231208));
        }
        TextView scoreValueText = (TextView) ViewLookup.findChildViewById(scoreRoot, 2131231356);
        if (scoreValueText == null) {
            throw new NullPointerException("Missing required view with ID: " + scoreRoot.getResources().getResourceName(2131231356));
        }
        CustomScoreView scoreView = (CustomScoreView) ViewLookup.findChildViewById(scoreRoot, 2131231357);
        if (scoreView == null) {
            throw new NullPointerException("Missing required view with ID: " + scoreRoot.getResources().getResourceName(2131231357));
        }
        TextView headingText = (TextView) ViewLookup.findChildViewById(scoreRoot, 2131231475);
        if (headingText == null) {
            throw new NullPointerException("Missing required view with ID: " + scoreRoot.getResources().getResourceName(2131231475));
        }
        // The score panel root must be a ScrollView, since onBackPressed casts
        // scoreBinding.primaryView to that type.
        OnboardingBinding score = new OnboardingBinding((ScrollView) scoreRoot, tipsContainer, subtitleText, scoreLayout, scoreCard,
                scoreValueText, scoreView, headingText);

        View templatesRoot = ViewLookup.findChildViewById(inflated, 2131231278);
        if (templatesRoot == null) {
            throw new NullPointerException("Missing required view with ID: " + inflated.getResources().getResourceName(2131231278));
        }
        RecyclerView templatesList = (RecyclerView) ViewLookup.findChildViewById(templatesRoot, 2131231338);
        if (templatesList == null) {
            throw new NullPointerException("Missing required view with ID: " + templatesRoot.getResources().getResourceName(2131231338));
        }
        // Unlike the other three panels, this root is a LinearLayout, and onBackPressed casts
        // templatesBinding.root to match.
        OnboardingPanelBinding templates = new OnboardingPanelBinding((LinearLayout) templatesRoot, templatesList);

        View stepDot1 = ViewLookup.findChildViewById(inflated, 2131231392);
        if (stepDot1 == null) {
            throw new NullPointerException("Missing required view with ID: " + inflated.getResources().getResourceName(2131231392));
        }
        View stepDot2 = ViewLookup.findChildViewById(inflated, 2131231393);
        if (stepDot2 == null) {
            throw new NullPointerException("Missing required view with ID: " + inflated.getResources().getResourceName(2131231393));
        }
        View stepDot3 = ViewLookup.findChildViewById(inflated, 2131231394);
        if (stepDot3 == null) {
            throw new NullPointerException("Missing required view with ID: " + inflated.getResources().getResourceName(2131231394));
        }
        TextView upperText = (TextView) ViewLookup.findChildViewById(inflated, 2131231473);
        if (upperText == null) {
            throw new NullPointerException("Missing required view with ID: " + inflated.getResources().getResourceName(2131231473));
        }
        TextView lowerText = (TextView) ViewLookup.findChildViewById(inflated, 2131231518);
        if (lowerText == null) {
            throw new NullPointerException("Missing required view with ID: " + inflated.getResources().getResourceName(2131231518));
        }

        // The inflated root itself must be a LinearLayout. All nested bindings and loose views are
        // gathered here into mainBinding.
        LinearLayout rootLayout = (LinearLayout) inflated;
        mainBinding = new OnboardingBinding(rootLayout, nextButton, headerView, headerLayout, preview, intro, score, templates,
                stepDot1, stepDot2, stepDot3, upperText, lowerText);

        previewBinding = preview;
        introBinding = intro;
        scoreBinding = score;
        templatesBinding = templates;

        // Runs only after every lookup has passed, so a missing view crashes the activity before
        // anything is drawn.
        setContentView(rootLayout);

        Log.i("MyLog - Onboarding", "oncreate");

        ((TextView) mainBinding.captionView).setMovementMethod(LinkMovementMethod.getInstance());
        Log.i("MyLog - Onboarding", "loadimages");



        // Builds 23 models, each with only its file name set. These names drive both the thumbnail
        // preload and the grid adapter.
        List<Modelo> modeloList = new ArrayList<>();

        Modelo m = new Modelo();
        m.setArquivo("cv1");
        modeloList.add(m);


        Modelo m2 = new Modelo();
        m2.setArquivo("cv2");
        modeloList.add(m2);


        Modelo m3 = new Modelo();
        m3.setArquivo("cv3");
        modeloList.add(m3);

        Modelo m3_2 = new Modelo();
        m3_2.setArquivo("cv3_2");
        modeloList.add(m3_2);

        Modelo m3_3 = new Modelo();
        m3_3.setArquivo("cv3_3");
        modeloList.add(m3_3);

        Modelo m4_1 = new Modelo();
        m4_1.setArquivo("cv4");
        modeloList.add(m4_1);

        Modelo m4_2 = new Modelo();
        m4_2.setArquivo("cv4_2");
        modeloList.add(m4_2);


        Modelo m4_3 = new Modelo();
        m4_3.setArquivo("cv4_3");
        modeloList.add(m4_3);

        Modelo m5_1 = new Modelo();
        m5_1.setArquivo("cv5");
        modeloList.add(m5_1);

        Modelo m5_2 = new Modelo();
        m5_2.setArquivo("cv5_2");
        modeloList.add(m5_2);


        Modelo m5_3 = new Modelo();
        m5_3.setArquivo("cv5_3");
        modeloList.add(m5_3);


        Modelo m6 = new Modelo();
        m6.setArquivo("cv6");
        modeloList.add(m6);


        Modelo m7_1 = new Modelo();
        m7_1.setArquivo("cv7");
        modeloList.add(m7_1);

        Modelo m7_2 = new Modelo();
        m7_2.setArquivo("cv7_2");
        modeloList.add(m7_2);


        Modelo m7_3 = new Modelo();
        m7_3.setArquivo("cv7_3");
        modeloList.add(m7_3);

        Modelo m8_1 = new Modelo();
        m8_1.setArquivo("cv8");
        modeloList.add(m8_1);


        Modelo m8_2 = new Modelo();
        m8_2.setArquivo("cv8_2");
        modeloList.add(m8_2);


        Modelo m8_3 = new Modelo();
        m8_3.setArquivo("cv8_3");
        modeloList.add(m8_3);

        Modelo m9_1 = new Modelo();
        m9_1.setArquivo("cv9");
        modeloList.add(m9_1);

        Modelo m9_2 = new Modelo();
        m9_2.setArquivo("cv9_2");
        modeloList.add(m9_2);

        Modelo m9_3 = new Modelo();
        m9_3.setArquivo("cv9_3");
        modeloList.add(m9_3);


        Modelo m10 = new Modelo();
        m10.setArquivo("cv10");
        modeloList.add(m10);

        Modelo m11 = new Modelo();
        m11.setArquivo("cv11");
        modeloList.add(m11);



        // Reshuffled on every onCreate, including recreation after a configuration change. Because
        // the adapter receives this same list object, the preload order and the grid order match
        // within one launch.
        Collections.shuffle(modeloList);


        // With 23 entries, count is min(23, 50) = 23, so every thumbnail is preloaded; the cap
        // only takes effect if the list grows past 50.
        int count = Math.min(modeloList.size(), 50);
        for(int i = 0; i <count; i++){
            Modelo modelo = modeloList.get(i);
            // Locale.getDefault().getLanguage() gives a lowercase language code. Only "pt" and
            // "es" keep their own thumbnail folder; any other code, such as "fr", falls back to
            // "en".
            String currentLang = Locale.getDefault().getLanguage();
            String langThumb;

            switch (currentLang) {
                case "pt":
                    langThumb = "pt";
                    break;
                case "es":
                    langThumb = "es";
                    break;
                default:
                    langThumb = "en";
                    break;
            }

            // For example, model "cv3_2" on a Spanish device yields a path ending in es/cv3_2.png.
            // The address is then passed through app.remote.ServerSetting.url before Glide sees
            // it.
            String url = "https://cdn.example/cv/v4/thumbs/" + langThumb + "/" + modelo.getArquivo() + ".png";

            // Glide.with(this) ties the request to this activity's lifecycle, and preload()
            // fetches the image into Glide's caches without any target view.
            Glide.with(this)
                    .load(app.remote.ServerSetting.url(url))
                    .preload();
        }



        // The adapter's fields are assigned directly. Its items are the shuffled list itself, not
        // a copy.
        CvTemplateAdapter templateAdapter = new CvTemplateAdapter(1);
        templateAdapter.items = modeloList;
        templateAdapter.context = this;

        // Repeats the language mapping used for preloading, so the adapter and the preload choose
        // the same folder.
        String currentLang = Locale.getDefault().getLanguage();
        String langThumb;

        switch (currentLang) {
            case "pt":
                langThumb = "pt";
                break;
            case "es":
                langThumb = "es";
                break;
            default:
                langThumb = "en";
                break;
        }

        // Despite the field name, only the folder code ("pt", "es" or "en") is stored here, not a
        // full address.
        templateAdapter.thumbsBaseUrl = langThumb;

        // A span count of 2 with HORIZONTAL orientation lays templates out in two rows that scroll
        // sideways. setHasFixedSize tells the RecyclerView that adapter changes will not alter its
        // own size.
        RecyclerView.LayoutManager lm = new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false);
        ((RecyclerView) templatesBinding.content).setLayoutManager(lm);
        ((RecyclerView) templatesBinding.content).setHasFixedSize(true);
        ((RecyclerView) templatesBinding.content).setAdapter(templateAdapter);



        // Click handling for the first three steps hangs on preview texts item5, item1 and item4;
        // the fourth uses the intro text.
        firstAction = new StepAction((TextView) previewBinding.item5, new steps.StepClickListener(this, 0));
        secondAction = new StepAction((TextView) previewBinding.item1, new steps.StepClickListener(this, 1));
        thirdAction = new StepAction((TextView) previewBinding.item4, new steps.StepClickListener(this, 2));
        fourthAction = new StepAction((TextView) introBinding.content, new steps.StepClickListener(this, 3));


        pulseAnimator = ValueAnimator.ofInt(0, 80);


        ((MaterialButton) mainBinding.primaryView).setOnClickListener(new ViewActionListener(this, 4));




    }







    @Override
    public final void onResume() {
        super.onResume();
        // onCreate never shows a step itself: the first onResume after it sees stepIndex 0 and
        // starts step 0. Any value outside 0 to 3 shows nothing.
        if (stepIndex == 0) {
            showStep0();
        } else if (stepIndex == 1) {
            showStep1();
        } else if (stepIndex == 2) {
            showStep2();
        } else if (stepIndex == 3) {
            showStep3();
        }


    }



    public final void showStep0(){
        StepRunnable r = new StepRunnable(
                1,
                2,
                this
        );

        // runOnUiThread runs the runnable at once when already on the UI thread, so the
        // StepRunnable finishes before the title below is changed. The same holds in the other
        // steps and in onBackPressed and onPause.
        runOnUiThread(r);

        ((TextView) mainBinding.captionView).setVisibility(View.VISIBLE);
        // Break the title onto two lines at the space nearest its middle
        String fullText = getString(R.string.title_onboarding);
        // Example: "Build your resume fast" has length 22, so middleIndex is 11 ('r'). leftSpace
        // walks back to 10 and rightSpace forward to 17. The distances 1 and 6 pick 10, giving
        // "Build your" and "resume fast".
        int middleIndex = fullText.length() / 2;

        int leftSpace = middleIndex;
        int rightSpace = middleIndex;

        while (leftSpace > 0 && fullText.charAt(leftSpace) != ' ') {
            leftSpace--;
        }

        while (rightSpace < fullText.length() && fullText.charAt(rightSpace) != ' ') {
            rightSpace++;
        }

        // On a tie the right space wins. With no space at all, leftSpace stops at 0 and rightSpace
        // at the length; for "Hello" that gives 2 >= 3, false, so part1 is empty and the whole
        // word lands on the second line.
        int splitIndex = (middleIndex - leftSpace >= rightSpace - middleIndex) ? rightSpace : leftSpace;

        // trim() drops the space that sat at splitIndex, along with any leading or trailing
        // blanks.
        String part1 = fullText.substring(0, splitIndex).trim();
        String part2 = fullText.substring(splitIndex).trim();

        String result = DialogPresenter.joinLines(part1, "\n", part2);


        ((TextView) mainBinding.displayView).setText(result);

        List<String> palavrasColoridas = Arrays.asList(getString(R.string.kw_1), getString(R.string.kw_2), getString(R.string.kw_3), getString(R.string.kw_4));
        // Must come after setText, because applyColoredKeywords reads the current text back from
        // the view and replaces it.
        applyColoredKeywords(this, (TextView) mainBinding.displayView, palavrasColoridas);

        ((TextView) previewBinding.item6).setVisibility(View.INVISIBLE);
        ((TextView) previewBinding.item4).setVisibility(View.INVISIBLE);
        ((TextView) previewBinding.item2).setVisibility(View.INVISIBLE);
        ((TextView) previewBinding.item1).setVisibility(View.INVISIBLE);
        ((TextView) previewBinding.item3).setVisibility(View.INVISIBLE);
        ((TextView) previewBinding.item5).setVisibility(View.INVISIBLE);

        // Reloaded on every call, including replays from onResume and onBackPressed, so each run
        // starts from new Animation objects.
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_bolinha);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fadeout_up);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_bolinha);
        AnimationUtils.loadAnimation(this, R.anim.fade_in_last_item);
        AnimationUtils.loadAnimation(this, R.anim.fade_in_last_item);


        // Listeners are attached before startAnimation so that none of the start or end callbacks
        // of the run started below is missed.
        fadeOutAnimation.setAnimationListener(new steps.StepAnimationListener(this, 0));
        slideOutAnimation.setAnimationListener(new steps.StepAnimationListener(this, 1));
        fadeInAnimation.setAnimationListener(new steps.StepAnimationListener(this, 2));


        ((TextView) previewBinding.item6).startAnimation(fadeInAnimation);

    }

    /**
     * The same sequence as step 0 for the second step. It hides the caption and the intro text,
     * then schedules a follow-up instead of starting view animations.
     */
    public final void showStep1(){
        StepRunnable r = new StepRunnable(
                2,
                2,
                this
        );

        runOnUiThread(r);

        ((TextView) mainBinding.captionView).setVisibility(View.INVISIBLE);
        ((TextView) introBinding.content).setVisibility(View.INVISIBLE);
        String fullText = getString(R.string.title_onboarding2);
        int middleIndex = fullText.length() / 2;

        int leftSpace = middleIndex;
        int rightSpace = middleIndex;

        while (leftSpace > 0 && fullText.charAt(leftSpace) != ' ') {
            leftSpace--;
        }

        while (rightSpace < fullText.length() && fullText.charAt(rightSpace) != ' ') {
            rightSpace++;
        }

        int splitIndex = (middleIndex - leftSpace >= rightSpace - middleIndex) ? rightSpace : leftSpace;

        String part1 = fullText.substring(0, splitIndex).trim();
        String part2 = fullText.substring(splitIndex).trim();

        String result = DialogPresenter.joinLines(part1, "\n", part2);


        ((TextView) mainBinding.displayView).setText(result);

        List<String> palavrasColoridas = Arrays.asList(getString(R.string.kw_5), getString(R.string.kw_6), getString(R.string.kw_7));
        applyColoredKeywords(this, (TextView) mainBinding.displayView, palavrasColoridas);

        // A Handler on the main looper makes the delayed ResetRunnable run on the UI thread
        // regardless of the caller.
        mainHandler = new Handler(Looper.getMainLooper());


        int animationDuration = 300;

        // The runnable fires 300 ms after this call returns to the looper.
        mainHandler.postDelayed(new steps.ResetRunnable(this, 1), animationDuration);

    }


    @Override
    public final void onBackPressed() {
        // The reset runs synchronously before the step logic, even when back ends up closing the
        // activity.
        runOnUiThread(new steps.ResetRunnable(this, 0));


        // Example: at stepIndex 2 a back press sets it to 1. The intro panel becomes visible and
        // slides in, the score panel slides out and is hidden, and then showStep1 replays.
        if(stepIndex > 0){
            stepIndex--;

            // Loaded fresh for each press, using the application context, so each panel swap gets
            // its own animation instances.
            Animation slideOutUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout_down);
            Animation slideInUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein_up);

            switch (stepIndex){
                case 0:
                    ((ScrollView) previewBinding.root).setVisibility(View.VISIBLE);
                    ((ScrollView) previewBinding.root).startAnimation(slideInUp);
                    ((ScrollView) introBinding.root).startAnimation(slideOutUp);
                    ((ScrollView) introBinding.root).setVisibility(View.INVISIBLE);
                    showStep0();
                    break;
                case 1:
                    ((ScrollView) introBinding.root).setVisibility(View.VISIBLE);
                    ((ScrollView) introBinding.root).startAnimation(slideInUp);
                    ((ScrollView) scoreBinding.primaryView).startAnimation(slideOutUp);
                    ((ScrollView) scoreBinding.primaryView).setVisibility(View.INVISIBLE);
                    showStep1();
                    break;
                case 2:
                    ((ScrollView) scoreBinding.primaryView).setVisibility(View.VISIBLE);
                    ((ScrollView) scoreBinding.primaryView).startAnimation(slideInUp);
                    ((LinearLayout) templatesBinding.root).startAnimation(slideOutUp);
                    ((LinearLayout) templatesBinding.root).setVisibility(View.INVISIBLE);
                    showStep2();
                    break;
                default:
            }

        }
        else {
            // At step 0 there is no earlier step, so the default back behaviour applies.
            super.onBackPressed();
        }


    }


    /**
     * Step 2 resets the score display to 0 and transparent, animates the arc and the number,
     * rebuilds the tips list, then fades the score layout and card in one after the other.
     */
    public final void showStep2() {
        StepRunnable r = new StepRunnable(
                3,
                2,
                this
        );

        runOnUiThread(r);

        ((TextView) mainBinding.captionView).setVisibility(View.INVISIBLE);

        // Text formatting
        String fullText = getString(R.string.title_onboarding3);
        int middleIndex = fullText.length() / 2;

        int leftSpace = middleIndex;
        int rightSpace = middleIndex;

        while (leftSpace > 0 && fullText.charAt(leftSpace) != ' ') {
            leftSpace--;
        }

        while (rightSpace < fullText.length() && fullText.charAt(rightSpace) != ' ') {
            rightSpace++;
        }

        int splitIndex = (middleIndex - leftSpace >= rightSpace - middleIndex) ? rightSpace : leftSpace;

        String part1 = fullText.substring(0, splitIndex).trim();
        String part2 = fullText.substring(splitIndex).trim();

        String result = DialogPresenter.joinLines(part1, "\n", part2);

        ((TextView) mainBinding.displayView).setText(result);

        List<String> palavrasColoridas = Arrays.asList(getString(R.string.kw_8), getString(R.string.kw_9), getString(R.string.kw_10), getString(R.string.kw_11), getString(R.string.kw_12), getString(R.string.kw_13));
        applyColoredKeywords(this, (TextView) mainBinding.displayView, palavrasColoridas);

        ((TextView) scoreBinding.scoreValueText).setText("0");

        // Hidden until the fade-ins at the end
        ((LinearLayout) scoreBinding.scoreLayout).setAlpha(0f);
        ((MaterialCardView) scoreBinding.scoreCard).setAlpha(0f);

        // 1. Animate the score arc
        ((CustomScoreView) scoreBinding.displayView).animateProgress(800);

        // 2. Animate the score number (0 to 80)
        scoreAnimator = ValueAnimator.ofInt(0, 80);
        // Timeline: the number reaches 80 at 1000 ms, the moment scoreLayout starts its 500 ms
        // fade. The card then fades from 1500 ms to 2000 ms, beginning just as the layout becomes
        // fully opaque.
        scoreAnimator.setDuration(1000L);
        scoreAnimator.setStartDelay(0L);
        scoreAnimator.setInterpolator(new DecelerateInterpolator());
        // ofInt supplies Integer values, so the cast unboxes safely. Each frame writes the current
        // whole number, easing out toward 80.
        scoreAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ((TextView) scoreBinding.scoreValueText).setText(String.valueOf(value));
        });
        scoreAnimator.start();

        ((TextView) scoreBinding.captionView).setText(R.string.win_actions);
        ((TextView) scoreBinding.subtitleText).setText(R.string.click_where_check);

        // Three tip texts, each becoming one row of a check icon and a label.
        List<String> dicas = new ArrayList<>();
        dicas.add(getString(R.string.check1));
        dicas.add(getString(R.string.check2));
        dicas.add(getString(R.string.checks3));

        ((LinearLayout) scoreBinding.tipsContainer).removeAllViews();
        // The container is emptied just above, so replaying step 2 from onResume or onBackPressed
        // rebuilds exactly three rows instead of adding more.
        for (int i = 0; i < dicas.size(); i++) {
            String dica = dicas.get(i);

            // Each row is a horizontal LinearLayout that spans the width, with a bottom margin
            // separating it from the next row.
            LinearLayout paiLinha = new LinearLayout(this);
            paiLinha.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams paramsPai = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            paramsPai.setMargins(0, 0, 0, com.bumptech.glide.d_2.dpToPx(this, 15.0F));
            paiLinha.setLayoutParams(paramsPai);

            ImageView iconeCheck = new ImageView(this);
            iconeCheck.setImageResource(R.drawable.ic_check_tip);
            // The check icon is tinted with the check colour resource, so the drawable's own
            // colour is ignored.
            iconeCheck.setColorFilter(ContextCompat.getColor(this, R.color.check));

            LinearLayout.LayoutParams paramsIcone = new LinearLayout.LayoutParams(
                    com.bumptech.glide.d_2.dpToPx(this, 25.0F),
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            iconeCheck.setLayoutParams(paramsIcone);

            TextView textoDica = new TextView(this);
            textoDica.setText(dica);
            LinearLayout.LayoutParams paramsTexto = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            textoDica.setLayoutParams(paramsTexto);
            // The top padding is a literal 5 pixels, passed without conversion.
            textoDica.setPadding(com.bumptech.glide.d_2.dpToPx(this, 5.0F), 5, 0, 0);

            paiLinha.addView(iconeCheck);
            paiLinha.addView(textoDica);

            ((LinearLayout) scoreBinding.tipsContainer).addView(paiLinha);
        }

        ((LinearLayout) scoreBinding.scoreLayout).animate()
                .alpha(1f)
                .setStartDelay(1000L)
                .setDuration(500L)
                .start();

        ((MaterialCardView) scoreBinding.scoreCard).animate()
                .alpha(1f)
                .setStartDelay(1500L)
                .setDuration(500L)
                .start();

    }

    /**
     * The last step sets its title and keywords, then hands off to a ShowStepRunnable instead of
     * touching panels directly.
     */
    public final void showStep3(){
        StepRunnable r = new StepRunnable(
                4,
                2,
                this
        );

        runOnUiThread(r);

        ((TextView) mainBinding.captionView).setVisibility(View.INVISIBLE);
        // Text formatting
        String fullText = getString(R.string.title_onboarding4);
        int middleIndex = fullText.length() / 2;

        int leftSpace = middleIndex;
        int rightSpace = middleIndex;

        while (leftSpace > 0 && fullText.charAt(leftSpace) != ' ') {
            leftSpace--;
        }

        while (rightSpace < fullText.length() && fullText.charAt(rightSpace) != ' ') {
            rightSpace++;
        }

        int splitIndex = (middleIndex - leftSpace >= rightSpace - middleIndex) ? rightSpace : leftSpace;

        String part1 = fullText.substring(0, splitIndex).trim();
        String part2 = fullText.substring(splitIndex).trim();

        String result = DialogPresenter.joinLines(part1, "\n", part2);

        ((TextView) mainBinding.displayView).setText(result);

        List<String> palavrasColoridas = Arrays.asList(getString(R.string.kw_14), getString(R.string.kw_15), getString(R.string.kw_16));
        applyColoredKeywords(this, (TextView) mainBinding.displayView, palavrasColoridas);

        // new Handler() binds to the calling thread's looper. Here that is the UI thread, since
        // showStep3 is reached from onResume and onBackPressed.
        delayHandler = new Handler();
        // A delay of 0 still queues the runnable, so it runs after showStep3 and the current
        // message have finished, not inline.
        delayHandler.postDelayed(new ShowStepRunnable(this, 11), 0);
    }

    @Override
    public final void onModelLoaded(Modelo modelo) {

    }

    /**
     * Colours every occurrence of each keyword in the view's current text, matched
     * case-sensitively. Any keyword that does not appear is skipped without error.
     */
    public static void applyColoredKeywords(Context context, TextView textView, List<String> keywords) {
        // Reads the theme attribute text_main and falls back to black if the theme does not define
        // it.
        int color = MaterialColors.getColor(context, R.attr.text_main, Color.BLACK);

        // toString() drops any spans already on the text, so colouring from an earlier call is
        // lost. Only this call's keywords end up coloured.
        String fullText = textView.getText().toString();
        SpannableString spannable = new SpannableString(fullText);

        for (String keyword : keywords) {
            // Example: keyword "CV" in "My CV, your CV" matches at 3, then the search resumes at 5
            // and matches at 12. Occurrences never overlap, because each search starts at the
            // previous end.
            int startIndex = spannable.toString().indexOf(keyword);
            while (startIndex != -1) {
                int endIndex = startIndex + keyword.length();
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the span
                // uncoloured.
                spannable.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                startIndex = spannable.toString().indexOf(keyword, endIndex);
            }
        }

        // Replaces the view's text with the spanned copy. The characters are unchanged, so callers
        // must set the text before calling this.
        textView.setText(spannable);
    }

    @Override
    public final void onPause() {
        // Resets before super.onPause, so the reset work runs while the activity is still
        // considered resumed.
        runOnUiThread(new steps.ResetRunnable(this, 0));
        super.onPause();
    }
}
