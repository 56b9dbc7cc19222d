/*
 * Turns a loaded Checkout into the checkout view model's State2, deriving labels and the enabled
 * and valid flags from the offer and its form. mapCheckout builds the offer section first. Its
 * isAvailable flag then gates personal details, payment and the screen-wide enabled flag, and
 * personal-details validity also gates payment. The result is a copy of the caller's current
 * state, so fields not set here carry over unchanged.
 */
package com.teldevo.feature.checkout

import app.checkout.Checkout
import app.checkout.form.CheckoutFormFieldPaymentOption
import app.checkout.form.FormFieldName
import app.checkout.form.getActivePaymentOption
import app.checkout.form.isComplete
import app.checkout.form.isCompleteExcluding
import app.checkout3.beforeDoubleUnderscore
import app.checkout3.formatContactInfo
import app.checkout3.formatDateRange
import app.checkout3.formatFullAddress
import app.checkout3.formatOccupancy
import app.format.DateFormatters
import app.mapping.collectDetails
import app.mapping.extractSummary
import app.mapping.toOfferPriceInfo
import app.data2.ImageSet

class CheckoutStateMapper(
    private val appDateFormatters: DateFormatters
) {

    fun initialState() = CheckoutViewModel.State2()

    @Suppress("LongMethod")
    fun mapCheckout(
        currentState: CheckoutViewModel.State2,
        checkout: Checkout
    ): CheckoutViewModel.State2 {

        val offer = checkout.offer
        // Missing nested data becomes empty strings or empty lists rather than nulls. isAvailable
        // needs both offer content and a price marked available. isBookedOut is true only when a
        // price exists and is explicitly unavailable, so with no price both flags are false.
        val offerCheckout = CheckoutViewModel.Offer(
            id = offer.id,
            title = offer.offer?.title?.general ?: "",
            personsLabel = offer.guests?.let { it.formatOccupancy() } ?: "",
            dateLabel = offer.offer?.prices?.current?.formatDateRange(
                appDateFormatters.dateFormatter
            ) ?: "",
            images = offer.offer?.media?.filterIsInstance<ImageSet>()
                ?: listOf(),
            offerTerms = offer.booking?.terms,
            bookingAndPayTerms = offer.terms?.content,
            isAvailable = offer.offer != null && offer.price?.isAvailable == true,
            isBookedOut = offer.price?.isAvailable == false
        )
        val personalDetails = CheckoutViewModel.PersonalDetails(
            title = checkout.form.formatContactInfo(),
            description = checkout.form.formatFullAddress(),
            isEnabled = offerCheckout.isAvailable,
            isValid = checkout.form.isCompleteExcluding(
                setOf(FormFieldName.PAYMENT)
            )
        )
        // Payment validity uses isComplete(true), while the screen-wide isEnabled below uses
        // isComplete(false).
        val isFormComplete = checkout.form.isComplete(true)
        val isPaymentEnabled = offerCheckout.isAvailable && personalDetails.isValid
        // Each option is reduced with beforeDoubleUnderscore and collected into a set, so options
        // that reduce to the same value appear once. The hard cast throws if an option is not a
        // CheckoutFormFieldPaymentOption. With no payment type, the result is an empty set.
        val paymentOptions =
            checkout.form.paymentType
                ?.options
                ?.map { (it as CheckoutFormFieldPaymentOption).beforeDoubleUnderscore() }
                ?.toSet()
                ?: setOf()
        // Because this is a safe cast, an active option of another type leaves activeType null,
        // and so does a missing payment type.
        val activeOption =
            checkout.form.paymentType
                ?.getActivePaymentOption() as? CheckoutFormFieldPaymentOption
        val payment = CheckoutViewModel.Payment(
            isEnabled = isPaymentEnabled,
            isValid = isFormComplete,
            activeType = activeOption,
            allPaymentsIcons = paymentOptions
        )
        val isEnabled = offerCheckout.isAvailable &&
            checkout.form.isComplete(false)

        val bookingDetails = CheckoutViewModel.BookingDetails(
            isBindingInquiry = offer.booking?.isBindingInquiry ?: false,
            bindingInquirySnippet = offer.booking?.bindingInquirySnippet
        )

        return currentState.copy(
            offer = offerCheckout,
            personalDetails = personalDetails,
            payment = payment,
            isEnabled = isEnabled,
            offerPriceInfo = offer.price?.let {
                it.toOfferPriceInfo(offerCheckout.id)
            },
            isConfirmationEnabled = offer.offer?.isConfirmationModalEnabled ?: false,
            salesArgument = offer.salesArguments.firstOrNull(),
            paymentTimeline = offer.price?.let { extractSummary(it).filterNotNull() } ?: listOf(),
            deposits = offer.price?.let { collectDetails(it) } ?: listOf(),
            bookingDetails = bookingDetails,
            isDataReloading = false,
        )
    }
}
