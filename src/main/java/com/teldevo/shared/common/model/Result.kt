/*
 * Base for results that expose an error code, message, label and flag, with text forms for logs.
 */
package com.teldevo.shared.common.model

abstract class Result {
    abstract val errorCode: String?
    abstract val errorMessage: String?
    abstract val errorLabel: String?
    abstract val hasErrors: Boolean

    /**
     * Nulls become empty text or a dash: null label, null code and message "timeout" give " (-):
     * timeout".
     */
    val errorMessageWithContext: String
        get() = "${errorLabel ?: ""} (${errorCode ?: "-"}): ${errorMessage ?: ""}"

    override fun toString(): String {
        with(this) {
            return "Result { " +
                    "hasErrors = $hasErrors, " +
                    "errorCode = '$errorCode', " +
                    "errorLabel = '$errorLabel', " +
                    "errorMessage = '$errorMessage' }"
        }
    }
}
