package app.booking.summary

import kotlinx.collections.immutable.ImmutableList

/**
 * Pairs a price state with the deposit and payment items and the active payment step.
 */
data class HtgTimelinePriceState(
    val htgPriceState: HtgPriceState,
    val deposits: ImmutableList<PriceItem>,
    val payments: ImmutableList<PriceItem>,
    val currentPaymentStepIndex: Int
)
