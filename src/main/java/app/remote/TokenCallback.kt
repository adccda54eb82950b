/*
 * Chains Firebase task completions into an authenticated POST, using one listener class whose
 * fixed mode picks the step. Modes 0 and 1 follow sign-in and request a force-refreshed ID token.
 * They pass the same slots to a new TokenCallback in mode 2 or 3. Mode 2 posts the token, language
 * and extras to the "rateResume" endpoint and hands the reply to CallbackHolder. Any other mode
 * passes the token to ApiClient.postRequest. A failed task at any step reports its exception
 * message, or "null exception", through the callback's onError; the untyped slots are cast per
 * step, so a wrong type throws ClassCastException.
 */
package app.remote

import android.app.Activity
import android.util.Base64
import app.ui.listeners.CallbackHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Which listener interface is in use decides what the four untyped slots hold. As an
 * OnCompleteListener, mode picks the step in the sign-in, token and request chain.
 */
class TokenCallback<T>(
    @JvmField val target: Any?,
    @JvmField val lang: Serializable?,
    @JvmField val extras: Any?,
    @JvmField val callback: Any?,
    @JvmField val mode: Int
) : OnCompleteListener<T> {

    /**
     * mode never changes after construction, so each instance performs exactly one step of the
     * chain.
     */
    override fun onComplete(task: Task<T>) {
        when (mode) {
            // After sign-in succeeds, force a fresh ID token (true) and continue in mode 2 with
            // the same slots. The callback must be castable both to ErrorCallback and
            // ScoreRequestCallback.
            0 -> {
                val errCb = callback as ErrorCallback?
                if (task.isSuccessful) {
                    @Suppress("UNCHECKED_CAST")
                    val idToken = FirebaseAuth.getInstance().currentUser!!.getIdToken(true) as Task<Any?>
                    idToken.addOnCompleteListener(
                        TokenCallback(
                            target as Activity?, lang as String?, extras as String?, callback as ErrorCallback?, 2
                        )
                    )
                } else {
                    // The exception's own message may be null, so onError can receive null even
                    // when an exception exists.
                    errCb!!.onError(if (task.exception != null) task.exception!!.message else "null exception")
                }
            }
            // Same as mode 0 but continues in mode 3. No branch handles 3, so it falls to else and
            // ends in ApiClient.postRequest.
            1 -> {
                val errCb = callback as ErrorCallback?
                if (task.isSuccessful) {
                    @Suppress("UNCHECKED_CAST")
                    val idToken = FirebaseAuth.getInstance().currentUser!!.getIdToken(true) as Task<Any?>
                    idToken.addOnCompleteListener(
                        TokenCallback(
                            target as Activity?, lang as String?, extras as String?, callback as ErrorCallback?, 3
                        )
                    )
                } else {
                    errCb!!.onError(if (task.exception != null) task.exception!!.message else "null exception")
                }
            }
            2 -> {
                val language = lang as String?
                val extrasText = extras as String?
                val errCb = callback as ErrorCallback?
                if (task.isSuccessful) {
                    // In Android's org.json, putting a null token removes the key, so a null token
                    // sends a body without "authToken".
                    val authToken = (task.result as GetTokenResult).token
                    val builder = OkHttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    builder.connectTimeout(ApiClient.TIMEOUT_SECONDS, unit)
                    builder.writeTimeout(ApiClient.TIMEOUT_SECONDS, unit)
                    builder.readTimeout(ApiClient.TIMEOUT_SECONDS, unit)
                    val client = builder.build()
                    val jsonMediaType = "application/json; charset=utf-8".toMediaType()
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("authToken", authToken)
                        jsonObject.put("lang", language)
                        // This body has no "server" key, so serverIndex plays no part in this
                        // request.
                        jsonObject.put("extras", extrasText)
                    } catch (e: JSONException) {
                        errCb!!.onError("Erro ao criar JSON")
                        return
                    }
                    val body = jsonObject.toString().toRequestBody(jsonMediaType)
                    // As in ApiClient, a null ServerSetting.ai result falls back to the decoded
                    // literal.
                    val request = Request.Builder()
                        .url(ServerSetting.ai("rateResume") ?:
                            String(
                                Base64.decode(
                                    "aHR0cHM6Ly9zbmFwYWktYmIzZjc5ZDU2OGJmLmhlcm9rdWFwcC5jb20vcmF0ZVJlc3VtZQ==",
                                    0
                                ),
                                StandardCharsets.UTF_8
                            )
                        )
                        .method("POST", body)
                        .build()
                    // The reply is handled by CallbackHolder, which receives the error callback
                    // and the activity.
                    client.newCall(request).enqueue(
                        CallbackHolder(3, callback as ErrorCallback?, target as Activity?)
                    )
                } else {
                    errCb!!.onError(if (task.exception != null) task.exception!!.message else "null exception")
                }
            }
            else -> {
                // Reached for mode 3 and for any mode outside 0 to 2.
                val errCb = callback as ErrorCallback?
                if (task.isSuccessful) {
                    // task.result is Any; cast required before use
                    val authToken = (task.result as GetTokenResult).token
                    ApiClient.postRequest(
                        target as Activity?, authToken, lang as String?, extras as String?, callback as ErrorCallback?
                    )
                } else {
                    errCb!!.onError(if (task.exception != null) task.exception!!.message else "null exception")
                }
            }
        }
    }
}
