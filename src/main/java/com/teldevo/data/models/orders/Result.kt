/*
 * Base for responses that carry error state; subclasses supply the fields. For label "Fail", code
 * null and message "x", errorMessageWithContext gives "Fail (-): x".
 */
package com.teldevo.data.models.orders

import android.os.Parcelable

abstract class Result : Parcelable {
    abstract val hasErrors: Boolean
    abstract val errorCode: String?
    abstract val errorLabel: String?
    abstract val errorMessage: String?

    val errorMessageWithContext: String
        get() = StringBuilder(errorLabel ?: "").append(" (").append(errorCode
                ?: "-").append("): ").append(errorMessage ?: "").toString()

    /**
     * Null fields print as 'null' inside the quotes.
     */
    override fun toString(): String {
        return "Result { hasErrors = $hasErrors, errorCode = '$errorCode', errorLabel = '$errorLabel', errorMessage = '$errorMessage' }"
    }
}
