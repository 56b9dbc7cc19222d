/*
 * Defines error codes as named identifiers. The companion shares instances for URL, format, value
 * and date-time failures.
 */
package app.data2

import app.sdk.NamedIdentifier

class ErrorCode(value: String) : NamedIdentifier(value) {

  companion object {

    private val installId = ErrorCode("install_id")

    val invalidUrl: ErrorCode = ErrorCode("invalid_url")
    val invalidFormat: ErrorCode = ErrorCode("invalid_format")
    val invalidValue: ErrorCode = ErrorCode("invalid_value")
    val invalidDateTime: ErrorCode = ErrorCode("invalid_date_time")

  }
}
