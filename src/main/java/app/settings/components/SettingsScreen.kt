/*
 * Renders settings screens in Compose. SettingsScreen builds a list of selectable rows inside
 * SettingsTopBar, which hosts a lazy divider column under a top bar. The top bar either collapses
 * with scrolling or stays pinned. The list is padded for navigation bar and keyboard insets.
 * addTopSpacer places a fixed-height spacer item at the start of such a list.
 */
package app.settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import components.HtgDivider as AppDivider
import components.Text
import theme.HtgTheme
import app.ui3.topBarContent as AppTopBar
import app.ui3.ButtonContent
import app.ui3.SizedSpacer
import app.ui3.topBarElevation
import app.ui3.rememberFractionHeight
import app.ui3.rememberIsScrollable
import app.ui3.rememberPinnedTopBarBehavior
import app.ui3.rememberTopBarScrollBehavior
import app.ui.layout.DividerLazyScope
import app.ui.layout.LazyDividerColumn
import app.ui.layout.LazyListDividerOptions

@Composable
fun SettingsDivider() {
    // Medium horizontal padding matches the row padding, so dividers line up with row content.
    AppDivider(modifier = Modifier.padding(horizontal = HtgTheme.spacing.medium))
}

@Composable
fun SettingsScreen(
    title: String,
    items: List<SettingsListItem>,
    onBackClicked: () -> Unit,
    onItemClicked: (SettingsListItem) -> Unit,
) {
    SettingsTopBar(title = title, onBackClicked = onBackClicked) {
        // The spacer comes first so the first row does not touch the top bar.
        addTopSpacer()
        val dividerOptions = LazyListDividerOptions()
        // Row keys are item ids, so ids must be unique within the list and must differ from
        // "TopSpacer".
        items(
            count = items.size,
            key = { items[it].id },
            contentType = { "Item" },
        ) { index ->
            val item = items[index]
            // Dividers go between rows, plus optional ones before the first and after the last row
            if (dividerOptions.beforeFirst && index == 0) {
                SettingsDivider()
            }
            // Keying remember on both the callback and the item keeps the same click lambda across
            // recompositions until either one changes.
            val action = remember(onItemClicked, item) { { onItemClicked(item) } }
            // The radio button has no click handler of its own, so a tap anywhere on the row goes
            // through action. Supporting text appears only when description is non-null.
            ListItem(
                headlineContent = { Text(item.label) },
                supportingContent = item.description?.let { { Text(it, style = HtgTheme.typography.caption) } },
                trailingContent = { RadioButton(selected = item.enabled, onClick = null) },
                modifier = Modifier.clickable(onClick = action).padding(horizontal = HtgTheme.spacing.medium),
            )
            // With three items, indices 0 and 1 get a divider below them, while index 2 gets one
            // only if afterLast is set.
            if (index < items.size - 1) {
                SettingsDivider()
            } else if (dividerOptions.afterLast) {
                SettingsDivider()
            }
        }
    }
}

@Composable
fun SettingsTopBar(
    title: String,
    onBackClicked: () -> Unit,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    addImeInsets: Boolean = true,
    useTextBackButton: Boolean = false,
    listState: LazyListState = rememberLazyListState(),
    listScrollable: Boolean = false,
    content: DividerLazyScope.() -> Unit,
) {
    // When listScrollable is true, the bar uses the collapsing behavior, which collapses only if
    // the list can actually scroll. Otherwise the bar stays pinned.
    val collapsingState = if (listScrollable) {
        val canCollapse = listState.rememberIsScrollable()
        rememberTopBarScrollBehavior(canCollapse)
    } else {
        rememberPinnedTopBarBehavior()
    }
    // Elevation follows the collapse fraction when collapsing, and otherwise comes from
    // listState.topBarElevation().
    val heightFraction = if (listScrollable) {
        collapsingState.rememberFractionHeight()
    } else {
        listState.topBarElevation()
    }
    val leadingContent = if (useTextBackButton) {
        ButtonContent.rememberSecondaryButton(onClick = onBackClicked)
    } else {
        ButtonContent.rememberPrimaryButton(onClick = onBackClicked)
    }
    AppTopBar(
        elevation = heightFraction,
        scrollBehavior = collapsingState,
        title = title,
        navigationButton = leadingContent,
    ) {
        // When addImeInsets is true, the navigation bar and keyboard insets become content padding
        // and are consumed, so nested content does not pad for them again. When it is false, zero
        // insets give no padding and consume nothing.
        val imeInsets = WindowInsets.navigationBars.add(WindowInsets.ime)
            .takeIf { addImeInsets } ?: WindowInsets(0, 0, 0, 0)
        LazyDividerColumn(
            modifier = Modifier
                .fillMaxHeight()
                .consumeWindowInsets(imeInsets),
            content = content,
            state = listState,
            contentPadding = imeInsets.asPaddingValues(),
            verticalArrangement = verticalArrangement,
        )
    }
}

/**
 * Call this at most once per list, since the item key is fixed.
 */
fun DividerLazyScope.addTopSpacer() {
    item(
        key = "TopSpacer",
        contentType = "TopSpacer",
    ) {
        SizedSpacer(height = HtgTheme.spacing.medium)
    }
}
