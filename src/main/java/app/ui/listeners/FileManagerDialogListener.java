/*
 * Dialog button handler with three outcomes chosen by actionType: 0 opens a file browser at the
 * downloads location, 1 closes the dialog and finishes the activity, and any other value replaces
 * the dialog with a second one whose close button later finishes the activity. For 0, one
 * manufacturer first gets a launch of its own file manager, and any failure there, or any other
 * device, falls back to the generic downloads view.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import com.melbenia.resumecv.R;
import com.google.android.material.button.MaterialButton;

import dialogs.DialogParams;
import dialogs.AlertDialogBuilder;

import java.io.File;

public final class FileManagerDialogListener implements DialogInterface.OnClickListener {

    public final int actionType;
    public final Activity activity;
    public FileManagerDialogListener(Activity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Intent intent;
        switch (actionType) {
            // The manufacturer is lowercased before comparing, so any capitalization matches; a
            // null value counts as default.
            case 0: String BFM = android.os.Build.MANUFACTURER;
                if (BFM != null){
                    BFM = BFM.toLowerCase().equals("samsung")
                            ? "samsung"
                            : "default";
                } else BFM = "default";

                if( BFM.equals("samsung")){
                    try {
                        // If the package is not installed this intent is null and setAction
                        // throws, which the catch turns into the fallback below.
                        intent = activity.getPackageManager().getLaunchIntentForPackage("com.sec.android.app.myfiles");
                        intent.setAction("samsung.myfiles.intent.action.LAUNCH_MY_FILES");

                        File downloadDir = Environment   .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

                        intent.putExtra("samsung.myfiles.intent.extra.START_PATH", downloadDir.getPath());
                        activity.startActivityForResult(intent,1);
                        return;
                    } catch (Exception ex){
                        ex.getMessage();
                        com.bumptech.glide.d_2.logErrorReport();
                    }
                }
                // Both paths use request code 1, so the activity sees either result under the same
                // code.
                intent = new Intent("android.intent.action.VIEW_DOWNLOADS");
                activity.startActivityForResult(intent,1);
                break;
            case 1: dialog.dismiss();
                activity.finish();
                break;
            default: dialog.dismiss();
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity, 0);
                LayoutInflater inflater = activity.getLayoutInflater();
                @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.create_cover_letter_dialog, null);
                ((DialogParams) alertDialogBuilder.params).view = dialogView;
                Dialog dialog1 = alertDialogBuilder.create();
                dialog1.show();
                MaterialButton mdCancel = dialogView.findViewById(R.id.mdClose);
                // Type 0 makes the close button dismiss this new dialog and then finish the
                // activity.
                DialogActionListener recreateOnClickListener = new DialogActionListener(0, dialog1, activity);
                mdCancel.setOnClickListener(recreateOnClickListener);
        }
    }
}
