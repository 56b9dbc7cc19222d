/*
 * Turns the filter view model's free text state into the card state that the Compose filter card
 * draws. createChipsState copies the input text and loading flag, maps each pill filter to a chip
 * with a readable label, and picks an optional status line. The labels and the status text both
 * come from composable helpers, so the whole mapping has to run inside composition.
 */
package com.teldevo.ui.screens.filters

import androidx.compose.runtime.Composable
import app.filter2.FilterItem
import app.filter2.FreeTextCardState
import app.filter2.FreeTextFilter
import app.filter3.NumericOptionsFilter
import pricefilter.PriceFilterDetails
import app.rating.RatingsFilterDetails
import app.resources.StringResourceIds
import app.theme2.ComposeResources
import com.teldevo.shared.common.search.SearchParamsKey
import dordatix.DordaTixFilterDetails
import kotlinx.collections.immutable.toImmutableList

/**
 * Converts the free text filter state into its Compose UI state.
 */
class FiltersUiMapper {

    /**
     * This is composable because the status strings are looked up through ComposeResources.
     */
    @Composable
    fun createChipsState(state: FiltersViewModel.FreeTextState): FreeTextCardState {
        return FreeTextCardState(
            inputText = state.inputText,
            filters = buildFilterChips(state.pillFilters).toImmutableList(),
            disclaimer = buildStatusText(state),
            isLoading = state.isLoading
        )
    }

    @Composable
    private fun buildStatusText(state: FiltersViewModel.FreeTextState): String? {
        // Order matters here: a non-blank summary with no pills means nothing matched at all. This
        // check runs before the partial-match case, which would otherwise also catch it.
        return when {
            !state.unmatchedFilterSummary.isNullOrBlank() && state.pillFilters.isEmpty() -> {
                ComposeResources.stringResource(StringResourceIds.app_filters_text_filter_no_matching_filters_found)
            }
            // Some filters matched and others did not, so the [FILTERS] placeholder in the
            // resource string is replaced with the unmatched summary. For example, a summary of
            // "pool, sauna" puts those words into the message.
            state.unmatchedFilterSummary != null -> {
                ComposeResources.stringResource(StringResourceIds.app_filters_text_filter_not_all_filters_available)
                    .replace("[FILTERS]", state.unmatchedFilterSummary)
            }
            else -> null
        }
    }

    @Composable
    private fun buildFilterChips(filters: List<FilterItem>): List<FreeTextFilter> {
        // Each chip keeps its source FilterItem next to its label, and chips follow the order of
        // the input list.
        return filters.map { filter ->
            FreeTextFilter(
                label = filter.filterLabel(),
                pillFilter = filter
            )
        }
    }

    @Composable
    fun FilterItem.filterLabel(): String = when (this) {
        is FilterItem.FilterOption -> label
        is FilterItem.FilterElement -> {
            // Element filters get their label from their details. A price range becomes "min -
            // max", so 50 and 200 give "50 - 200". A rating joins the filter label with the label
            // of the chosen option.
            when (val element = filterDetailsElement) {
                is PriceFilterDetails -> {
                    "${element.activePriceRange.min} - ${element.activePriceRange.max}"
                }
                is RatingsFilterDetails -> {
                    element.label + " " + element.availableRatingOptions.first { it.value == element.activeOptionValue }.label
                }
                is NumericOptionsFilter -> when (element.name){
                    // Distance filters put the filter label before the chosen option's label.
                    // Bedroom and bathroom filters show only the option label, and other numeric
                    // filters show only the filter label. In every case that uses first, some
                    // option's value must equal activeOptionValue, or first throws
                    // NoSuchElementException.
                    SearchParamsKey.DISTANCE_TO_WATER.value,
                    SearchParamsKey.DISTANCE_TO_CENTER.value,
                    SearchParamsKey.DISTANCE_TO_SKI.value -> element.label + " " + element.availableOptions.first { it.value == element.activeOptionValue }.label
                    SearchParamsKey.BEDROOMS.value,
                    SearchParamsKey.BATHROOMS.value -> element.availableOptions.first { it.value == element.activeOptionValue }.label
                    else -> element.label
                }
                is DordaTixFilterDetails -> element.label
                else -> element.name
            }
        }
    }
}
