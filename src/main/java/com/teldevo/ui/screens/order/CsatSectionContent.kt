package com.teldevo.ui.screens.order

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.csat2.CsatSheetPresenter
import layout.BoxModifier
import layout.HtgBox
import theme.HtgTheme

/**
 * Renders a CSAT section with appropriate padding.
 *
 * Only displays when [visible] is true:
 * - **Container**: [HtgBox] with a padding modifier
 * - **Children**: CSAT card component with current state and event handler
 *
 * Card events are forwarded to [OrderViewModel.onCsatEvent].
 */
internal class CsatSectionContent(
    private val visible: Boolean,
    private val fragment: OrderFragment,
    private val csatState: CsatSheetPresenter.CsatState
) {
    @Composable
    fun RenderCsatSection() {
        // Returning before HtgBox means a hidden section emits no container, so its padding takes
        // no space in the layout.
        if (!visible) return
        HtgBox(
            modifier = BoxModifier.padding(HtgTheme.spacing.medium)
        ) {
            // Every card event goes straight to the view model's onCsatEvent. The fragment adds no
            // handling of its own.
            fragment.csatCardComponent.Render(
                state = csatState,
                onEvent = fragment.viewModel::onCsatEvent,
                isVisible = true
            )
        }
    }
}
