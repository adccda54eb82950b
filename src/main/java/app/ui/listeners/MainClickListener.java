/*
 * Dispatches clicks on the main resume screen, with the kind fixed at construction selecting one
 * of twenty branches that all act on the shared MainActivity. The branches read and write the
 * activity's public fields directly. Colour and font resets copy template values back into the
 * views. Share, open and save actions cancel menuDialog before passing activity.file on.
 * Premium-gated buttons record a last-action tag and open PurchaseActivity when the user lacks
 * premium. Two section headers work as an accordion: opening one section closes the other and
 * schedules a scroll with MainDelayedRunnable.
 */
package app.ui.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import app.premium.handlers.PremiumHelper;
import colorpicker.ColorDialogBuilder;
import colorpicker.ColorDialogFactory;
import com.melbenia.resumecv.MainActivity;
import com.melbenia.resumecv.PremiumNovo.PurchaseActivity;
import com.melbenia.resumecv.Score.ResumeScoreActivity;
import com.melbenia.resumecv.R;
import dialogs.AlertDialogBuilder;
import androidx.core.content.ContextCompat;
import dialogs.DialogPresenter;
import prompts.PermissionDialogListener;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Holds the new open state of the section toggled by case 15 or 18, written back to that
        // section's flag at the end of the case.
        boolean expanded;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Restores each colour from the template. A null one leaves that view as it is.
                // Color.parseColor throws IllegalArgumentException on a malformed string.
                String nameColor = activity.templatePrimaryColor;
                if (nameColor != null) {
                    activity.applyColorToTarget(activity.primaryColorId, Color.parseColor(nameColor));
                }
                String emailColor = activity.templateSecondaryColor;
                if (emailColor != null) {
                    activity.applyColorToTarget(activity.secondaryColorId, Color.parseColor(emailColor));
                }
                String phoneColor = activity.templateTertiaryColor;
                if (phoneColor != null) {
                    activity.applyColorToTarget(activity.tertiaryColorId, Color.parseColor(phoneColor));
                }
                String addressColor = activity.templateTextColor1;
                if (addressColor != null) {
                    activity.applyColorToTarget(activity.textColor1Id, Color.parseColor(addressColor));
                }
                String linkedinColor = activity.templateTextColor2;
                if (linkedinColor != null) {
                    activity.applyColorToTarget(activity.textColor2Id, Color.parseColor(linkedinColor));
                }
                // Clearing customColors and swapping the button states marks the colours as back
                // at template values: restore becomes disabled and reset enabled.
                activity.customColors = null;
                activity.binding.restoreColorsButton.setEnabled(false);
                activity.binding.resetColorsButton.setEnabled(true);
                return;
            // Cases 1, 2 and 4 differ only in the last argument to shareFile (0, 2 and 1). Each
            // cancels menuDialog before the call.
            case 1:
                activity.menuDialog.cancel();
                com.bumptech.glide.d_2.shareFile(activity.file, activity, 0);
                return;
            case 2:
                activity.menuDialog.cancel();
                com.bumptech.glide.d_2.shareFile(activity.file, activity, 2);
                return;
            case 3:
                activity.onBackPressed();
                return;
            case 4:
                activity.menuDialog.cancel();
                com.bumptech.glide.d_2.shareFile(activity.file, activity, 1);
                return;
            case 5:
                activity.menuDialog.cancel();
                com.bumptech.glide.d_2.openFileWithViewer(activity, activity.file);
                return;
            case 6:
                // The storage permission is checked only below API 29 (Q); from Q on the branch at
                // the end saves at once with no check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // A result of 0 is PERMISSION_GRANTED, so the dialog closes and the save runs
                    // right away.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        activity.menuDialog.cancel();
                        // The flag is true only above 20 percent complete: 21 gives true, exactly
                        // 20 gives false.
                        com.bumptech.glide.d_2.saveFileToDownloads(activity, activity.file, activity.curriculo.getPorcentagemCompleta() > 20);
                        return;
                    }
                    // When a rationale is due, an explanation dialog is shown and its OK button,
                    // PermissionDialogListener kind 1, carries on. Otherwise the request launches
                    // directly through resultLauncher. Neither path saves anything within this
                    // click.
                    if (activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity, 0);
                        alertDialogBuilder.setMessage(R.string.storage_permission_rationale);
                        alertDialogBuilder.setPositiveButton("OK", new PermissionDialogListener(activity, 1));
                        DialogPresenter.showWithBackground(alertDialogBuilder.create(), R.drawable.bg_dialog_rounded);
                    } else {
                        activity.resultLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                } else {
                    activity.menuDialog.cancel();
                    com.bumptech.glide.d_2.saveFileToDownloads(activity, activity.file, activity.curriculo.getPorcentagemCompleta() > 20);
                }
                return;
            case 7:
                // The tag saved before each PurchaseActivity launch names the button that led
                // there: btnMain, btnColor, btnScoreMain or btnGetCV.
                com.bumptech.glide.d_2.saveLastAction(activity, "btnMain");
                activity.startActivity(new Intent(activity, PurchaseActivity.class));
                return;
            case 8:
                // A user without premium never reaches the colour picker; colorTarget stays
                // unchanged and the purchase screen opens instead.
                if (!PremiumHelper.hasPremium(activity)) {
                    com.bumptech.glide.d_2.saveLastAction(activity, "btnColor");
                    activity.startActivity(new Intent(activity, PurchaseActivity.class));
                    return;
                }
                // colorTarget records which colour, 1 to 5, the picker result applies to. Cases 8
                // to 12 differ only in this number. getColorForTarget must return a string that
                // parseColor accepts.
                activity.colorTarget = 1;
                ColorDialogBuilder colorDialogBuilder = ColorDialogFactory.newBuilder();
                colorDialogBuilder.color = Color.parseColor(activity.getColorForTarget(1));
                colorDialogBuilder.show(activity);
                return;
            case 9:
                if (!PremiumHelper.hasPremium(activity)) {
                    com.bumptech.glide.d_2.saveLastAction(activity, "btnColor");
                    activity.startActivity(new Intent(activity, PurchaseActivity.class));
                    return;
                }
                activity.colorTarget = 2;
                ColorDialogBuilder colorDialogBuilder2 = ColorDialogFactory.newBuilder();
                colorDialogBuilder2.color = Color.parseColor(activity.getColorForTarget(2));
                colorDialogBuilder2.show(activity);
                return;
            case 10:
                if (!PremiumHelper.hasPremium(activity)) {
                    com.bumptech.glide.d_2.saveLastAction(activity, "btnColor");
                    activity.startActivity(new Intent(activity, PurchaseActivity.class));
                    return;
                }
                activity.colorTarget = 3;
                ColorDialogBuilder colorDialogBuilder3 = ColorDialogFactory.newBuilder();
                colorDialogBuilder3.color = Color.parseColor(activity.getColorForTarget(3));
                colorDialogBuilder3.show(activity);
                return;
            case 11:
                if (!PremiumHelper.hasPremium(activity)) {
                    com.bumptech.glide.d_2.saveLastAction(activity, "btnColor");
                    activity.startActivity(new Intent(activity, PurchaseActivity.class));
                    return;
                }
                activity.colorTarget = 4;
                ColorDialogBuilder colorDialogBuilder4 = ColorDialogFactory.newBuilder();
                colorDialogBuilder4.color = Color.parseColor(activity.getColorForTarget(4));
                colorDialogBuilder4.show(activity);
                return;
            case 12:
                if (!PremiumHelper.hasPremium(activity)) {
                    com.bumptech.glide.d_2.saveLastAction(activity, "btnColor");
                    activity.startActivity(new Intent(activity, PurchaseActivity.class));
                    return;
                }
                activity.colorTarget = 5;
                ColorDialogBuilder colorDialogBuilder5 = ColorDialogFactory.newBuilder();
                colorDialogBuilder5.color = Color.parseColor(activity.getColorForTarget(5));
                colorDialogBuilder5.show(activity);
                return;
            case 13:
                // With premium the score screen opens with the resume id under the extra key
                // curriculoID; without it the user goes to purchase.
                if (!PremiumHelper.hasPremium(activity)) {
                    com.bumptech.glide.d_2.saveLastAction(activity, "btnScoreMain");
                    activity.startActivity(new Intent(activity, PurchaseActivity.class));
                    return;
                } else {
                    Intent intent = new Intent(activity, ResumeScoreActivity.class);
                    intent.putExtra("curriculoID", activity.curriculo.getId());
                    activity.startActivity(intent);
                    return;
                }
            case 14:
                // The menu opens when the user has premium or the current template is not premium.
                // Only a user without premium on a premium template is sent to purchase.
                if (PremiumHelper.hasPremium(activity) || !activity.modelo.isPremium()) {
                    activity.menuDialog.show();
                    return;
                } else {
                    com.bumptech.glide.d_2.saveLastAction(activity, "btnGetCV");
                    activity.startActivity(new Intent(activity, PurchaseActivity.class));
                    return;
                }
            case 15:
                // adShown acts as the open flag of the second section and loading as that of the
                // first. Example: first open (loading true) and second closed; a click here shows
                // the second, hides the first, sets loading false, then sets adShown true.
                if (activity.adShown) {
                    activity.binding.secondSectionContent.setVisibility(View.GONE);
                    activity.binding.secondSectionArrow.setRotation(0.0f);
                    expanded = false;
                } else {
                    activity.binding.secondSectionContent.setVisibility(View.VISIBLE);
                    activity.binding.secondSectionArrow.setRotation(180.0f);
                    if (activity.loading) {
                        activity.binding.firstSectionContent.setVisibility(View.GONE);
                        activity.binding.firstSectionArrow.setRotation(0.0f);
                        activity.loading = false;
                    }
                    // The 100 ms delay lets the section become visible before MainDelayedRunnable
                    // kind 2 scrolls the view.
                    new Handler().postDelayed(new MainDelayedRunnable(activity, 2), 100L);
                    expanded = true;
                }
                activity.adShown = expanded;
                return;
            // Case 16 and the default both call saveSettings, so any kind above 18 acts like 16.
            case 16:
                activity.saveSettings();
                return;
            case 17:
                // cvReady is cleared before the spinners are reset. TouchListener sets it true
                // only when a premium user opens a font spinner by touch.
                activity.cvReady = false;
                String summaryFont = activity.templateFontSizeNames;
                if (summaryFont != null) {
                    // A null template size leaves that spinner's selection as it is. A non-null
                    // one is turned into a spinner position by findFontSizeIndex.
                    activity.binding.summaryFontSpinner.setSelection(activity.findFontSizeIndex(summaryFont));
                }
                String experienceFont = activity.templateFontSizeTitles;
                if (experienceFont != null) {
                    activity.binding.experienceFontSpinner.setSelection(activity.findFontSizeIndex(experienceFont));
                }
                String educationFont = activity.templateFontSizeInfo;
                if (educationFont != null) {
                    activity.binding.educationFontSpinner.setSelection(activity.findFontSizeIndex(educationFont));
                }
                String skillsFont = activity.templateFontSizeSubtitle;
                if (skillsFont != null) {
                    activity.binding.skillsFontSpinner.setSelection(activity.findFontSizeIndex(skillsFont));
                }
                // As with the colours, clearing fontSizes and swapping the buttons disables
                // restore and enables reset.
                activity.fontSizes = null;
                activity.binding.restoreFontsButton.setEnabled(false);
                activity.binding.resetFontsButton.setEnabled(true);
                return;
            case 18:
                // Mirror of case 15: loading is this section's open flag, and opening it closes
                // the second section and clears adShown.
                if (activity.loading) {
                    activity.binding.firstSectionContent.setVisibility(View.GONE);
                    activity.binding.firstSectionArrow.setRotation(0.0f);
                    expanded = false;
                } else {
                    activity.binding.firstSectionContent.setVisibility(View.VISIBLE);
                    activity.binding.firstSectionArrow.setRotation(180.0f);
                    if (activity.adShown) {
                        activity.binding.secondSectionContent.setVisibility(View.GONE);
                        activity.binding.secondSectionArrow.setRotation(0.0f);
                        activity.adShown = false;
                    }
                    // Kind 3 scrolls the same way as kind 2, once the first section is visible.
                    new Handler().postDelayed(new MainDelayedRunnable(activity, 3), 100L);
                    expanded = true;
                }
                activity.loading = expanded;
                return;
            default:
                activity.saveSettings();
                return;
        }
    }
}
