package com.teldevo.feature.rewards.vouchers

import kotlinx.collections.immutable.ImmutableList
import app.rewards.compose.VoucherCardState

/**
 * Sealed class representing the possible states of the voucher screen.
 */
sealed class VoucherScreenState {

    /**
     * State representing the loading screen.
     */
    data object Loading : VoucherScreenState()

    /**
     * State representing the data screen.
     *
     * @property vouchers The list of vouchers to display.
     */
    data class Data(
        val vouchers: ImmutableList<VoucherCardState>,
        val searchVisible: Boolean,
        val isNoEligibleBookingsOpen: Boolean,
    ) : VoucherScreenState()
}
