/*
 * Renders a section's sticky header by calling showStickyHeader with the AnimatedItemScope as
 * receiver, passing the section title, its isModifiedSection flag and the reset callback.
 */
package com.teldevo.feature.profile.admin

import androidx.compose.runtime.Composable
import content.ComposableContent
import app.ui.layout.AnimatedItemScope

internal class StickyHeaderContent(
    private val section: AdminSettingsViewModel.State.Section,
    private val onReset: () -> Unit,
) : ComposableContent<AnimatedItemScope> {
    @Composable
    override fun invoke(scope: AnimatedItemScope) {
        with(scope) {
            showStickyHeader(
                title = section.title,
                isModifiedSection = section.isModifiedSection,
                onReset = onReset,
            )
        }
    }
}
