package com.teldevo.feature.rewards.vouchers

import androidx.compose.runtime.Composable
import app.ui.layout.AnimatedItemScope

internal class VouchersEmptyStateItem(
    private val onEvent: (VouchersViewModel.Event) -> Unit,
) {

    /**
     * Sends InviteFriends, the same event as the top bar invite-friends action.
     */
    @Composable
    fun AnimatedItemScope.renderEmptyState() {
        NoVouchersCard {
            onEvent(VouchersViewModel.Event.InviteFriends)
        }
    }
}
