/*
 * Sends AI text requests as JSON POSTs over OkHttp and hands each asynchronous reply to a callback
 * object. Anonymous Firebase sign-in resets the shared serverIndex, and its SignInCallback
 * listener carries on from there. The two post methods each build their own client with 60-second
 * timeouts. Each puts the auth token, language, extras and the current serverIndex into the body,
 * then enqueues the call. The URL comes from ServerSetting.ai for the endpoint name, or from an
 * encoded fallback when that returns null. A JSON error is reported through onError and no request
 * is sent.
 */
package app.remote

import android.app.Activity
import android.content.Context
import android.util.Base64
import app.callbacks.RequestCallback
import com.google.firebase.auth.FirebaseAuth
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

object ApiClient {

    // Sent as "server" with each request; reset on a new sign-in
    @JvmField
    var serverIndex: Int = 0

    // How many servers (serverIndex 0, 1, ...) a request is tried on before its error is reported
    const val SERVER_ATTEMPTS = 3

    // Connect, write and read timeout of every AI request
    const val TIMEOUT_SECONDS = 60L

    @JvmStatic
    fun startAnonymousSignIn(activity: Activity, type: String?, language: String?, extras: String?, callback: ErrorCallback?) {
        // Resetting before sign-in means the chain this starts sends server 0 on its first
        // request.
        serverIndex = 0
        // Because the listener is registered with the activity, Firebase removes it if that
        // activity stops before sign-in completes.
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(activity, SignInCallback(activity, type, language, extras, callback, 0))
    }

    @JvmStatic
    fun postTypedRequest(activity: Context?, authToken: String?, type: String?, language: String?, extras: String?, callback: ErrorCallback?) {
        println("TENTANDO POS = $serverIndex")
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(TIMEOUT_SECONDS, unit)
        builder.writeTimeout(TIMEOUT_SECONDS, unit)
        builder.readTimeout(TIMEOUT_SECONDS, unit)
        // A new client is built per call, so requests share no connection pool or dispatcher.
        val client = builder.build()
        val JSON = "application/json; charset=utf-8".toMediaType()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("authToken", authToken)
            jsonObject.put("type", type)
            jsonObject.put("lang", language)
            // The index is read when the body is built, so any change to serverIndex made before
            // the next call is what that request sends.
            jsonObject.put("server", serverIndex)
            jsonObject.put("extras", extras)
        } catch (e: JSONException) {
            // A null callback makes this throw a NullPointerException instead of reporting the
            // error.
            callback!!.onError("Erro ao criar JSON")
            return
        }

        val body = jsonObject.toString().toRequestBody(JSON)
        // A non-null ServerSetting.ai value wins. Otherwise the literal is Base64-decoded with
        // default flags and read as UTF-8.
        val request = Request.Builder()
            .url(ServerSetting.ai("generateText") ?:
                String(
                    Base64.decode("aHR0cHM6Ly9zbmFwYWktYmIzZjc5ZDU2OGJmLmhlcm9rdWFwcC5jb20vZ2VuZXJhdGVUZXh0", 0),
                    StandardCharsets.UTF_8
                )
            )
            .method("POST", body)
            .build()

        // enqueue returns at once. The reply runs on an OkHttp thread, and TypedRequestCallback
        // receives every argument of this call.
        client.newCall(request).enqueue(TypedRequestCallback(activity, authToken, type, language, extras, callback))
    }

    @JvmStatic
    fun postRequest(activity: Context?, authToken: String?, language: String?, extras: String?, e: ErrorCallback?) {
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(TIMEOUT_SECONDS, unit)
        builder.writeTimeout(TIMEOUT_SECONDS, unit)
        builder.readTimeout(TIMEOUT_SECONDS, unit)
        val client = builder.build()
        val JSON = "application/json; charset=utf-8".toMediaType()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("authToken", authToken)
            // Unlike the typed body, this one has no "type" key.
            jsonObject.put("server", serverIndex)
            jsonObject.put("lang", language)
            jsonObject.put("extras", extras)
        } catch (ex: JSONException) {
            e!!.onError("Erro ao criar JSON")
            return
        }

        val body = jsonObject.toString().toRequestBody(JSON)
        val request = Request.Builder()
            .url(ServerSetting.ai("generateLetter") ?:
                String(
                    Base64.decode("aHR0cHM6Ly9zbmFwYWktYmIzZjc5ZDU2OGJmLmhlcm9rdWFwcC5jb20vZ2VuZXJhdGVMZXR0ZXI=", 0),
                    StandardCharsets.UTF_8
                )
            )
            .method("POST", body)
            .build()

        // The reply goes to RequestCallback with the same arguments, and the error callback is
        // named e here.
        client.newCall(request).enqueue(RequestCallback(activity, authToken, language, extras, e))
    }
}
