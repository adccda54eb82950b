package com.melbenia.resumecv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

/** Drives the section list screens and their item editors through their views. */
public final class SectionScreens {
    public static final int ADD = 2131231266;
    public static final int LIST = 2131231338;
    /** The options sheet's buttons: up, down, delete, edit (numeric ids, and the two named layouts). */
    public static final int[] SHEET = {2131230863, 2131230862, 2131230852, 2131230851};
    public static final int[] MODAL_SHEET = {R.id.buttonUp, R.id.buttonDown, R.id.buttonDrop, R.id.buttonEdit};
    public static final int[] OPTIONS_SHEET = {R.id.left, R.id.right, R.id.up, R.id.down};
    public static final int UP = 0;
    public static final int DOWN = 1;
    public static final int DELETE = 2;
    public static final int EDIT = 3;
    public static final int SAVE = 2131230877;
    public static final int AI = 2131230856;
    public static final int UNDO_AI = 2131230886;
    public static final int REDO_AI = 2131230874;

    private SectionScreens() {
    }

    /** The list after a layout pass (its rows are the RecyclerView's children). */
    public static RecyclerView list(Activity screen) {
        RecyclerView list = screen.findViewById(LIST);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    public static int rows(Activity screen) {
        RecyclerView list = list(screen);
        return list.getVisibility() == View.VISIBLE && list.getAdapter() != null ? list.getChildCount() : 0;
    }

    /** Taps the row at the position (its first view with a click listener) and presses a button of the options sheet. */
    public static void rowAction(Activity screen, int position, int[] sheet, int action) {
        int button = sheet[action];
        clickable(list(screen).getChildAt(position)).performClick();
        AppTestSupport.idle(50);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        AppTestSupport.idle(50);
    }

    /** Presses the positive button of the dialog shown last. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle(50);
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Follows the screen's next started intent and opens it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        return AppTestSupport.open(type, next);
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
