package app.remote

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult

/**
 * The sign-in chain of ApiClient.startAnonymousSignIn, step picked by mode:
 * 0: the anonymous sign-in finished; ask for a fresh ID token (true = forced refresh) and go on in
 * mode 1 with the same slots.
 * 1: the token is there; post the typed request (ApiClient.postTypedRequest).
 * A failed step reports the exception message (or "null exception") to callback.onError.
 */
class SignInCallback<T>(
    @JvmField val activity: Activity?,
    @JvmField val type: String?,
    @JvmField val language: String?,
    @JvmField val extras: String?,
    @JvmField val callback: ErrorCallback?,
    @JvmField val mode: Int
) : OnCompleteListener<T> {

    override fun onComplete(task: Task<T>) {
        if (!task.isSuccessful) {
            callback?.onError(if (task.exception != null) task.exception!!.message else "null exception")
            return
        }
        when (mode) {
            0 -> FirebaseAuth.getInstance().currentUser!!.getIdToken(true).addOnCompleteListener(
                SignInCallback(activity, type, language, extras, callback, 1)
            )
            else -> {
                val authToken = (task.result as GetTokenResult).token
                ApiClient.postTypedRequest(activity, authToken, type, language, extras, callback)
            }
        }
    }
}
