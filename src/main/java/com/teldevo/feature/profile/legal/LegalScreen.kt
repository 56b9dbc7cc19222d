/*
 * Draws the legal list as a scrolling column under a top bar whose elevation and scroll behaviour
 * follow the list's scroll position. It only renders the given LegalScreenState and reports taps
 * upward, either as the tapped row's string id or as a back tap. The only state it keeps is the
 * remembered list scroll state.
 */
package com.teldevo.feature.profile.legal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import app.ui3.ButtonContent
import app.ui3.SizedSpacer
import app.ui3.rememberFractionHeight
import app.ui3.rememberIsScrollable
import app.ui3.rememberTopBarScrollBehavior
import app.ui3.topBarContent as HtgTopBarLayout
import com.teldevo.feature.profile.itemsWithDividers
import components.Text
import layout.HtgLazyColumn
import androidx.compose.ui.Modifier as LazyColumnModifier
import androidx.compose.ui.Modifier as ListItemModifier
import com.teldevo.R
import theme.HtgTheme
import theme.localizedString

@Composable
internal fun LegalScreen(
    state: LegalScreenState,
    onItemClicked: (String) -> Unit,
    onBackClicked: () -> Unit,
) {
    // One list state drives both the column's scrolling and the top bar's scroll behaviour, so the
    // bar reacts to how far this list has moved.
    val listState = rememberLazyListState()
    val topBarState = rememberTopBarScrollBehavior(listState.rememberIsScrollable())

    HtgTopBarLayout(
        elevation = topBarState.rememberFractionHeight(),
        title = localizedString(R.string.app_profile_legal_title),
        scrollBehavior = topBarState,
        navigationButton = ButtonContent.rememberPrimaryButton(onBackClicked),
    ) {
        // The navigation bar insets become content padding, so the last row can scroll clear of
        // the bar instead of ending underneath it.
        val contentPadding = WindowInsets.navigationBars.asPaddingValues()
        HtgLazyColumn(
            modifier = with(LazyColumnModifier) {
                // The same insets are marked consumed so inset-aware content inside the column
                // does not pad for them a second time.
                fillMaxSize().consumeWindowInsets(WindowInsets.navigationBars)
            },
            contentPadding = contentPadding,
            state = listState,
        ) {
            // A fixed spacer with its own key and content type comes before the rows, giving the
            // first row a medium gap below the top bar.
            item(key = "TopSpacer", contentType = "TopSpacer", content = { SizedSpacer(height = HtgTheme.spacing.medium) })
            // Rows are keyed by their id, which must be unique in the list; the formatter uses
            // enum names, so each item gets a distinct key.
            itemsWithDividers(
                items = state.items,
                key = { it.id },
                contentType = { "Item" },
            ) { item ->
                ListItem(
                    headlineContent = { Text(item.title) },
                    modifier = with(ListItemModifier) {
                        // clickable comes before padding, so the tap area covers the full row
                        // width, including the horizontal padding.
                        fillMaxWidth().clickable { onItemClicked(item.id) }.padding(horizontal = HtgTheme.spacing.medium)
                    },
                )
            }
        }
    }
}
