/*
 * Lists the status variants a voucher card can show; only Available and ReadyToRedeem carry price
 * tiers.
 */
package com.teldevo.feature.rewards.vouchers

import app.rewards.compose.BookingTier

/** Per-card status the formatter chooses from VM data. */
sealed class VoucherDisplayState {

    data class Available(val tiers: List<BookingTier>) : VoucherDisplayState()

    data class ReadyToRedeem(val tiers: List<BookingTier>) : VoucherDisplayState()

    data object Redeemed : VoucherDisplayState()

    data object Paid : VoucherDisplayState()

    data object BookingCanceled : VoucherDisplayState()

    data object Expired : VoucherDisplayState()

    /**
     * The only variant with a flag, saying whether a support request is loading.
     */
    data class PaymentFailed(val isCustomerSupportLoading: Boolean) : VoucherDisplayState()

}
