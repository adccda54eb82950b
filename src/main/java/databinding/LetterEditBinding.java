package databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;


/**
 * View binding of the cover-letter editor (layout 2131427364) under the names the screen uses,
 * bound by id in ascending order: AI button 2131230856 (previewButton), preview 2131230872
 * (saveButton), redo-AI 2131230874 (suggestButton), save 2131230880 (helpButton), undo-AI
 * 2131230886, the date box, the nine EditTexts (companyText ... recipientText), the form, the
 * toolbar and the four hints. The listeners' names of the same views are those of
 * EditCoverLetterBinding, which this extends.
 */
public class LetterEditBinding extends EditCoverLetterBinding {
    public final MaterialButton previewButton;
    public final MaterialButton saveButton;
    public final MaterialButton suggestButton;
    public final MaterialButton helpButton;
    public final EditText companyText;
    public final EditText dateText;
    public final EditText jobDescriptionText;
    public final EditText letterBodyText;
    public final EditText addressText;
    public final EditText emailText;
    public final EditText fullNameText;
    public final EditText phoneText;
    public final EditText recipientText;

    public LetterEditBinding(CoordinatorLayout root, MaterialButton previewButton, MaterialButton saveButton,
                             MaterialButton suggestButton, MaterialButton helpButton,
                             MaterialButton undoButton, MaterialCheckBox dateCheckBox, EditText companyText,
                             EditText dateText, EditText jobDescriptionText, EditText letterBodyText,
                             EditText addressText, EditText emailText, EditText fullNameText,
                             EditText phoneText, EditText recipientText, LinearLayout formLayout,
                             MaterialToolbar toolbar, TextView addressHint, TextView emailHint,
                             TextView fullNameHint, TextView phoneHint) {
        super(root, previewButton, suggestButton, undoButton, dateCheckBox, companyText, dateText,
                jobDescriptionText, letterBodyText, addressText, emailText, fullNameText, phoneText,
                recipientText, formLayout, toolbar, addressHint, emailHint, fullNameHint, phoneHint);
        this.previewButton = previewButton;
        this.saveButton = saveButton;
        this.suggestButton = suggestButton;
        this.helpButton = helpButton;
        this.companyText = companyText;
        this.dateText = dateText;
        this.jobDescriptionText = jobDescriptionText;
        this.letterBodyText = letterBodyText;
        this.addressText = addressText;
        this.emailText = emailText;
        this.fullNameText = fullNameText;
        this.phoneText = phoneText;
        this.recipientText = recipientText;
    }
}
