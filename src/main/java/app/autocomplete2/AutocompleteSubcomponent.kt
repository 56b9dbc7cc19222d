package app.autocomplete2

import com.teldevo.feature.autocomplete.LocationItemState

/**
 * What the location search screen shows, mapped from the view model state: the query and texts
 * of the search field and top bar, the nearby entry, the recent searches row, the header above
 * the results, the results, the loading flag, the empty and permission messages and the footer.
 */
data class AutocompleteSubcomponent(
    val query: String,
    val recentSearches: List<LocationItemState>,
    val recentHeader: String?,
    val nearbyLocation: LocationItemState?,
    val results: List<LocationItemState>,
    val recentSearchesTitle: String,
    val isLoading: Boolean,
    val placeholder: String,
    val rationale: PriceTypeOptionsFilter?,
    val emptyMessage: String?,
    val title: String,
    val footer: String?,
)

/**
 * The location permission rationale: its message and the label of the action that opens the app
 * settings.
 */
data class PriceTypeOptionsFilter(
    val message: String,
    val actionLabel: String,
)
