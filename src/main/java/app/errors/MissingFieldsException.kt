/*
 * Exception that exposes, as a plain Java field, the list of missing fields it receives.
 */
package app.errors

class MissingFieldsException(missingFields: ArrayList<Any>,
                             message: String?,
                             cause: MissingFieldsException?
) : BaseException(message, cause) {
    @JvmField
    val missingFields: List<Any> = missingFields
}
