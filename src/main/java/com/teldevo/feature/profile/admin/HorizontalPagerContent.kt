/*
 * Renders one pager page. The pager passes a page index, which picks the tab from state.tabs, and
 * showTabContent draws that tab inside a Box with the shared search text and the callbacks passed
 * straight through.
 */
package com.teldevo.feature.profile.admin

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import content.IndicatorContent
import layout.Box

internal class HorizontalPagerContent(
    private val state: AdminSettingsScreenState,
    private val onSearchInputChange: (String) -> Unit,
    private val onEditValueChange: (
        item: AdminSettingsViewModel.State.Item.RemoteConfigItem,
        value: String,
    ) -> Unit,
    private val onItemClick: (item: AdminSettingsViewModel.State.Item) -> Unit,
    private val onClearSearch: () -> Unit,
) : IndicatorContent<PagerScope, Int> {
    @Composable
    override fun invoke(pagerScope: PagerScope, index: Int) {
        Box {
            // The index must be within state.tabs, so the pager's page count has to match the tab
            // list size or this lookup throws IndexOutOfBoundsException.
            showTabContent(
                tab = state.tabs[index],
                searchInput = state.searchInput,
                onSearchInputChange = onSearchInputChange,
                onEditValueChange = onEditValueChange,
                onItemClick = onItemClick,
                onClearSearch = onClearSearch,
            )
        }
    }
}
