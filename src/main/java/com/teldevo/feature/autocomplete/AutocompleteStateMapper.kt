/*
 * Converts the autocomplete view model's State into the AutocompleteSubcomponent that the search
 * screen renders, resolving string resources during composition. The query text decides the
 * layout. With an empty query, the nearby entry, the popular-destinations header and the recent
 * searches are filled. With a non-empty query, these are cleared and the suggestions, or a
 * no-results message, take their place. Recent searches and suggestions both become
 * LocationItemState values, told apart by icon type.
 */
package com.teldevo.feature.autocomplete

import androidx.compose.runtime.Composable
import com.teldevo.feature.autocomplete.AutocompleteViewModel.State
import app.contracts.SearchHistoryItem
import contracts.searchHistoryDetails
import contracts.searchHistoryDetailsWithDate
import app.format.DateFormatters
import app.mapping.rememberAnnotatedParagraph
import com.teldevo.R
import app.autocomplete2.AutocompleteSubcomponent
import app.autocomplete2.PriceTypeOptionsFilter
import autocomplete.SuggestionType
import app.ui.text.CustomAnnotatedString
import theme.stringResource

class AutocompleteStateMapper(
    private val appDateFormatters: DateFormatters
) {

    /**
     * This must be composable because the builders call stringResource.
     */
    @Composable
    fun mapState(state: State): AutocompleteSubcomponent = AutocompleteSubcomponent(
        query = state.searchQuery,
        recentSearches = buildSuggestionsList(state),
        recentHeader = buildPopularTitle(state),
        nearbyLocation = buildNearbySection(state),
        results = buildRecentSearchedItems(state),
        recentSearchesTitle = buildSearchHistoryListTitle(state),
        isLoading = state.isLoading,
        placeholder = stringResource(R.string.app_autocompleter_searchbar_placeholder),
        rationale = buildPermissionError(state),
        emptyMessage = buildNoResultsMessage(state),
        title = stringResource(R.string.app_autocompleter_title),
        footer = buildCaption(state)
    )

    @Composable
    private fun buildNearbySection(state: State): LocationItemState? = when {
        // A non-empty query hides the nearby entry; with an empty query it appears under the fixed
        // id "nearbyId".
        state.searchQuery.isNotEmpty() -> null
        else -> LocationItemState(
            id = "nearbyId",
            title = CustomAnnotatedString(stringResource(R.string.app_autocompleter_nearby_title)),
            duration = null,
            iconType = LocationItemState.IconType.Nearby,
            additionalInfo = when {
                // When location is unavailable, the subtitle changes to a prompt to enable it.
                state.isLocationAvailable -> stringResource(R.string.app_autocompleter_nearby_subtitle)
                else -> stringResource(R.string.app_autocompleter_nearby_enable_subtitle)
            }
        )
    }

    @Composable
    private fun buildSuggestionsList(state: State) = when {
        // For example, query "par" gives an empty list, while query "" maps every recent search.
        state.searchQuery.isNotEmpty() -> emptyList()
        else -> state.recentSearches.map { buildLocationItem(it, state.areRecentParamsVisible) }
    }

    @Composable
    private fun buildNoResultsMessage(state: State) = when {
        // For example, query "par" with zero suggestions shows the message; an empty query never
        // shows it.
        state.searchQuery.isNotEmpty() && state.suggestions.isEmpty() -> stringResource(R.string.app_autocompleter_no_results_message)
        else -> null
    }

    @Composable
    private fun buildPermissionError(state: State) = when {
        // The rationale banner, with its message and action label, is built only while
        // locationRationaleVisible is true.
        state.locationRationaleVisible -> PriceTypeOptionsFilter(
            message = stringResource(R.string.app_autocompleter_nearby_permission_error),
            actionLabel = stringResource(R.string.app_autocompleter_nearby_permission_action)
        )
        else -> null
    }

    @Composable
    private fun buildPopularTitle(state: State) = when {
        state.searchQuery.isEmpty() -> stringResource(R.string.app_autocompleter_popular_destinations)
        else -> null
    }

    /**
     * The state argument is not read, so the title is the same for every state.
     */
    @Composable
    private fun buildSearchHistoryListTitle(state: State) =
        stringResource(R.string.app_autocompleter_recent_search)

    /**
     * This is not composable because it returns a literal rather than a resource.
     */
    private fun buildCaption(state: State) = when {
        state.isPoweredByGoogle -> "Powered by Google"
        else -> null
    }

    @Suppress("IfThenToElvis")
    @Composable
    private fun buildLocationItem(
        recentSearchItem: SearchHistoryItem,
        recentParamsVisible: Boolean
    ) = LocationItemState(
        id = recentSearchItem.hashCode().toString(),
        title = CustomAnnotatedString(
            when {
                recentSearchItem.isMapSelection -> stringResource(R.string.app_search_location_map_selected_area)
                else -> recentSearchItem.location.title
            } ?: ""
        ),
        duration = when {
            // Params must be visible and at least one date present: checkIn set with checkOut null
            // qualifies, but both null gives null.
            recentParamsVisible && (recentSearchItem.checkIn != null || recentSearchItem.checkOut != null) -> {
                searchHistoryDetailsWithDate(
                    recentSearchItem,
                    appDateFormatters.weekdayFormatter
                )
            }
            else -> null
        },
        additionalInfo = when {
            // Details are dropped when params are hidden, and an empty details string becomes
            // null.
            !recentParamsVisible -> null
            else -> searchHistoryDetails(recentSearchItem).takeIf { it.isNotEmpty() }
        },
        iconType = LocationItemState.IconType.Recent
    )

    @Composable
    private fun buildRecentSearchedItems(state: State) = state
        .suggestions
        .map {
            LocationItemState(
                id = it.locationId,
                iconType = it.type.toSuggestionType(),
                title = it.title.rememberAnnotatedParagraph(),
                duration = null,
                additionalInfo = it.subtitle.ifEmpty { null }
            )
        }

    /**
     * The when must cover every SuggestionType, so adding a value requires a matching icon here.
     */
    private fun SuggestionType.toSuggestionType() = when (this) {
        SuggestionType.POI -> LocationItemState.IconType.Poi
        SuggestionType.HOTEL -> LocationItemState.IconType.Hotel
        SuggestionType.DESTINATION -> LocationItemState.IconType.Pin
    }
}
