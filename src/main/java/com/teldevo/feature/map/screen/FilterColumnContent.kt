/*
 * Lays out the map screen's overlay column: the search header at the top, a weighted spacer
 * pushing the rest down, the reset and redo buttons bottom-centred, then the price tag, a small
 * gap and the discount tooltip. Every user action becomes an event object sent through the single
 * onEvent callback, which receives both navigation and map events and so is typed Any.
 */
package com.teldevo.feature.map.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.teldevo.feature.map.screen.MapViewModel.MapEvent
import com.teldevo.feature.map.screen.MapViewModel.MapViewState
import components.AppSpacer
import components.AppSpacerModifier
import layout.AppBox
import layout.AppColumnScope
import layout.AppModifier
import app.booking.summary.CompositionSearchHeaderData
import model.PriceState
import app.screen.NavViewModel

class FilterColumnContent(
    private val header: CompositionSearchHeaderData,
    private val mapState: MapViewState,
    private val onEvent: (Any) -> Unit,
    private val price: PriceState,
) {

    @Composable
    fun AppColumnScope.Content() {
        // The filter count falls back to zero when the header carries no filters.
        header.showMapHeader(
            filterCount = mapState.headerData.filters?.filtersCount ?: 0,
            isHeaderExpanded = mapState.isHeaderExpanded,
            onBackButtonClick = {
                onEvent(NavViewModel.NavigationEvent.GoBack)
            },
            onFilterButtonClick = {
                onEvent(MapEvent.FiltersClick)
            },
            onGuestsButtonClick = {
                onEvent(MapEvent.GuestsClick)
            },
            onCalendarButtonClick = {
                onEvent(MapEvent.CalendarClick)
            },
            onLocationInputClick = {
                onEvent(MapEvent.LocationClick)
            },
        )
        // Weight 1 takes all leftover height, keeping the items below it at the bottom of the
        // column.
        AppSpacer(modifier = AppSpacerModifier.weight(1f))
        AppBox(modifier = AppModifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
            // The Any handler is accepted where ResetRedoButtons expects a MapEvent handler,
            // because function parameters are contravariant.
            with(ResetRedoButtons(mapState = mapState, onEvent = onEvent)) { Content() }
        }
        priceTag(
            mapState.selectedOffer,
            price,
            {
                onEvent(MapEvent.DiscountInfoClick)
            },
            {
                onEvent(MapEvent.OfferCardClick(it))
            },
        )
        AppSpacer(height = smallSpacing())
        discountTooltip(mapState) {
            onEvent(MapEvent.DiscountInfoDismissRequest)
        }
    }

}
