/*
 * Extension helpers for checkout screens. They format offer dates, form fields and guest counts
 * into display text, and they call checkout SDK operations while logging ModelError instead of
 * propagating it. The form formatters all go through joinNonNull, which drops null fields and uses
 * a field's selected option label before its raw value.
 */
package app.checkout3

import app.checkout.Checkout
import app.checkout.CheckoutApi
import app.checkout.CheckoutChange
import app.checkout.form.CheckoutForm
import app.checkout.form.CheckoutFormField
import app.checkout.form.CheckoutFormFieldPaymentOption
import app.checkout.form.getActiveOption
import app.data2.AnalyticsContext
import app.query.SearchDetailsOfferPrice
import com.teldevo.feature.checkout.CheckoutErrorCategory
import com.teldevo.sdk.model.error.ModelError
import guests.Guests2
import guests.getActiveOption
import app.errors2.HtgErrorUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Returns an empty string when arrival or duration is missing. Otherwise the end date is the
 * arrival plus duration days, e.g. an arrival on day 10 with duration 3 ends on day 13. LocalDate
 * carries the count into the next month when needed.
 */
fun SearchDetailsOfferPrice.formatDateRange(formatter: DateTimeFormatter): String {
    val arrival = arrival ?: return ""
    val duration = duration ?: return ""
    val startDate = LocalDate.of(arrival.year, arrival.month, arrival.day)
    val endDate = startDate.plusDays(duration.toLong())
    return "${formatter.format(startDate)} - ${formatter.format(endDate)}"
}

fun CheckoutForm.formatAddressLines(): String {
    return listOf(address, zip, city, country).joinNonNull(", ")
}

fun CheckoutForm.formatFullAddress(): String {
    // The newline before the address is always added, so empty contact fields still leave a
    // leading line break.
    return listOf(email, phone).joinNonNull("\n") + "\n" + formatAddressLines()
}

fun CheckoutForm.formatContactInfo(): String {
    return listOf(salutation, firstName, lastName).joinNonNull(" ")
}

fun Guests2.formatOccupancy(): String? {
    val info = mutableListOf<String?>()
    // Adults are always listed, while children and pets are listed only when their selected value
    // is above zero. For example, 2 adults, 0 children and 1 pet yields the adults label and the
    // pets label.
    info.add(getActiveOption(adults).label)
    if ((children?.activeOptionValue ?: 0) > 0) {
        // If children has no active option, an empty label is added, which leaves an empty entry
        // between the commas.
        info.add(children?.let(::getActiveOption)?.label.orEmpty())
    }
    if ((pets?.activeOptionValue ?: 0) > 0) {
        info.add(pets?.let(::getActiveOption)?.label.orEmpty())
    }
    return info.takeIf { it.size > 0 }?.joinToString(", ")
}

// Uses the selected option's label, falling back to the field's raw value
fun List<CheckoutFormField?>.joinNonNull(separator: CharSequence): String {
    // A field whose label and value are both null is dropped by mapNotNull.
    return mapNotNull { field ->
        field?.let { it.getActiveOption()?.label ?: it.value }
    }
        .joinToString(separator)
}

/**
 * Keeps everything before the first "__", or the whole value when "__" does not occur.
 */
fun CheckoutFormFieldPaymentOption.beforeDoubleUnderscore(): String =
    value.substringBefore("__")

/**
 * Only ModelError is caught and logged under the SDK category, so other exceptions from process
 * still propagate. After a ModelError, the caller gets no signal that the change failed.
 */
suspend fun CheckoutApi.sendAndReport(change: CheckoutChange) {
    try {
        process(change)
    } catch (e: ModelError) {
        HtgErrorUtils.logThrowableWithDefaults(e, CheckoutErrorCategory.sdk)
    }
}

/**
 * Returns the request built from the checkout, or null after logging when building it throws
 * ModelError.
 */
fun Checkout.getOrderOrReport(): AnalyticsContext? {
    try {
        return toRequest()
    } catch (e: ModelError) {
        HtgErrorUtils.logThrowableWithDefaults(e, CheckoutErrorCategory.sdk)
        return null
    }
}
