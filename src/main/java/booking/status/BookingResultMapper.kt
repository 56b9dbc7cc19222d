package booking.status

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.payment.parsePaymentDetails
import app.payment.parsePaymentGroups
import app.booking.details.parseBookingDetails
import app.pricing.parsePricesOrNull
import app.terms.parseTerms
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError

/**
 * Builds JmDetails from a details response. Only a success status yields prices.
 */
fun JsonValue.toBookingResult(): JmDetails {
    val paymentGroups = parsePaymentGroups(getChild("paymentGroups").arrayOr())
    // Status comes from priceDetails.errorType, as read by toDetailsStatus.
    val status = this.toDetailsStatus()

    // Prices are only parsed for a successful status; otherwise the status is logged as a warning
    val prices = when (status) {
        JmDetailsStatus.success ->
            parsePricesOrNull(getChild("priceDetails"))
        else -> run {
            logError(
                Logger,
                LogLevel.WARNING,
                SearchError(
                    errorCode = SearchErrorCode.jmDetailsPolling,
                    errorMessage = status.value
                )
            )
            null
        }
    }

    val bookingDetails = parseBookingDetails(getChild("bookingDetails"))
    val payments = parsePaymentDetails(
        getChild("paymentType"),
        paymentGroups
    )
    val terms = parseTerms(getChild("AGB"))
    // A missing completed flag counts as completed, so such a response ends polling instead of
    // retrying.
    val isCompleted: Boolean = getChild("completed").booleanOr(defaultValue = true)
    return JmDetails(
        price = prices,
        bookingDetails = bookingDetails,
        payments = payments,
        terms = terms,
        isCompleted = isCompleted
    )
}
