/*
 * Single click handler shared by many screens: the code passed at construction picks the branch
 * and decides what the stored target is cast to, so each instance must pair a code with the target
 * type its branch expects, or the click throws ClassCastException. Branches return a cropped
 * photo, step through onboarding panels, clear or unmask text fields, open purchase or external
 * links, and close, go back from or recreate the target activity. There is no case 3, so code 3
 * and any unlisted code reach the default, which treats the target as a ResumeScoreActivity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.canhub.cropper.CropImageView;
import com.melbenia.resumecv.CropActivity;
import com.melbenia.resumecv.Curriculo.EditarCurriculoActivity;
import com.melbenia.resumecv.EscolherModeloActivity;
import com.melbenia.resumecv.Onboarding.OnboardingActivity;
import com.melbenia.resumecv.Onboarding.QuestionActivity;
import com.melbenia.resumecv.Pkg.NovoAppActivity;
import com.melbenia.resumecv.PremiumNovo.ApprovedPurchaseModalActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;
import com.melbenia.resumecv.PremiumNovo.SplashAdActivity;
import com.melbenia.resumecv.R;
import com.melbenia.resumecv.Score.ResumeScoreActivity;

import steps.ResetRunnable;
import textfield.ClearTextIconHelper;
import textfield.PasswordToggleIconHelper;
import textfield.TapGestureHelper;

import java.io.ByteArrayOutputStream;

public final class ViewActionListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    public ViewActionListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object receiver = target;
        switch (actionType) {
            // The crop is requested at 512 by 512, compressed as JPEG at quality 100 and
            // Base64-encoded with flags 0 (DEFAULT); the string goes into a static field on
            // EditarCurriculoActivity rather than into the result intent, which stays empty.
            case 0:
                CropActivity cropActivity = (CropActivity) receiver;
                CropImageView cropImageView = (CropImageView) cropActivity.binding.cropImageView;
                Bitmap bitmap = cropImageView.getCroppedImage(512, 512);
                Log.i("MyLog - CropActivity", "bitmap width: " + bitmap.getWidth());
                Log.i("MyLog - CropActivity", "bitmap height: " + bitmap.getHeight());
                Intent intent = new Intent();
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(compressFormat, 100, byteArrayOutputStream);
                EditarCurriculoActivity.encodedPhoto = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                // -1 is RESULT_OK, so the caller sees success and must read the photo from that
                // static field.
                cropActivity.setResult(-1, intent);
                cropActivity.finish();
                return;
            // Back navigation goes through onBackPressed, so the activity's own back handling
            // runs.
            case 1:
                ((EscolherModeloActivity) receiver).onBackPressed();
                return;
            // Any Activity works as target here, since only Activity methods are used.
            case 2:
                Activity activity = (Activity) receiver;
                Intent toPurchaseActivity = new Intent(activity, PurchaseActivity.class);
                activity.startActivity(toPurchaseActivity);
                return;
            case 4:
                OnboardingActivity onboardingActivity = (OnboardingActivity) receiver;
                // The reset is posted with runOnUiThread; from a click handler this is already the
                // UI thread, so it runs at once, before the step changes.
                onboardingActivity.runOnUiThread(new ResetRunnable(onboardingActivity, 0));
                // stepIndex is incremented before branching, so the first click, from 0, shows
                // panel 1.
                onboardingActivity.stepIndex++;
                Animation loadAnimation = AnimationUtils.loadAnimation(onboardingActivity.getApplicationContext(), R.anim.slide_to_left);
                Animation loadAnimation2 = AnimationUtils.loadAnimation(onboardingActivity.getApplicationContext(), R.anim.slide_from_right);
                int step = onboardingActivity.stepIndex;
                // Each step slides the current panel out to the left and hides it with INVISIBLE,
                // which keeps its space in the layout, then shows the next panel sliding in from
                // the right and calls that step's setup method.
                if (step == 1) {
                    ((ScrollView) onboardingActivity.previewBinding.root).startAnimation(loadAnimation);
                    onboardingActivity.previewBinding.root.setVisibility(View.INVISIBLE);
                    onboardingActivity.introBinding.root.setVisibility(View.VISIBLE);
                    ((ScrollView) onboardingActivity.introBinding.root).startAnimation(loadAnimation2);
                    onboardingActivity.showStep1();
                    return;
                } else if (step == 2) {
                    ((ScrollView) onboardingActivity.introBinding.root).startAnimation(loadAnimation);
                    onboardingActivity.introBinding.root.setVisibility(View.INVISIBLE);
                    onboardingActivity.scoreBinding.primaryView.setVisibility(View.VISIBLE);
                    ((ScrollView) onboardingActivity.scoreBinding.primaryView).startAnimation(loadAnimation2);
                    onboardingActivity.showStep2();
                    return;
                } else if (step == 3) {
                    ((ScrollView) onboardingActivity.scoreBinding.primaryView).startAnimation(loadAnimation);
                    onboardingActivity.scoreBinding.primaryView.setVisibility(View.INVISIBLE);
                    onboardingActivity.templatesBinding.root.setVisibility(View.VISIBLE);
                    ((LinearLayout) onboardingActivity.templatesBinding.root).startAnimation(loadAnimation2);
                    onboardingActivity.showStep3();
                    return;
                } else if (step == 4) {
                    onboardingActivity.startActivity(new Intent(onboardingActivity, QuestionActivity.class));
                    return;
                } else {
                    return;
                }
            case 5:
                // Clears the field in place through its Editable, then refreshes the clear icon;
                // with no field attached the click does nothing.
                ClearTextIconHelper clearTextHelper = (ClearTextIconHelper) receiver;
                EditText editText = clearTextHelper.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextHelper.refreshIcon();
                    return;
                }
                return;
            case 6:
                ((TapGestureHelper) receiver).handleClick();
                return;
            case 7:
                PasswordToggleIconHelper passwordToggleHelper = (PasswordToggleIconHelper) receiver;
                TextView textView = passwordToggleHelper.passwordField;
                if (textView != null) {
                    // The cursor position is saved first and restored after the transformation
                    // changes, since swapping the transformation method can move the cursor; -1,
                    // meaning no selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleHelper.passwordField;
                    // Masked text becomes plain with a null method; anything else, including plain
                    // text, becomes masked.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleHelper.passwordField.setTransformationMethod(null);
                    } else {
                        passwordToggleHelper.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleHelper.passwordField.setSelection(selectionEnd);
                    }
                    passwordToggleHelper.refreshIcon();
                    return;
                }
                return;
            case 8:
                NovoAppActivity novoAppActivity = (NovoAppActivity) receiver;
                // A missing url extra gives null, which Uri.parse rejects with
                // NullPointerException.
                String stringExtra = novoAppActivity.getIntent().getStringExtra("url");
                Uri parse = Uri.parse(stringExtra);
                Intent intentToURL = new Intent("android.intent.action.VIEW", parse);
                novoAppActivity.startActivity(intentToURL);
                return;
            case 9:
                ((ApprovedPurchaseModalActivity) receiver).finish();
                return;
            // recreate rebuilds the activity through its lifecycle, so onCreate runs again.
            case 10:
                ((SplashAdActivity) receiver).recreate();
                return;
            default:
                ((ResumeScoreActivity) receiver).onBackPressed();
                return;
        }
    }
}
