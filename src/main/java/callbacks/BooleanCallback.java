package callbacks;

import androidx.activity.result.ActivityResultCallback;

/**
 * The result callback of a yes/no activity result (AndroidX's ActivityResultCallback&lt;Boolean&gt;,
 * e.g. a permission request), delivered as onResult.
 */
public interface BooleanCallback extends ActivityResultCallback<Boolean> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Boolean result) {
        onResult(result);
    }
}
