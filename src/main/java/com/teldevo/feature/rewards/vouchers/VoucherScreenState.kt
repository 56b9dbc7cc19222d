package com.teldevo.feature.rewards.vouchers

import app.collections.ActionCallback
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
        val vouchers: ActionCallback<VoucherCardState>,
        val searchVisible: Boolean,
        val isNoEligibleBookingsOpen: Boolean,
    ) : VoucherScreenState()
}
