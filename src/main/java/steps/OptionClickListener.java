package steps;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.melbenia.resumecv.Onboarding.QuestionActivity;
import com.melbenia.resumecv.R;

/**
 * Answer index (0 to 4) picked on the onboarding question: the other answers go back to plain,
 * the picked one is outlined and tinted in the primary colour, selectedOption becomes index + 1
 * (0 stays "none"), and the purchase screen opens.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final QuestionActivity activity;
    public final int index;

    public OptionClickListener(QuestionActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        QuestionActivity activity = this.activity;
        activity.resetButtons();
        MaterialButton[] options = {
                activity.binding.option1, activity.binding.option2, activity.binding.option3,
                activity.binding.option4, activity.binding.option5
        };
        MaterialButton picked = options[index];
        int primary = ContextCompat.getColor(activity, R.color.primary);
        picked.setStrokeColor(ColorStateList.valueOf(primary));
        picked.setBackgroundColor(ContextCompat.getColor(activity, R.color.primary_light));
        activity.selectedOption = index + 1;
        activity.openPurchase();
    }
}
