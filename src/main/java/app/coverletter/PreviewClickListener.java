package app.coverletter;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melbenia.resumecv.Carta.PreviewCoverLetterActivity;

/**
 * The buttons of the cover-letter preview, by kind, as MainClickListener does for the résumé:
 * 0 back; 1 opens the export sheet; from the sheet, 2 shares the letter's PDF through the chooser,
 * 3 shares it through the other chooser, 4 shares it to WhatsApp, 5 opens it in a PDF viewer and 6
 * saves it to Downloads (below API 29 only once WRITE_EXTERNAL_STORAGE is granted; otherwise the
 * permission is asked for, and PreviewCallback saves it when granted). Each sheet button closes
 * the sheet first.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewCoverLetterActivity activity;
    public final int kind;

    public PreviewClickListener(PreviewCoverLetterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PreviewCoverLetterActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.dialog.show();
                return;
            case 2:
                activity.dialog.cancel();
                com.bumptech.glide.d_2.shareFile(activity.pdfFile, activity, 0);
                return;
            case 3:
                activity.dialog.cancel();
                com.bumptech.glide.d_2.shareFile(activity.pdfFile, activity, 2);
                return;
            case 4:
                activity.dialog.cancel();
                com.bumptech.glide.d_2.shareFile(activity.pdfFile, activity, 1);
                return;
            case 5:
                activity.dialog.cancel();
                com.bumptech.glide.d_2.openFileWithViewer(activity, activity.pdfFile);
                return;
            default:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(activity,
                        "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    activity.activityLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    return;
                }
                activity.dialog.cancel();
                com.bumptech.glide.d_2.saveFileToDownloads(activity, activity.pdfFile, false);
                return;
        }
    }
}
