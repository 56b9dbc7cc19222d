/*
 * Builds the vouchers list screen from a VoucherScreenState and turns each user action into a
 * VouchersViewModel.Event passed to eventCallback. VouchersListScreen wraps a lazy column in a top
 * bar whose elevation and collapse follow the same LazyListState. The column always starts with
 * the description. It then shows a spinner while Loading; for Data it shows the empty-state card
 * when there are no vouchers, one row per voucher, an FAQ button and the renderContent footer.
 * Small helper classes that hold the callback draw each section, and the screen keeps no state of
 * its own beyond the scroll position.
 */
package com.teldevo.feature.rewards.vouchers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import kotlinx.collections.immutable.persistentListOf as DefaultCallbacks
import components.ButtonModifier
import app.ui3.ButtonStyle
import app.ui3.Button as HtgButton
import components.HtgText
import components.Spacer
import components.TextModifier
import app.ui3.TopBarActionItem as TopBarAction
import app.ui3.ButtonContent
import app.ui3.topBarElevation
import app.ui3.rememberIsScrollable
import app.ui3.rememberTopBarScrollBehavior
import app.ui3.topBarActionItem
import app.ui.material.IconDrawables
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import layout.BoxModifier
import layout.HtgBox
import layout.HtgColumn
import layout.HtgLazyColumn
import layout.HtgModifier
import app.settings.components.dividerArrangement
import app.ui.layout.LazyListDividerOptions
import app.rewards.compose.SelectMenu
import com.teldevo.R
import theme.HtgTheme
import theme.stringResource
import app.ui3.topBarContent

/**
 * Shows the search prompt and search button only for Data with searchVisible set. The FAQ text
 * button is always shown, even while loading.
 */
@Composable
internal fun renderContent(
    state: VoucherScreenState,
    eventCallback: (VouchersViewModel.Event) -> Unit
) {
    HtgColumn(HtgModifier.fillMaxWidth()) {
        Spacer(size = HtgTheme.spacing.large)
        // The is-check must come first so the smart cast allows reading searchVisible. Loading
        // skips the prompt.
        if (state is VoucherScreenState.Data && state.searchVisible) {
            HtgText(
                stringResource(R.string.app_rewards_list_complete_a_booking_to_redeem),
                TextModifier.fillMaxWidth(),
                HtgTheme.typography.body,
                textAlign = TextAlign.Center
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

/**
 * Spinner shown as the only row after the description while the state is Loading; the vertical
 * padding keeps it clear of the description text.
 */
@Composable
private fun VouchersLoading() {
    HtgBox(BoxModifier.padding(vertical = HtgTheme.spacing.large)) {
        CircularProgressIndicator()
    }
}

@Composable
fun VouchersListScreen(
    state: VoucherScreenState,
    eventCallback: (VouchersViewModel.Event) -> Unit = {}
) {
    // Shared by the top bar elevation, the scrollability check behind the collapse behaviour and
    // the lazy column, so all three follow one scroll position.
    val listState = rememberLazyListState()
    // The menu is shown while the state asks for it; dismissing it sends
    // CloseNoEligibleBookingsBottomSheet, which clears that flag.
    SelectMenu(
        state is VoucherScreenState.Data && state.isNoEligibleBookingsOpen,
        { eventCallback(VouchersViewModel.Event.CloseNoEligibleBookingsBottomSheet) },
        { eventCallback(VouchersViewModel.Event.OpenRewardsFaq) }
    )
    val topBarElevation = listState.topBarElevation()
    // Top bar navigation button; tapping it sends Close.
    val navigation = ButtonContent.rememberPrimaryButton { eventCallback(VouchersViewModel.Event.Close) }
    val collapseState = rememberTopBarScrollBehavior(listState.rememberIsScrollable())
    // The invite action is a one-element persistent list built through DefaultCallbacks, always
    // visible and shown as text only, and it sends InviteFriends.
    topBarContent(
        title = stringResource(R.string.app_rewards_list_title),
        elevation = topBarElevation,
        navigationButton = navigation,
        scrollBehavior = collapseState,
        actionItems = DefaultCallbacks(
            topBarActionItem(
                IconDrawables.of(R.drawable.ic_share),
                stringResource(R.string.app_rewards_list_invite_friends_action),
                TopBarAction.Visibility.Always,
                TopBarAction.ActionType.TextOnly
            ) {
                eventCallback(VouchersViewModel.Event.InviteFriends)
            }
        )
    ) {
        // Loading has a single spinner row, so it is packed at the top; Data rows use the divider
        // arrangement.
        val verticalArrangement =
            if (state is VoucherScreenState.Loading) Arrangement.Top else dividerArrangement()
        HtgLazyColumn(
            HtgModifier.then(HtgModifier.padding(horizontal = HtgTheme.spacing.medium)).fillMaxSize(),
            listState,
            verticalArrangement = verticalArrangement
        ) {
            // The description is the first item in every state.
            item {
                with(VouchersDescriptionItem(eventCallback)) { renderDescription() }
            }
            when (state) {
                VoucherScreenState.Loading -> {
                    item { VouchersLoading() }
                }

                is VoucherScreenState.Data -> {
                    // An empty list still gets the FAQ button and the renderContent footer below
                    // the empty-state card, because items(0, …) adds no rows but the later items
                    // are unconditional.
                    if (state.vouchers.isEmpty()) {
                        item {
                            with(VouchersEmptyStateItem(eventCallback)) { renderEmptyState() }
                        }
                    }
                    val vouchers = state.vouchers
                    val dividerOptions = LazyListDividerOptions()
                    // One row per voucher; the accessor returns null for every index through
                    // NullItemKeyFunction. The same vouchers list is passed both as the rows and
                    // as the neighbour list, so each divider checks the next voucher in the same
                    // list.
                    items(vouchers.size, null, VoucherItemAccessor(vouchers, NullItemKeyFunction)) { index ->
                        with(VoucherListItemRenderer(vouchers, dividerOptions, vouchers, eventCallback)) {
                            renderListItem(index)
                        }
                    }
                    item {
                        with(VouchersFaqItem(eventCallback)) { renderActionButton() }
                    }
                    item {
                        // Footer with the optional search prompt and the FAQ text button, drawn
                        // from the same Data state.
                        with(VouchersListContentItem(state, eventCallback)) { renderListContent() }
                    }
                }
            }
        }
    }
}
