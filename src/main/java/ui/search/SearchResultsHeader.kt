/*
 * Builds the results page header on the shared search header composable. It makes two pills,
 * filters first and then map, and passes them in that order with the back, place, dates and guests
 * callbacks and small padding from the theme's spacing.
 */
package ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.summary.CompositionSearchHeaderData
import app.booking.summary.SearchHeader
import app.booking.summary.CompositionSearchHeaderPill as SearchHeaderPill
import app.ui.material.IconDrawables
import com.teldevo.R
import theme.HtgTheme
import theme.localizedString

/**
 * The results page's header: the map's search header (back, place, dates, guests) with its filters
 * pill, and the map pill as the wish list shows it.
 */
@Composable
internal fun SearchResultsHeader(
    headerData: CompositionSearchHeaderData,
    filtersCount: Int,
    onBackClick: () -> Unit,
    onLocationClick: () -> Unit,
    onCalendarClick: () -> Unit,
    onGuestsClick: () -> Unit,
    onFiltersClick: () -> Unit,
    onMapClick: () -> Unit,
) {
    // The flag is true only when the count is above zero: filtersCount 3 gives count 3 and true,
    // while 0 gives count 0 and false.
    val filterPill = SearchHeaderPill(
        IconDrawables.of(R.drawable.ic_filters_16dp),
        localizedString(R.string.app_serp_filter),
        filtersCount,
        filtersCount > 0,
        onFiltersClick,
    )
    // Only the icon, the label and the click are passed, so the map pill's other parameters keep
    // their defaults.
    val mapPill = SearchHeaderPill(IconDrawables.of(R.drawable.ic_map_16dp), localizedString(R.string.app_list_show_map), onClick = onMapClick)
    SearchHeader(
        headerData,
        listOf(filterPill, mapPill),
        false,
        onBackClick,
        onLocationClick,
        onCalendarClick,
        onGuestsClick,
        Modifier.padding(HtgTheme.spacing.small),
    )
}
