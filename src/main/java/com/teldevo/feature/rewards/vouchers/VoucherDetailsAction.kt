package com.teldevo.feature.rewards.vouchers

import app.rewards.compose.VoucherCardState

/**
 * Sends OnTermsClick carrying only the voucher's code. As a class it can be remembered per
 * voucher.
 */
internal class VoucherDetailsAction(
    private val onEvent: (VouchersViewModel.Event) -> Unit,
    private val voucher: VoucherCardState
): () -> Unit {

    override fun invoke() {
        onEvent(
            VouchersViewModel.Event.OnTermsClick(voucher.code)
        )
    }
}
