package com.teldevo.feature.checkout

import app.checkout.Checkout
import app.checkout.form.CheckoutFormFieldPaymentOption
import app.checkout.form.FormFieldName
import app.checkout.form.getActivePaymentOption
import app.checkout.form.isComplete
import app.checkout.form.isCompleteExcluding
import checkoutform.isSubmittable
import app.checkout3.beforeDoubleUnderscore
import app.checkout3.formatContactInfo
import app.checkout3.formatDateRange
import app.checkout3.formatFullAddress
import app.checkout3.formatOccupancy
import app.format.DateFormatters
import app.mapping.collectDetails
import app.mapping.extractSummary
import app.mapping.toOfferPriceInfo
import searchoffer.extractOffers

/**
 * Builds the checkout view model state from a Checkout. Missing offer data falls back to empty
 * strings, empty lists, null or false.
 */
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
        // An offer is available only when it has a search offer and its price details report
        // available. It is booked out only when price details say unavailable, so an offer with no
        // price details is neither.
        val offerCheckout = CheckoutViewModel.CheckoutOffer(
            id = offer.id,
            title = offer.searchOffer?.title?.general ?: "",
            remark = offer.guests?.let { it.formatOccupancy() } ?: "",
            dateRemark = offer.searchOffer?.prices?.current?.formatDateRange(
                appDateFormatters.timeFormatter
            ) ?: "",
            images = offer.searchOffer?.let { extractOffers(it) }
                ?: listOf(),
            termsUrl = offer.bookingDetails?.terms,
            jmTerms = offer.jmTerms?.content,
            isAvailable = offer.searchOffer != null && offer.priceDetails?.isAvailable == true,
            isBookedOut = offer.priceDetails?.isAvailable == false
        )
        // Personal details are judged complete without the payment field, so they can be complete
        // before a payment option is chosen.
        val personalDetails = CheckoutViewModel.PersonalDetails(
            contactInfo = checkout.form.formatContactInfo(),
            fullAddress = checkout.form.formatFullAddress(),
            isEnabled = offerCheckout.isAvailable,
            isComplete = checkout.form.isCompleteExcluding(
                setOf(FormFieldName.PAYMENT)
            )
        )
        val isFormComplete = checkout.form.isComplete(true)
        // Payment stays disabled until the offer is available and the personal details are valid.
        val isPaymentEnabled = offerCheckout.isAvailable && personalDetails.isValid
        // Every option must be a CheckoutFormFieldPaymentOption, because the hard cast throws
        // otherwise. Collecting into a set keeps equal results of beforeDoubleUnderscore only
        // once.
        val paymentOptions =
            checkout.form.paymentField
                ?.options
                ?.map { (it as CheckoutFormFieldPaymentOption).beforeDoubleUnderscore() }
                ?.toSet()
                ?: setOf()
        // Safe cast: an active option of any other type yields null.
        val activeOption =
            checkout.form.paymentField
                ?.getActivePaymentOption() as? CheckoutFormFieldPaymentOption
        val payment = CheckoutViewModel.Payment(
            isEnabled = isPaymentEnabled,
            isComplete = isFormComplete,
            activeOption = activeOption,
            options = paymentOptions
        )
        val isEnabled = offerCheckout.isAvailable &&
            isSubmittable(checkout.form)

        val bookingDetails = CheckoutViewModel.BookingDetails2(
            isBindingInquiry = offer.bookingDetails?.isBindingInquiry ?: false,
            bindingInquirySnippet = offer.bookingDetails?.bindingInquirySnippet
        )

        // Fields not set here keep their value from currentState. isDataReloading is always reset
        // to false once a checkout is mapped.
        return currentState.copy(
            offer = offerCheckout,
            personalDetails = personalDetails,
            payment = payment,
            isEnabled = isEnabled,
            offerPriceInfo = offer.priceDetails?.let {
                toOfferPriceInfo(it, offerCheckout.id)
            },
            isConfirmationEnabled = offer.searchOffer?.isConfirmationModalEnabled ?: false,
            salesArgument = offer.salesArguments.firstOrNull(),
            paymentTimeline = offer.priceDetails?.let { extractSummary(it) } ?: listOf(),
            deposits = offer.priceDetails?.let { collectDetails(it) } ?: listOf(),
            bookingDetails = bookingDetails,
            isDataReloading = false,
        )
    }
}
