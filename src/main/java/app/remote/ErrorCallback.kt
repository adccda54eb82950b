package app.remote

/**
 * Receiver of one AI-server answer (ApiClient, TokenCallback and their OkHttp callbacks).
 * Both methods may be called on an OkHttp worker thread (answers, network errors) or on the main
 * thread (sign-in and token failures); implementations move to the UI thread themselves.
 */
interface ErrorCallback {

    /** The answer: the response body text of the server. */
    fun onSuccess(text: String)

    /** The request could not be made or answered; message says why (may be null). */
    fun onError(message: String?)
}
