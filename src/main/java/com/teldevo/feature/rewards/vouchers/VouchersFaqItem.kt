package com.teldevo.feature.rewards.vouchers

import androidx.compose.runtime.Composable
import components.Spacer
import app.ui.layout.AnimatedItemScope
import theme.HtgTheme

internal class VouchersFaqItem(
    private val onEvent: (VouchersViewModel.Event) -> Unit,
) {

    /**
     * Sends OpenRewardsFaq, the event used by the other FAQ buttons on this screen.
     */
    @Composable
    fun AnimatedItemScope.renderActionButton() {
        Spacer(size = HtgTheme.spacing.medium)
        renderFaqButton {
            onEvent(VouchersViewModel.Event.OpenRewardsFaq)
        }
    }
}
