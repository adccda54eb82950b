/*
 * Runs an onboarding question with five answer buttons under a title whose keywords are coloured.
 * onCreate requires seven views, builds a QuestionBinding from six of them, colours two keyword
 * strings in the title through OnboardingActivity.applyColoredKeywords, resets every option, and
 * gives options 1 to 5 an OptionClickListener with indices 0 to 4. resetButtons restores the
 * default stroke, clears the background and sets selectedOption to 0. Back navigation first
 * launches PurchaseActivity through openPurchase, then runs the default back handling.
 */
package com.melbenia.resumecv.Onboarding;

import com.melbenia.resumecv.R;

import databinding.QuestionBinding;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.d_2;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import steps.OptionClickListener;

import java.util.Arrays;
import java.util.List;

import r5.b_2;

public class QuestionActivity extends AppCompatActivity
{
    public QuestionBinding binding;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts at 0, and resetButtons puts it back to 0.
     */
    public int selectedOption = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_question, null, false);
        // id reported when a required view is missing
        int missingId = 2131230806;
        // missingId is updated before each lookup, so the final throw names whichever view came
        // back null first.
        MaterialButton option1 = (MaterialButton) b_2.y(root, 2131230806);
        if (option1 != null)
        {
            missingId = 2131230807;
            MaterialButton option2 = (MaterialButton) b_2.y(root, 2131230807);
            if (option2 != null)
            {
                missingId = 2131230808;
                MaterialButton option3 = (MaterialButton) b_2.y(root, 2131230808);
                if (option3 != null)
                {
                    missingId = 2131230809;
                    MaterialButton option4 = (MaterialButton) b_2.y(root, 2131230809);
                    if (option4 != null)
                    {
                        missingId = 2131230810;
                        MaterialButton option5 = (MaterialButton) b_2.y(root, 2131230810);
                        if (option5 != null)
                        {
                            missingId = 2131230848;
                            // This button only has to be present; the screen fails to load without
                            // it.
                            if ((MaterialButton) b_2.y(root, 2131230848) != null)
                            {
                                missingId = 2131231473;
                                TextView title = (TextView) b_2.y(root, 2131231473);
                                if (title != null)
                                {
                                    // The layout's root element must be a LinearLayout for this
                                    // cast.
                                    LinearLayout layout = (LinearLayout) root;
                                    binding = new QuestionBinding(layout, option1, option2, option3, option4, option5, title);
                                    setContentView(layout);
                                    // Both keywords come from string resources and are passed
                                    // along with the title view.
                                    List<String> options = Arrays.asList(getString(R.string.question_keyword_1), getString(R.string.question_keyword_2));
                                    OnboardingActivity.applyColoredKeywords(this, binding.title, options);
                                    // Runs before the option listeners are attached, so every
                                    // option starts with the default stroke, a transparent
                                    // background and selectedOption 0.
                                    resetButtons();

                                    ((MaterialButton) binding.option1).setOnClickListener(new OptionClickListener(this, 0));
                                    ((MaterialButton) binding.option2).setOnClickListener(new OptionClickListener(this, 1));
                                    ((MaterialButton) binding.option3).setOnClickListener(new OptionClickListener(this, 2));
                                    ((MaterialButton) binding.option4).setOnClickListener(new OptionClickListener(this, 3));
                                    ((MaterialButton) binding.option5).setOnClickListener(new OptionClickListener(this, 4));
                                    return;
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
     * Applies the unselected look to all five options at once rather than to one, so any earlier
     * highlight is cleared whichever option carried it.
     */
    public final void resetButtons()
    {
        binding.option1.setStrokeColorResource(R.color.option_stroke);
        binding.option2.setStrokeColorResource(R.color.option_stroke);
        binding.option3.setStrokeColorResource(R.color.option_stroke);
        binding.option4.setStrokeColorResource(R.color.option_stroke);
        binding.option5.setStrokeColorResource(R.color.option_stroke);

        binding.option1.setBackgroundColor(Color.TRANSPARENT);
        binding.option2.setBackgroundColor(Color.TRANSPARENT);
        binding.option3.setBackgroundColor(Color.TRANSPARENT);
        binding.option4.setBackgroundColor(Color.TRANSPARENT);
        binding.option5.setBackgroundColor(Color.TRANSPARENT);
        selectedOption = 0;
    }

    /**
     * Starts PurchaseActivity with the boolean extra "splash" set to true, after calling
     * d_2.saveLastAction with "onboarding".
     */
    public final void openPurchase()
    {
        d_2.saveLastAction(QuestionActivity.this, "onboarding");
        Intent purchase = new Intent(QuestionActivity.this, PurchaseActivity.class);
        purchase.putExtra("splash", true);
        startActivity(purchase);
    }

    @Override
    public final void onBackPressed()
    {
        // The purchase screen is started before the default handling, which by default finishes
        // this activity, so pressing back moves on to PurchaseActivity instead of simply closing
        // the question.
        openPurchase();
        super.onBackPressed();
    }
}
