package app.remote

import android.content.Context
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * OkHttp callback of ApiClient.postTypedRequest. It keeps every argument of the request so that a
 * failed attempt (network error or an HTTP error status) is sent again to the next server
 * (ApiClient.serverIndex + 1) until ApiClient.SERVER_ATTEMPTS attempts were made; then the last
 * error goes to callback.onError. A successful answer's body text goes to callback.onSuccess.
 */
class TypedRequestCallback(
    @JvmField val context: Context?,
    @JvmField val authToken: String?,
    @JvmField val type: String?,
    @JvmField val language: String?,
    @JvmField val extras: String?,
    @JvmField val callback: ErrorCallback?
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        retryOrFail(e.message ?: e.toString())
    }

    override fun onResponse(call: Call, response: Response) {
        val text = response.use { if (it.isSuccessful) it.body?.string() else null }
        if (text != null) {
            callback?.onSuccess(text)
        } else {
            retryOrFail("HTTP " + response.code)
        }
    }

    private fun retryOrFail(message: String) {
        if (ApiClient.serverIndex + 1 < ApiClient.SERVER_ATTEMPTS) {
            ApiClient.serverIndex++
            ApiClient.postTypedRequest(context, authToken, type, language, extras, callback)
        } else {
            callback?.onError(message)
        }
    }
}
