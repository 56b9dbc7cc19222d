/*
 * Pins the text helpers behind the checkout summary. Fixture builders make forms and prices that
 * hold only what each check reads. A form becomes a contact line and an address block that use
 * option labels, a price with an arrival and a duration becomes a date range, and a payment
 * option's value is cut before its double underscore.
 */
package app.checkout3

import app.checkout.form.CheckoutForm
import app.checkout.form.CheckoutFormField
import app.checkout.form.CheckoutFormFieldPaymentOption
import app.checkout.form.FormFieldName
import app.checkout.form.FormFieldOption
import app.checkout.form.FormFieldPlainOption
import app.data2.CalendarDate
import app.model.pricing.PriceMode
import app.query.SearchDetailsOfferPrice
import app.query.SearchDetailsOfferPriceValue
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The labels that CheckoutStateMapper shows on the native checkout's personal-details and offer cards. */
class CheckoutUtilsTest {
    /**
     * activeOptionIndex is the position of the option whose value matches, or null when nothing
     * matches or there are no options. For example, "mr" in [mr, ms] gives 0 and "NO" in [DE, NO]
     * gives 1.
     */
    private fun field(name: FormFieldName, value: String?, options: List<FormFieldOption> = emptyList()) =
        CheckoutFormField(
            fieldName = name, isRequired = false, validationRule = null, options = options,
            activeOptionIndex = options.indexOfFirst { it.value == value }.takeIf { it >= 0 },
            label = null, value = value,
        )

    /**
     * Zip is null and the state holds "ignored". The address asserts below show that neither
     * appears in the output.
     */
    private fun form(email: CheckoutFormField?, phone: CheckoutFormField?) = CheckoutForm(
        salutation = field(FormFieldName.SALUTATION, "mr", listOf(FormFieldPlainOption("mr", "Mr."), FormFieldPlainOption("ms", "Ms."))),
        firstName = field(FormFieldName.FIRST_NAME, "Ann"),
        lastName = field(FormFieldName.LAST_NAME, "Berg"),
        email = email,
        phone = phone,
        address = field(FormFieldName.ADDRESS, "Main St 1"),
        zip = null,
        city = field(FormFieldName.CITY, "Oslo"),
        state = field(FormFieldName.STATE, "ignored"),
        country = field(FormFieldName.COUNTRY, "NO", listOf(FormFieldPlainOption("DE", "Germany"), FormFieldPlainOption("NO", "Norway"))),
        agb = null, paymentType = null, insurance = null,
    )

    private fun price(arrival: CalendarDate?, duration: Long?): SearchDetailsOfferPrice {
        // The price values are fixed; only the arrival and the duration vary between cases.
        val value = SearchDetailsOfferPriceValue(100.0, "EUR", 1, 100.0)
        return SearchDetailsOfferPrice(PriceMode.TOTAL_PRICE, value, value, arrival, duration, null, true, false, false)
    }

    @Test
    fun contactAndAddressUseOptionLabelsAndSkipMissingFields() {
        val full = form(field(FormFieldName.EMAIL, "ann@example.com"), field(FormFieldName.PHONE, "+47 123"))

        // The salutation appears by its label, "Mr.", not by its value, "mr".
        assertEquals("Mr. Ann Berg", full.formatContactInfo())
        // The country appears by its label, Norway. The null zip is skipped, and the state does
        // not appear.
        assertEquals("ann@example.com\n+47 123\nMain St 1, Oslo, Norway", full.formatFullAddress())
        // Without email and phone the contact block is empty but its newline stays.
        assertEquals("\nMain St 1, Oslo, Norway", form(null, null).formatFullAddress())
    }

    @Test
    fun dateRangeEndsDurationDaysAfterArrivalAndIsEmptyWithoutDates() {
        val iso = DateTimeFormatter.ISO_LOCAL_DATE

        // 7 days after 28 December 2026 is 4 January 2027, so the range crosses a year boundary.
        assertEquals("2026-12-28 - 2027-01-04", price(CalendarDate(2026, 12, 28), 7).formatDateRange(iso))
        // A missing duration or a missing arrival each give an empty string.
        assertEquals("", price(CalendarDate(2026, 12, 28), null).formatDateRange(iso))
        assertEquals("", price(null, 7).formatDateRange(iso))
    }

    @Test
    fun paymentOptionValueIsCutAtDoubleUnderscore() {
        fun option(value: String) = CheckoutFormFieldPaymentOption(value, value, null, true, emptyList(), null, null)

        assertEquals("creditCard", option("creditCard__visa").beforeDoubleUnderscore())
        // A value with no double underscore comes back whole.
        assertEquals("paypal", option("paypal").beforeDoubleUnderscore())
    }
}
