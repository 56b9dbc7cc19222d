/*
 * Builds BookingDetails2 from a JSON object. Empty strings in the text fields become null, and the
 * payment and cancellation parts are handed to their own parsers. A JsonError anywhere in the
 * build is logged and turned into a null result instead of being thrown.
 */
package app.booking.details

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError
import legal.policy.parseOptional

fun JsonValue.parseBookingDetails(): BookingDetails2? {
    // A JSON null means there are no details at all.
    if (isNull()) return null

    return try {
        BookingDetails2(
            isBindingInquiry = getChild("isBindingInquiry").booleanOr(),
            terms = getChild("termsDesc").stringOrNull().let { if (it.isNullOrEmpty()) null else it },
            paymentDetails = parseOptional(
                linkKey = "paymentDetailsUrl",
                htmlKey = "paymentDetails"
            ),
            cancellation = parseCancellation(),
            bindingInquirySnippet = getChild("bindingInquirySnippet").stringOrNull().let { if (it.isNullOrEmpty()) null else it }
        )
    } catch (e: JsonError) {
        Logger.logError(LogLevel.ERROR, e)
        null
    }
}
