package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melbenia.resumecv.CropActivity;

/**
 * Small result callbacks, picked by kind:
 * <ul>
 * <li>7: the photo picked from the gallery on the résumé editor (an ActivityResultCallback of the
 * picked Uri). Like a camera photo, it goes to CropActivity with request 2, whose result the
 * résumé editor stores as the photo; nothing happens when the user picked nothing.</li>
 * <li>20: the splash's subscription to the messaging topic of the device language has completed
 * (an OnCompleteListener); the result is logged.</li>
 * </ul>
 */
public final class ResultListener implements ActivityResultCallback<Uri>, OnCompleteListener<Void> {
    public final Object owner;
    public final int kind;

    public ResultListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        Activity activity = (Activity) this.owner;
        Intent intent = new Intent(activity, CropActivity.class);
        intent.setData(uri);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.i("MyLog - Splash", "subscribed to topic " + this.owner);
        } else {
            Log.i("MyLog - Splash", "topic subscription failed: " + this.owner);
        }
    }
}
