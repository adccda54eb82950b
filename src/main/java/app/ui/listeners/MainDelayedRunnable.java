/*
 * Runs a delayed step for the main screen, picked by kind, and several steps schedule the next
 * one. Kinds 1, 5 and 6 form a retry chain. Kind 1 reloads the CV and posts kind 5 on cvHandler
 * after 5000 ms. Kind 5 reloads again and posts kind 6. Kind 6 logs that all three attempts failed
 * and shows a no-internet dialog whose action is kind 7, which stops the CV handler. Kind 0
 * requests an ad unless the activity is exiting, with kind 4, showCV, as its follow-up.
 */
package app.ui.listeners;

import android.util.Log;

import com.melbenia.resumecv.MainActivity;

public final class MainDelayedRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainDelayedRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                if (!activity.exiting) {
                    activity.app.showAdIfReady(activity, new MainDelayedRunnable(activity, 4));
                    return;
                }
                return;
            case 1:
                Log.i("MyLog - MainActivity", "segunda tentativa");
                activity.loadCV();
                activity.cvHandler.postDelayed(new MainDelayedRunnable(activity, 5), 5000L);
                return;
            case 2:
                // 130 is View.FOCUS_DOWN, so fullScroll moves to the bottom of the scroll view.
                activity.binding.scrollView.fullScroll(130);
                return;
            case 3:
                activity.binding.scrollView.fullScroll(130);
                return;
            case 4:
                activity.showCV();
                return;
            case 5:
                Log.i("MyLog - MainActivity", "terceira tentativa");
                activity.loadCV();
                activity.cvHandler.postDelayed(new MainDelayedRunnable(activity, 6), 5000L);
                return;
            case 6:
                Log.i("MyLog - MainActivity", "as 3 tentativas falharam");
                com.bumptech.glide.d_2.logErrorReport();
                com.bumptech.glide.d_2.showNoInternetDialog(activity, activity.binding.root, new MainDelayedRunnable(activity, 7));
                return;
            default:
                activity.stopCVHandler();
                return;
        }
    }
}
