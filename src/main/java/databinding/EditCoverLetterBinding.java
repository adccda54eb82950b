package databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * View binding of the cover-letter editor (layout 2131427364) under the names its listeners and AI
 * tasks read, by what each view does: generateButton / buttonAi the AI button 2131230856,
 * redoButton 2131230874, undoButton 2131230886, dateCheckBox 2131230907, the EditTexts
 * companyNameInput / companyInput 2131231005, dateInput 2131231006, jobDescriptionInput /
 * positionInput 2131231013 (the position applied for), letterBodyInput / editLetterBody /
 * detailsInput 2131231015 (the body, whose notes the AI is given as details), personalAddressInput
 * 2131231022, personalEmailInput 2131231023, personalFullNameInput 2131231024, personalPhoneInput
 * 2131231025, recipientNameInput / recipientInput 2131231026, the form 2131231141, the toolbar and
 * the four "from résumé" hints 2131231509-2131231512. The screen's own binding,
 * LetterEditBinding, extends this class and adds the preview and save buttons.
 */
public class EditCoverLetterBinding {
    public final CoordinatorLayout root;
    public final MaterialButton generateButton;
    public final MaterialButton buttonAi;
    public final MaterialButton redoButton;
    public final MaterialButton undoButton;
    public final MaterialCheckBox dateCheckBox;
    public final EditText companyNameInput;
    public final EditText companyInput;
    public final EditText dateInput;
    public final EditText jobDescriptionInput;
    public final EditText positionInput;
    public final EditText letterBodyInput;
    public final EditText editLetterBody;
    public final EditText detailsInput;
    public final EditText personalAddressInput;
    public final EditText personalEmailInput;
    public final EditText personalFullNameInput;
    public final EditText personalPhoneInput;
    public final EditText recipientNameInput;
    public final EditText recipientInput;
    public final LinearLayout formLayout;
    public final MaterialToolbar toolbar;
    public final TextView addressHint;
    public final TextView emailHint;
    public final TextView fullNameHint;
    public final TextView phoneHint;

    public EditCoverLetterBinding(CoordinatorLayout root, MaterialButton generateButton,
                                  MaterialButton redoButton, MaterialButton undoButton,
                                  MaterialCheckBox dateCheckBox, EditText companyNameInput,
                                  EditText dateInput, EditText jobDescriptionInput, EditText letterBodyInput,
                                  EditText personalAddressInput, EditText personalEmailInput,
                                  EditText personalFullNameInput, EditText personalPhoneInput,
                                  EditText recipientNameInput, LinearLayout formLayout, MaterialToolbar toolbar,
                                  TextView addressHint, TextView emailHint, TextView fullNameHint,
                                  TextView phoneHint) {
        this.root = root;
        this.generateButton = generateButton;
        this.buttonAi = generateButton;
        this.redoButton = redoButton;
        this.undoButton = undoButton;
        this.dateCheckBox = dateCheckBox;
        this.companyNameInput = companyNameInput;
        this.companyInput = companyNameInput;
        this.dateInput = dateInput;
        this.jobDescriptionInput = jobDescriptionInput;
        this.positionInput = jobDescriptionInput;
        this.letterBodyInput = letterBodyInput;
        this.editLetterBody = letterBodyInput;
        this.detailsInput = letterBodyInput;
        this.personalAddressInput = personalAddressInput;
        this.personalEmailInput = personalEmailInput;
        this.personalFullNameInput = personalFullNameInput;
        this.personalPhoneInput = personalPhoneInput;
        this.recipientNameInput = recipientNameInput;
        this.recipientInput = recipientNameInput;
        this.formLayout = formLayout;
        this.toolbar = toolbar;
        this.addressHint = addressHint;
        this.emailHint = emailHint;
        this.fullNameHint = fullNameHint;
        this.phoneHint = phoneHint;
    }
}
