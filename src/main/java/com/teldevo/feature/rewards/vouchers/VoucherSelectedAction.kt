/*
 * Callback passed as the voucher card's onSelected; invoking it sends ContactSupport carrying only
 * the voucher's code.
 */
package com.teldevo.feature.rewards.vouchers

import app.rewards.compose.VoucherCardState

internal class VoucherSelectedAction(
    private val onEvent: (VouchersViewModel.Event) -> Unit,
    private val voucher: VoucherCardState
): () -> Unit {

    override fun invoke() {
        onEvent(
            VouchersViewModel.Event.ContactSupport(voucher.code)
        )
    }
}
