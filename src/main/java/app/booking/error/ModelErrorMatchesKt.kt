/*
 * Returns true only when the error's category is the user identifier and, if a code is given, its
 * subcategory matches it.
 */
package app.booking.error

import com.teldevo.sdk.model.error.ModelError
import app.sdk.SdkIdentifier

fun SdkIdentifier.Companion.userCode(): SdkIdentifier = SdkIdentifier("user")

fun ModelError.matchesErrorCode(code: BookingErrorCode? = null): Boolean {
    return !(code != null && this.subcategory != code || this.category != SdkIdentifier.Companion.userCode())
}
