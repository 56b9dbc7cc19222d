package com.teldevo.feature.rewards.vouchers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.collections.DefaultCallbacks
import components.ButtonModifier
import app.ui3.ButtonStyle
import components.HtgButton
import components.HtgText
import components.Spacer
import components.TextModifier
import components.TopBarAction
import components.TopBarNavigation
import components.lazyListTopBarElevation
import components.rememberListScrollOffset
import components.rememberTopBarCollapseState
import components.show
import components.topBarActionItem
import drawables.iconResource
import iconset.inviteFriends
import images.iconSource
import layout.BoxModifier
import layout.HtgBox
import layout.HtgColumn
import layout.HtgLazyColumn
import layout.HtgModifier
import layout.dividerArrangement
import layout.lazyListDividerOptions
import rewards.SelectMenu
import com.teldevo.R
import theme.HtgTheme
import theme.stringResource
import topbar.CompositionTopBarLayout

/**
 * Shows the search prompt and search button only for Data with showSearchPrompt set. The FAQ text
 * button is always shown, even while loading.
 */
@Composable
internal fun renderContent(
    state: VoucherScreenState,
    eventCallback: (VouchersViewModel.Event) -> Unit
) {
    HtgColumn(HtgModifier.fillMaxWidth()) {
        Spacer(size = HtgTheme.spacing.large)
        // The is-check must come first so the smart cast allows reading showSearchPrompt. Loading
        // skips the prompt.
        if (state is VoucherScreenState.Data && state.showSearchPrompt) {
            HtgText(
                stringResource(R.string.app_rewards_list_complete_a_booking_to_redeem),
                TextModifier.fillMaxWidth(),
                HtgTheme.typography.body,
                TextAlign.Center
            )
            Spacer(size = HtgTheme.spacing.medium)
            HtgButton(
                { eventCallback(VouchersViewModel.Event.OnSearchNowClick) },
                stringResource(R.string.app_rewards_list_search_now_cta),
                ButtonModifier.fillMaxWidth()
            )
            Spacer(size = HtgTheme.spacing.medium)
        }
        HtgButton(
            { eventCallback(VouchersViewModel.Event.OpenRewardsFaq) },
            stringResource(R.string.app_rewards_list_faq_action),
            ButtonModifier.fillMaxWidth(),
            ButtonStyle.Text
        )
        Spacer(size = HtgTheme.spacing.large)
    }
}

@Composable
private fun VouchersLoading() {
    HtgBox(BoxModifier.padding(vertical = HtgTheme.spacing.large)) {
        CircularProgressIndicator()
    }
}

/**
 * eventCallback defaults to a no-op, so callers that only render the state can leave it out.
 */
@Composable
fun VouchersListScreen(
    state: VoucherScreenState,
    eventCallback: (VouchersViewModel.Event) -> Unit = {}
) {
    val listState = rememberLazyListState()
    // The menu's visibility and the show() call below use the same condition, so they stay in
    // step.
    SelectMenu(
        state is VoucherScreenState.Data && state.isNoEligibleBookingsOpen,
        { eventCallback(VouchersViewModel.Event.OnSearchNowClick) },
        { eventCallback(VouchersViewModel.Event.OpenRewardsFaq) }
    )
    if (state is VoucherScreenState.Data && state.isNoEligibleBookingsOpen) {
        show()
    }
    val topBarElevation = listState.lazyListTopBarElevation()
    val navigation = TopBarNavigation.back { eventCallback(VouchersViewModel.Event.Close) }
    // Elevation and collapse both read the same listState, so the top bar follows the list's own
    // scroll.
    val collapseState = rememberTopBarCollapseState(rememberListScrollOffset(listState))
    CompositionTopBarLayout(
        stringResource(R.string.app_rewards_list_title),
        topBarElevation,
        navigation,
        collapseState,
        DefaultCallbacks(
            topBarActionItem(
                iconSource(iconResource(HtgTheme.icons.inviteFriends)),
                stringResource(R.string.app_rewards_list_invite_friends_action),
                TopBarAction.Visibility.Always,
                TopBarAction.DisplayMode.TextOnly
            ) {
                eventCallback(VouchersViewModel.Event.EnterCustomVoucher)
            }
        )
    ) {
        // While loading, only the description and spinner rows exist. They are laid out from the
        // top instead of using the divider arrangement.
        val verticalArrangement =
            if (state is VoucherScreenState.Loading) Arrangement.Top else dividerArrangement()
        HtgLazyColumn(
            HtgModifier.then(HtgModifier.padding(horizontal = HtgTheme.spacing.medium)).fillMaxSize(),
            listState,
            verticalArrangement = verticalArrangement
        ) {
            // The description row comes first in every state.
            item {
                with(VouchersDescriptionItem(eventCallback)) { renderDescription() }
            }
            when (state) {
                VoucherScreenState.Loading -> {
                    item { VouchersLoading() }
                }

                is VoucherScreenState.Data -> {
                    // With no vouchers, the empty-state row is added. The voucher rows then add
                    // nothing, and the FAQ and content rows still follow.
                    if (state.vouchers.isEmpty()) {
                        item {
                            with(VouchersEmptyStateItem(eventCallback)) { renderEmptyState() }
                        }
                    }
                    val vouchers = state.vouchers
                    val dividerOptions = lazyListDividerOptions()
                    // Keys are null, so rows are tracked by position. The index goes into the same
                    // vouchers list that the renderer reads.
                    items(vouchers.size, null, VoucherItemAccessor(vouchers, NullItemKeyFunction)) { index ->
                        with(VoucherListItemRenderer(vouchers, dividerOptions, vouchers, eventCallback)) {
                            renderListItem(index)
                        }
                    }
                    // Row order is description, vouchers, FAQ button, then the shared bottom
                    // content.
                    item {
                        with(VouchersFaqItem(eventCallback)) { renderActionButton() }
                    }
                    item {
                        with(VouchersListContentItem(state, eventCallback)) { renderListContent() }
                    }
                }
            }
        }
    }
}
