/*
 * Maps a list index to keyFunction's result for the voucher there; indexes outside the list throw.
 */
package com.teldevo.feature.rewards.vouchers

import app.rewards.compose.VoucherCardState

internal class VoucherItemAccessor(
    private val vouchers: List<VoucherCardState>,
    private val keyFunction: (VoucherCardState) -> Any?
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return keyFunction(vouchers[index])
    }
}
