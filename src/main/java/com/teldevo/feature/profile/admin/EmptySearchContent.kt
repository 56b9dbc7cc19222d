/*
 * Renders a centered column with a message that names the tab title and the raw search text, then
 * a button that empties the search.
 */
package com.teldevo.feature.profile.admin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import app.ui3.ButtonStyle
import app.ui3.SizedSpacer
import app.ui3.StyledButton
import components.StyledText
import content.ComposableContent
import app.ui.layout.BoxScopeModifiers
import layout.Column
import app.theme2.CompositionLocals

/**
 * Shown when a search returns no results in a specific tab.
 * Provides a clear search action to reset the search state.
 */
internal class EmptySearchContent(
    private val tab: AdminSettingsScreenState.Tab,
    private val searchInput: String,
    private val onSearchInputChange: (String) -> Unit,
) : ComposableContent<BoxScopeModifiers> {
    @Composable
    override fun invoke(box: BoxScopeModifiers) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The input is quoted as typed, so tab title Flags and input foo give: No results in
            // Flags tab for 'foo'.
            StyledText(
                text = "No results in ${tab.title} tab for '${searchInput}'",
                style = CompositionLocals.textStyles.body,
                textAlign = TextAlign.Center,
            )
            SizedSpacer(height = CompositionLocals.typography.rowSpacingVertical)
            StyledButton(
                onClick = { onSearchInputChange("") },
                text = "Clear search",
                style = ButtonStyle.Flat,
            )
        }
    }
}
