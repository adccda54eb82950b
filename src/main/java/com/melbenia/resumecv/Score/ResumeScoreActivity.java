/*
 * Shows a score for one résumé, selected by the "curriculoID" extra, with a rating title, a
 * message and improvement suggestions. onCreate binds the views and starts in a loading state,
 * with the toolbar and scroll content hidden and the result panels transparent. A cached result
 * stored on the Curriculo is shown at once. Otherwise an anonymous Firebase sign-in starts, and
 * its completion goes to TokenCallback together with a language code and the request body built
 * from the résumé. showScore parses the JSON result, picks the rating band, animates the gauge and
 * the counter together, adds one row per suggestion and fades the panels in.
 */
package com.melbenia.resumecv.Score;

import anim.ValueUpdateListener;

import app.remote.TokenCallback;
import app.ui.listeners.ViewActionListener;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;
import com.melbenia.resumecv.Entidades.Curriculo;
import com.melbenia.resumecv.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;

import callbacks.ScoreRequestCallback;

import com.orm.SugarRecord;

import androidx.appcompat.app.AppCompatActivity;

import tasks.DelayedFinishAction;

import databinding.ResumeScoreBinding;

import views.ViewBinder;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResumeScoreActivity extends AppCompatActivity {

    public Curriculo curriculo;
    public ResumeScoreBinding binding;
    public static final int DEFAULT_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_resume_score, null, false);
        // missingId tracks the lookup in progress so the final exception names the first of the
        // eleven required views that is absent.
        int missingId = 2131230805;
        LottieAnimationView animationView = (LottieAnimationView) ViewBinder.findChildViewById(root, 2131230805);
        if (animationView != null) {
            missingId = 2131230937;
            LinearLayout suggestionsContainer = (LinearLayout) ViewBinder.findChildViewById(root, 2131230937);
            if (suggestionsContainer != null) {
                missingId = 2131230970;
                TextView messageView = (TextView) ViewBinder.findChildViewById(root, 2131230970);
                if (messageView != null) {
                    missingId = 2131231139;
                    ScrollView scrollView = (ScrollView) ViewBinder.findChildViewById(root, 2131231139);
                    if (scrollView != null) {
                        missingId = 2131231142;
                        LinearLayout contentLayout = (LinearLayout) ViewBinder.findChildViewById(root, 2131231142);
                        if (contentLayout != null) {
                            missingId = 2131231154;
                            LinearLayout loadingLayout = (LinearLayout) ViewBinder.findChildViewById(root, 2131231154);
                            if (loadingLayout != null) {
                                missingId = 2131231164;
                                MaterialCardView cardView = (MaterialCardView) ViewBinder.findChildViewById(root, 2131231164);
                                if (cardView != null) {
                                    missingId = 2131231356;
                                    TextView scoreText = (TextView) ViewBinder.findChildViewById(root, 2131231356);
                                    if (scoreText != null) {
                                        missingId = 2131231357;
                                        CustomScoreView scoreView = (CustomScoreView) ViewBinder.findChildViewById(root, 2131231357);
                                        if (scoreView != null) {
                                            missingId = 2131231475;
                                            TextView titleView = (TextView) ViewBinder.findChildViewById(root, 2131231475);
                                            if (titleView != null) {
                                                missingId = 2131231481;
                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(root, 2131231481);
                                                if (toolbar != null) {
                                                    CoordinatorLayout rootLayout = (CoordinatorLayout) root;
                                                    binding = new ResumeScoreBinding(rootLayout, animationView, suggestionsContainer,
                                                            messageView, scrollView, contentLayout, loadingLayout, cardView,
                                                            scoreText, scoreView, titleView, toolbar);
                                                    setContentView(rootLayout);

                                                    binding.toolbar.setNavigationOnClickListener(new ViewActionListener(this, 11));

                                                    // Loading state: only the loading layout is visible
                                                    // until showScore reverses these three visibilities.
                                                    binding.toolbar.setVisibility(View.GONE);
                                                    binding.scrollView.setVisibility(View.GONE);
                                                    binding.loadingLayout.setVisibility(View.VISIBLE);

                                                    // Start fully transparent so the alpha animations at
                                                    // the end of showScore can fade them in.
                                                    binding.contentLayout.setAlpha(0f);
                                                    binding.cardView.setAlpha(0f);



                                                    Long id = getIntent().getLongExtra("curriculoID", -1L);

                                                    curriculo = SugarRecord.findById(Curriculo.class, id);

                                                    // getResumeSummaryForScore builds the request body
                                                    // that is handed to TokenCallback below.
                                                    String jsonBody = curriculo.getResumeSummaryForScore(ResumeScoreActivity.this);

                                                    // A non-null cache skips the sign-in and request
                                                    // entirely, and its string is parsed exactly like a
                                                    // fresh response.
                                                    if (curriculo.getScoreCache()!=null){
                                                        String result = curriculo.getScoreCache();

                                                        showScore(result);

                                                    } else {
                                                        String deviceLanguage = Locale.getDefault().getLanguage();

                                                        String languageCode;

                                                        // matches requires the whole string to equal one of
                                                        // the listed codes, so "de" is kept while any
                                                        // unlisted language, such as "ko", falls back to
                                                        // "en".
                                                        if (deviceLanguage.matches("pt|es|de|fr|in|it|ja")) {
                                                            languageCode = deviceLanguage;
                                                        } else {
                                                            languageCode = "en";
                                                        }

                                                        FirebaseAuth mAuth;

                                                        mAuth = FirebaseAuth.getInstance();
                                                        // The sign-in is asynchronous. onCreate returns with
                                                        // the loading layout still showing, and the
                                                        // listener, bound to this activity, receives the
                                                        // task when it completes.
                                                        mAuth.signInAnonymously()
                                                                .addOnCompleteListener(this, new TokenCallback(this, languageCode, jsonBody, new ScoreRequestCallback(this), DEFAULT_VALUE));
                                                    }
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
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Expects JSON with an integer "pontuacao_final" and, optionally, an array "sugestoes". The
     * visibility swap happens before parsing, so the loading layout is gone even when parsing
     * fails.
     */
    public final void showScore(String result){
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.loadingLayout.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);

        try {
            JSONObject jsonResponse = new JSONObject(result);
            // getInt throws JSONException when the key is missing or not numeric, which sends
            // control to the catch block.
            int pontuacao = jsonResponse.getInt("pontuacao_final");

            // Bands go by upper bound. 45 fails both < 20 and < 40 and lands in the score60 band,
            // and 99 is in score100. Exactly 100 gets score120 with its own message and no
            // appended sentence. A value above 100 matches no branch and leaves the title and
            // message as they were, while a negative value falls in the first band.
            if (pontuacao < 20) {
                binding.titleView.setText(R.string.score20);
                binding.messageView.setText(getString(R.string.score20_message)+" "+getString(R.string.score20p_message));
            } else if (pontuacao < 40) {
                binding.titleView.setText(R.string.score40);
                binding.messageView.setText(getString(R.string.score40_message)+" "+getString(R.string.score20p_message));
            } else if (pontuacao < 60) {
                binding.titleView.setText(R.string.score60);
                binding.messageView.setText(getString(R.string.score60_message)+" "+getString(R.string.score20p_message));
            } else if (pontuacao < 80) {
                binding.titleView.setText(R.string.score80);
                binding.messageView.setText(getString(R.string.score80_message)+" "+getString(R.string.score20p_message));
            } else if (pontuacao < 100) {
                binding.titleView.setText(R.string.score100);
                binding.messageView.setText(getString(R.string.score100_message)+" "+getString(R.string.score20p_message));
            } else if (pontuacao == 100) {
                binding.titleView.setText(R.string.score120);
                binding.messageView.setText(R.string.score120_message);
            }




            // The gauge scale is 0–1000, so the 0–100 score is multiplied by 10: a score of 73
            // becomes 730, which is a sweep of 131.4 degrees.
            binding.scoreView.animateProgress(pontuacao * 10);

            // Counts from 0 to the score with the same one-second duration and interpolator as the
            // gauge, so the number and the arc advance together; the listener receives each
            // intermediate value.
            ValueAnimator scoreAnimator = ValueAnimator.ofInt(DEFAULT_VALUE, pontuacao);
            scoreAnimator.setDuration(1000); // Mesma duração da animação do progresso
            scoreAnimator.setInterpolator(new DecelerateInterpolator());
            scoreAnimator.addUpdateListener(new ValueUpdateListener(this, 7));
            scoreAnimator.start();


            // Suggestions are added only when the score is below 100 and "sugestoes" exists and is
            // not JSON null; isNull also returns true for an absent key.
            if (jsonResponse.getInt("pontuacao_final")<100 && !jsonResponse.isNull("sugestoes")) {

                JSONArray sugestoes = jsonResponse.getJSONArray("sugestoes");

                int marginBottomInPx = d_2.dpToPx(this, 15);

                // Each suggestion string becomes a horizontal row of an icon and a text, with a
                // bottom margin between rows; rows are appended, so they appear in array order.
                for (int i = DEFAULT_VALUE; i < sugestoes.length(); i++) {
                    String sugestao = sugestoes.getString(i);

                    // Criar um layout horizontal
                    LinearLayout horizontalLayout = new LinearLayout(this);
                    horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, // Largura igual ao LinearLayout pai
                            ViewGroup.LayoutParams.WRAP_CONTENT  // Altura baseada no conteúdo
                    );
                    layoutParams.setMargins(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, marginBottomInPx);
                    horizontalLayout.setLayoutParams(layoutParams);

                    // Criar o ícone
                    ImageView icon = new ImageView(this);
                    icon.setImageResource(R.drawable.trending);
                    icon.setColorFilter(ContextCompat.getColor(this, R.color.base_green));
                    // The icon width is fixed in dp while its height wraps the drawable.
                    icon.setLayoutParams(new LinearLayout.LayoutParams(d_2.dpToPx(this, 25), ViewGroup.LayoutParams.WRAP_CONTENT));

                    // Criar o texto
                    TextView text = new TextView(this);
                    text.setText(sugestao);
                    text.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ));
                    text.setPadding(d_2.dpToPx(this, 5), 5, 0, 0);

                    // Adicionar ícone e texto no layout horizontal
                    horizontalLayout.addView(icon);
                    horizontalLayout.addView(text);

                    // Adicionar o layout horizontal ao container
                    binding.suggestionsContainer.addView(horizontalLayout);
                }
            }
            else {
                // This branch is reached when the score is 100 or more, or when it is below 100
                // but has no suggestions. Only the first case schedules DelayedFinishAction, 1000
                // ms later, through a Handler bound to the calling thread's looper.
                if (jsonResponse.getInt("pontuacao_final")>=100){
                    new Handler().postDelayed(new DelayedFinishAction(this, 5), 1000);
                }
            }

            // The content starts fading in at 1000 ms, when the one-second counter and gauge
            // animations end. The card follows at 1500 ms, so both are fully opaque by 2000 ms.
            binding.contentLayout.animate()
                    .alpha(1f) // Alvo: Totalmente visível
                    .setStartDelay(1000) // Delay de 1 segundo
                    .setDuration(500) // Duração de 500ms
                    .start();

            binding.cardView.animate()
                    .alpha(1f) // Alvo: Totalmente visível
                    .setStartDelay(1500) // Delay de 1,5 segundo
                    .setDuration(500) // Duração de 500ms
                    .start();

        } catch (Exception e) {
            // Any exception, such as a malformed result or a missing key, is only logged; if it
            // occurs before the fades start, the content and the card stay at alpha 0.
            e.printStackTrace();
        }
    }
}
