/*
 * Converts a booking JSON response into JmDetails. The status comes from the priceDetails error
 * type, and prices are parsed only when that status is success. Booking details, payment type,
 * terms from the AGB key and the completion flag are read from their own child keys.
 */
package booking.status

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.payment.parsePaymentDetails
import app.payment.parsePaymentGroups
import app.booking.details.parseBookingDetails
import app.pricing.PricesMapper
import app.terms.parseTerms
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError

fun JsonValue.toBookingResult(): JmDetails {
    // Payment groups are parsed first because the payment type parsing below takes them as input.
    val paymentGroups = getChild("paymentGroups").arrayOr().parsePaymentGroups()
    val status = this.toDetailsStatus()

    // Prices are only parsed for a successful status; otherwise the status is logged as a warning
    val prices = when (status) {
        JmDetailsStatus.success ->
            PricesMapper.parsePricesOrNull(getChild("priceDetails"))
        else -> run {
            Logger.logError(
                LogLevel.WARNING,
                SearchError(
                    subcategory = SearchErrorCode.jmDetailsPolling,
                    message = status.value
                )
            )
            null
        }
    }

    val bookingDetails = getChild("bookingDetails").parseBookingDetails()
    val payments = getChild("paymentType").parsePaymentDetails(
        paymentGroups
    )
    val terms = getChild("AGB").parseTerms()
    // Falls back to true, so a response without a usable completed flag counts as finished and
    // PollingAttempt stops polling on it.
    val isCompleted: Boolean = getChild("completed").booleanOr(orElse = true)
    return JmDetails(
        price = prices,
        booking = bookingDetails,
        payment = payments,
        terms = terms,
        completed = isCompleted
    )
}
