/*
 * Adapts renderContent to the AnimatedItemScope lambda so it can serve as the last item of the
 * Data list.
 */
package com.teldevo.feature.rewards.vouchers

import androidx.compose.runtime.Composable
import app.ui.layout.AnimatedItemScope

internal class VouchersListContentItem(
    private val state: VoucherScreenState,
    private val onEvent: (VouchersViewModel.Event) -> Unit,
) {
    @Composable
    fun AnimatedItemScope.renderListContent() {
        renderContent(state, onEvent)
    }
}
