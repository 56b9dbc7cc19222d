/*
 * Holds composable lambdas kept as stored values: a timeline indicator, a status label and a
 * preview of the order thank-you screen. The preview builds the same LorroRixScreenState the
 * fragment builds, but from fixed sample values, so the screen can render without a view model.
 */
package com.teldevo.feature.lorrorix

import androidx.compose.runtime.Composable
import app.booking.summary.HtgPriceState
import app.booking.summary.HtgTimelinePriceState
import app.booking.summary.PriceItem
import app.csat2.CsatCardContent
import app.csat2.CsatStateMapper
import app.ui.layout.BoxScopeModifiers
import app.theme2.AppTheme
import app.ui3.StatusLabel
import app.ui3.TimelineIndicatorFirstLineCenter
import app.ui3.TimelineIndicatorScope
import ui.TimelineItemScope
import com.teldevo.feature.lorrorix.LorroRixViewModel.CustomerSupport
import com.teldevo.feature.lorrorix.LorroRixViewModel.LorroRixState
import kotlinx.collections.immutable.toImmutableList

internal object LorroRixComposables {
    /**
     * Takes the item scope as its argument and draws the indicator centred on the first line,
     * coloured from the theme palette's timeline indicator colour.
     */
    val timelineItemContent: @Composable TimelineIndicatorScope.(TimelineItemScope) -> Unit =
        { TimelineIndicatorFirstLineCenter(it, AppTheme.palette.timelineIndicator, 0) }

    /**
     * Shows a status label in the theme's accent submit colour, as an extension on
     * BoxScopeModifiers.
     */
    val boxContent: @Composable BoxScopeModifiers.() -> Unit = {
        StatusLabel(AppTheme.colors.accent.submitTheme)
    }

    /**
     * Uses sample data only: no insurance banner, an unavailable price state and an event handler
     * that drops every event.
     */
    val previewContent: @Composable () -> Unit = {
        LorroRixScreen(
            screenState = LorroRixScreenState(
                lorroRixViewModelState = LorroRixState(
                    csatState = CustomerSupport(null, "TEST", true, true),
                ),
                htgTimelinePriceState = HtgTimelinePriceState(
                    priceState = HtgPriceState.Unavailable,
                    details = listOf(PriceItem("Refundable deposit", "100$")).toImmutableList(),
                    summary = listOf(PriceItem("Due now", "500$")).toImmutableList(),
                    0
                ),
                bannerUiState = null
            ),
            csatCardComponent = CsatCardContent(csatStateMapper = CsatStateMapper()),
            dispatchEvent = { },
        )
    }
}
