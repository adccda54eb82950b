package app.callbacks

import android.content.Context
import app.remote.ApiClient
import app.remote.ErrorCallback
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * OkHttp callback of ApiClient.postRequest (the cover-letter request). Like TypedRequestCallback:
 * a failed attempt is sent again to the next server (ApiClient.serverIndex + 1) until
 * ApiClient.SERVER_ATTEMPTS attempts were made, then the error goes to callback.onError; a
 * successful answer's body text goes to callback.onSuccess.
 */
class RequestCallback(
    @JvmField val context: Context?,
    @JvmField val authToken: String?,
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
            ApiClient.postRequest(context, authToken, language, extras, callback)
        } else {
            callback?.onError(message)
        }
    }
}
