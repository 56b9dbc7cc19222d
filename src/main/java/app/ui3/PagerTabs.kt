/*
 * Builds a scrollable Material 3 tab row that follows a PagerState, with one text tab for each
 * entry in the given tabs. pagerTabs is the entry point: it picks a click handler and passes a
 * tab-emitting lambda to pagerScrollableTabRowImpl. That function takes the selected index from
 * pagerState.currentPage and forwards everything through scrollableTabRowImpl to ScrollableTabRow.
 * Each tab goes through tabWithTitle and then tabContent, which clips the Tab to the theme's tab
 * shape. Selection is read from the pager state when the row recomposes, so the tabs and the
 * indicator follow the pager as it moves.
 */
package app.ui3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.collections.ActionCallback
import app.theme2.CompositionLocals
import app.ui.modifier.toModifier
import kotlinx.coroutines.launch

/**
 * The selected index is always pagerState.currentPage, and the default indicator is built by
 * TabDefaults.pagerTabIndicator from the pager state rather than from a fixed index.
 */
@Composable
private fun pagerScrollableTabRowImpl(
    pagerState: PagerState,
    modifier: SizeModifier2 = SizeModifier2.DEFAULT,
    containerColor: Color = TabDefaults.containerColor(),
    contentColor: Color = TabDefaults.contentColor(),
    edgePadding: Dp = TabDefaults.edgePadding(),
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = { tabPositions -> TabDefaults.pagerTabIndicator(pagerState, tabPositions) },
    divider: @Composable () -> Unit = TabDefaults.divider(),
    tabs: @Composable () -> Unit,
) = scrollableTabRowImpl(pagerState.currentPage, modifier, containerColor, contentColor, edgePadding, indicator, divider, tabs)

/**
 * The default indicator reads tabPositions[selectedTabIndex], so the index must be below the tab
 * count; with 3 tabs, an index of 3 throws.
 */
@Composable
private fun scrollableTabRowImpl(
    selectedTabIndex: Int,
    modifier: SizeModifier2 = SizeModifier2.DEFAULT,
    containerColor: Color = TabDefaults.containerColor(),
    contentColor: Color = TabDefaults.contentColor(),
    edgePadding: Dp = TabDefaults.edgePadding(),
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = { tabPositions -> TabDefaults.tabIndicator(with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]) }) },
    divider: @Composable () -> Unit = TabDefaults.divider(),
    tabs: @Composable () -> Unit,
) = ScrollableTabRow(selectedTabIndex, modifier.toModifier(), containerColor, contentColor, edgePadding, indicator, divider, tabs)

/**
 * The default text reads LocalContentColor inside the Tab, so the title takes the selected or
 * unselected color that the Tab provides.
 */
@Composable
private fun tabWithTitle(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: SizeModifier2 = SizeModifier2.DEFAULT,
    enabled: Boolean = true,
    text: @Composable () -> Unit = { ClickableString(title, configuration = CompositionLocals.fonts.titleStyle(), color = LocalContentColor.current) },
    icon: (@Composable () -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedContentColor: Color = TabDefaults.selectedContentColor(),
    unselectedContentColor: Color = TabDefaults.unselectedContentColor()
) = tabContent(selected, onClick, modifier, enabled, text, icon, interactionSource, selectedContentColor, unselectedContentColor)

/**
 * Arguments are passed by position, so their order must match Tab's parameters, with
 * interactionSource last. The clip comes after the caller's modifier, so the tab's background and
 * ripple keep to the themed shape.
 */
@Composable
private fun tabContent(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: SizeModifier2 = SizeModifier2.DEFAULT,
    enabled: Boolean = true,
    text: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedContentColor: Color = TabDefaults.selectedContentColor(),
    unselectedContentColor: Color = TabDefaults.unselectedContentColor()
) = Tab(
    selected,
    onClick,
    modifier.toModifier().clip(CompositionLocals.shapes.tab().shape()),
    enabled,
    text,
    icon,
    selectedContentColor,
    unselectedContentColor,
    interactionSource
)

/**
 * onTabClick receives the clicked page index; when it is null, the click animates the pager to
 * that page instead.
 */
@Composable
fun pagerTabs(
    pagerState: PagerState,
    tabs: ActionCallback,
    onTabClick: ((Int) -> Unit)? = null,
    modifier: SizeModifier2 = SizeModifier2.DEFAULT,
) {
    // Without a click handler, a tab click scrolls the pager to that page.
    val onClick: (Int) -> Unit = onTabClick ?: rememberCoroutineScope().let { scope ->
        { page: Int -> scope.launch { pagerState.animateScrollToPage(page) } }
    }
    // A tab is selected only when its index equals currentPage. remember(onClick, index) keeps one
    // lambda per tab until the handler changes; clicking the third tab calls onClick(2).
    pagerScrollableTabRowImpl(pagerState, modifier = modifier,
        tabs = {
            tabs.forEachIndexed { index, title -> tabWithTitle(title, index == pagerState.currentPage, remember(onClick, index) { { onClick(index) } }) }
        })
}
