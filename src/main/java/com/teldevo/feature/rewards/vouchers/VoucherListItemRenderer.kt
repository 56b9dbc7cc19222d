/*
 * Renders one voucher row: the card with three remembered actions, placed between spacers drawn
 * inside a LazyDividerInfo scope. A leading spacer appears only at index 0 when
 * options.beforeFirst is set; rows are read from vouchers, while the neighbour check uses items.
 */
package com.teldevo.feature.rewards.vouchers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import components.Spacer
import app.ui.layout.AnimatedItemScope
import app.ui.layout.LazyDividerInfo
import app.ui.layout.LazyListDividerOptions
import app.rewards.compose.VoucherCardState
import theme.HtgTheme

internal class VoucherListItemRenderer(
    private val vouchers: List<VoucherCardState>,
    private val options: LazyListDividerOptions,
    private val items: List<VoucherCardState>,
    private val onEvent: (VouchersViewModel.Event) -> Unit,
) {

    @Composable
    fun AnimatedItemScope.renderListItem(index: Int) {
        val voucherState = vouchers[index]
        if (options.beforeFirst && index == 0) {
            with(LazyDividerInfo(next = voucherState, options = options)) {
                Spacer(size = HtgTheme.spacing.medium)
            }
        }
        // Keyed on onEvent and the voucher, so these action objects are rebuilt only when either
        // one changes.
        val onSelected = remember(onEvent, voucherState) { VoucherSelectedAction(onEvent, voucherState) }
        val details = remember(onEvent, voucherState) { VoucherDetailsAction(onEvent, voucherState) }
        val redeem = remember(onEvent, voucherState) { VoucherRedeemAction(onEvent, voucherState) }
        voucherState.RenderVoucherComposable(
            onSelected = onSelected,
            details = details,
            redeem = redeem
        )
        // With 3 vouchers, indexes 0 and 1 take this branch, with next set to items[1] and
        // items[2]; index 2 falls through to the afterLast check.
        if (index < items.size - 1) {
            with(LazyDividerInfo(voucherState, items.getOrNull(index + 1), options)) {
                Spacer(size = HtgTheme.spacing.medium)
            }
        } else if (options.afterLast) {
            with(LazyDividerInfo(voucherState, options = options)) {
                Spacer(size = HtgTheme.spacing.medium)
            }
        }
    }
}
