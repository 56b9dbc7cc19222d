package com.teldevo.feature.profile.legal

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import components.HtgListItem
import components.HtgTopBarLayout
import components.ListItemStyle
import components.TopBarNavigation
import components.rememberHtgTopBarState
import components.rememberTopBarScrollBehavior
import components.scrollModifier
import layout.HtgLazyColumn
import layout.LazyColumnModifier
import layout.ListItemModifier
import layout.itemsWithDividers
import spacer.ListSpacers
import com.teldevo.R
import theme.HtgTheme
import theme.localizedString

@Composable
internal fun LegalScreen(
    state: LegalScreenState,
    onItemClicked: (String) -> Unit,
    onBackClicked: () -> Unit,
) {
    // The top bar's scroll behavior reads this list state, so it reacts to the list's scrolling.
    val topBarState = rememberHtgTopBarState(rememberTopBarScrollBehavior(rememberLazyListState()))

    HtgTopBarLayout(
        modifier = topBarState.scrollModifier(),
        title = localizedString(R.string.app_profile_legal_title),
        state = topBarState,
        navigation = TopBarNavigation.back(onBackClicked),
    ) {
        // Navigation bar insets become content padding, so the last item can scroll clear of the
        // bar without clipping the list itself.
        val contentPadding = WindowInsets.navigationBars.asPaddingValues()
        HtgLazyColumn(
            modifier = with(LazyColumnModifier) {
                // Insets already turned into padding here are marked consumed, so nested content
                // does not pad for them again.
                fillMaxSize().consumeWindowInsets(WindowInsets.navigationBars)
            },
            contentPadding = contentPadding,
        ) {
            // This fixed key cannot clash with item keys, which are ItemId names.
            item(key = "TopSpacer", contentType = "TopSpacer", content = ListSpacers.topSpacer)
            // Keys are ItemId names, which are unique, as lazy list keys must be.
            itemsWithDividers(
                items = state.items,
                key = { it.id },
                contentType = { "Item" },
            ) { item ->
                HtgListItem(
                    onClick = { onItemClicked(item.id) },
                    text = item.title,
                    style = ListItemStyle.Navigation,
                    modifier = with(ListItemModifier) {
                        fillMaxWidth().padding(horizontal = HtgTheme.spacing.horizontalPadding)
                    },
                )
            }
        }
    }
}
