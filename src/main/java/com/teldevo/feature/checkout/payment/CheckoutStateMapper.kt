/*
 * Builds the payment screen's State and refreshes it from checkout data. createInitialState fills
 * only url from the launcher args and baseUrl from settings. updateState is then applied to an
 * existing State and copies in two labels plus a user agent derived from a Checkout. Every other
 * field keeps its current value.
 */
package com.teldevo.feature.checkout.payment

import app.checkout.Checkout
import app.checkout.CheckoutOffer
import app.format.DateFormatters
import app.format.EnvironmentSettings
import app.di.EnvironmentProvider
import app.checkout.form.CheckoutForm
import app.checkout.form.getActiveOption
import app.checkout3.formatDateRange
import app.checkout3.formatOccupancy

class CheckoutStateMapper(
    private val sdkEnvironmentProvider: EnvironmentProvider,
    private val settings: EnvironmentSettings,
    private val appDateFormatters: DateFormatters
) {
    /**
     * The environment is resolved only on the first call that needs it, then cached for the life
     * of this mapper, so requireEnvironment runs then, not at construction.
     */
    private val merchantNameLazy = lazy {
        sdkEnvironmentProvider.requireEnvironment().state.userAgent.value
    }

    fun createInitialState(args: PaymentFragmentLauncher.Args): PaymentViewModel.State {
        return PaymentViewModel.State(
            url = args.urlString,
            baseUrl = settings.getBaseUrl(),
        )
    }

    /**
     * The user agent is null when the active payment option's value contains "paypal" in any case,
     * e.g. "PayPal Express". Something like "Card" gets the cached value.
     */
    fun updateState(currentState: PaymentViewModel.State, checkout: Checkout): PaymentViewModel.State {
        return currentState.copy(
            datesGuestsLabel = buildAddress(checkout.offer),
            priceLabel = getCountryCode(checkout.offer),
            userAgent = if (isPayPalPayment(checkout.form)) null else getMerchantName()
        )
    }

    /**
     * Missing parts become empty strings, so without guests the label ends with ", ".
     */
    private fun buildAddress(checkout: CheckoutOffer): String =
        "${checkout.offer?.prices?.current?.formatDateRange(appDateFormatters.dateFormatter) ?: ""}, " +
            "${checkout.guests?.formatOccupancy() ?: ""}"

    private fun getMerchantName(): String = merchantNameLazy.value

    /**
     * A null at any step in the chain yields false, so the non-null user agent is used.
     */
    private fun isPayPalPayment(form: CheckoutForm): Boolean =
        form.paymentType?.getActiveOption()?.value?.lowercase()?.contains("paypal") == true

    /**
     * An empty string results when any link in the price chain is null.
     */
    private fun getCountryCode(checkout: CheckoutOffer): String =
        checkout.price?.travelPrice?.price?.label ?: ""
}
