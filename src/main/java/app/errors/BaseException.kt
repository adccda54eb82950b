package app.errors

/**
 * Base of the app's data-format errors (a value that cannot be read or written in the expected
 * shape); like kotlinx.serialization's SerializationException it is an IllegalArgumentException.
 */
open class BaseException(message: String?, cause: Throwable?) : IllegalArgumentException(message, cause)
