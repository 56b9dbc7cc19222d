/*
 * Aggregates sections: the result counts as fully loaded only when all of them are, and has loaded
 * offers when any of them does.
 */
package com.teldevo.shared.common.search

data class SearchFeedResult(
    val sections: List<SearchFeedSection>
) {
    val isAllLoaded: Boolean
        get() = sections.all { section -> section.isAllLoaded }

    val hasLoadedOffers: Boolean
        get() = sections.any { section -> section.hasLoadedOffers }
}
