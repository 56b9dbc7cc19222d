/*
 * Draws the top of the admin settings screen: a full-width search field bound to
 * state.searchInput, then a tab strip driven by the given PagerState. The field keeps no text of
 * its own, so typed text only shows once the owner updates state through onSearchInputChange.
 */
package com.teldevo.feature.profile.admin

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.ui3.OutlinedTextField
import app.ui3.PagerTabs
import components.TextFieldModifier
import content.ComposableContent
import immutable.toImmutableList
import app.ui.layout.AnimatedColumnScope
import app.theme2.CompositionLocals

internal class SearchBarContent(
    private val state: AdminSettingsScreenState,
    private val onSearchInputChange: (String) -> Unit,
    private val pagerState: PagerState,
) : ComposableContent<AnimatedColumnScope> {
    @Composable
    override fun invoke(column: AnimatedColumnScope) {
        OutlinedTextField(
            value = state.searchInput,
            onValueChange = { onSearchInputChange(it) },
            modifier = TextFieldModifier.fillMaxWidth().padding(
                horizontal = CompositionLocals.typography.rowSpacingHorizontal,
            ),
            placeholder = "Search",
            showLabelInline = true,
        )

        // Labels follow state.tabs order, the same list HorizontalPagerContent indexes by page
        // number.
        PagerTabs(
            state = pagerState,
            tabs = state.tabs.map { it.title }.toImmutableList(),
        )
    }
}
