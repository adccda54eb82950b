/*
 * Holds the onboarding question's root layout, five answer buttons and title, each stored exactly
 * as the constructor receives it.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the onboarding question (layout 2131427393): the five answer buttons
 * 2131230806 to 2131230810 and the title 2131231473.
 */
public final class QuestionBinding {
    public final LinearLayout root;
    public final MaterialButton option1;
    public final MaterialButton option2;
    public final MaterialButton option3;
    public final MaterialButton option4;
    public final MaterialButton option5;
    public final TextView title;

    /**
     * All five buttons share one type, so swapped arguments still compile. option1 must get id
     * 2131230806 and option5 id 2131230810.
     */
    public QuestionBinding(LinearLayout root, MaterialButton option1, MaterialButton option2, MaterialButton option3,
            MaterialButton option4, MaterialButton option5, TextView title) {
        this.root = root;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.title = title;
    }
}
