package app.booking.summary

import app.collections.ActionCallback

/**
 * Pairs a price state with deposit and payment callbacks and the active payment step.
 */
data class HtgTimelinePriceState(
    val htgPriceState: HtgPriceState,
    val deposits: ActionCallback,
    val payments: ActionCallback,
    val currentPaymentStepIndex: Int
)
