/*
 * Bundles the checkout view model state with the timeline price state as one value for the
 * checkout screen.
 */
package com.teldevo.feature.checkout

import app.booking.summary.HtgTimelinePriceState

data class CheckoutScreenState(
    val checkoutViewModelState: CheckoutViewModel.State2,
    val htgTimelinePriceState: HtgTimelinePriceState
)
