/*
 * Defines two fixed error codes as shared instances of a named identifier type.
 */
package app.errors3

import app.sdk.NamedIdentifier

class ErrorCode(value: String) : NamedIdentifier(value) {
    companion object {
        val apiResponse = ErrorCode("api_response")
        val freeTextFilterInvalid = ErrorCode("free_text_filter_invalid")
    }
}
