/*
 * Converts a search-list section into the shared feed models: a descriptor, its loader offers and
 * its load status. The descriptor mapper gathers alternatives from the whole search list. It uses
 * whether the section is current to decide where analytics go and whether a parent link is set.
 * The offer and status mappers read one map keyed by section id plus offer id. The two index
 * functions convert between that key and the feed index.
 */
package feed.mapper

import app.filter3.FilterDetails
import app.location2.Location as Location2
import app.mapping.ConversationMapper
import app.mapping.FilterMapper
import app.mapping.toAnalyticsData
import app.mapping.toLoaderOffer
import app.mapping.toSearchFiltersParams
import app.offer.model.Offer2
import app.searchlist.SearchList
import app.searchlist.isCurrentSection
import app.search.list.SearchListSection
import app.search.list.SectionOfferId
import app.search.list.isFullyCompleted
import app.search.list.isStarted
import com.teldevo.shared.common.model.AlternativeSearchResult
import com.teldevo.shared.common.model.LoaderOffer
import com.teldevo.shared.common.model.LocationDetails
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.filters.InlineFilters
import com.teldevo.shared.common.search.LegalInfo
import com.teldevo.shared.common.search.SearchFeedDescriptor
import com.teldevo.shared.common.search.SearchFeedParentSectionId
import com.teldevo.shared.common.search.SearchFeedSectionStatus
import price.PriceTextFormatter
import search2.AlternativeData
import search2.SearchRanking

/**
 * Copies the fields in constructor order, unwrapping the name to its raw value.
 */
private fun toAlternativeSearchResult(alternativeData: AlternativeData): AlternativeSearchResult =
    AlternativeSearchResult(
        alternativeData.headingHtml,
        alternativeData.subheadingHtml,
        alternativeData.originalState,
        alternativeData.alternativeState,
        alternativeData.isActive,
        alternativeData.altSubheadingHtml,
        alternativeData.name.value,
        alternativeData.searchParameters.toSearchFiltersParams()
    )

/**
 * Null when amenities are absent or when the value-filter step gives null, since both steps are
 * chained with safe calls.
 */
private fun toInlineFilters(filterDetails: FilterDetails): InlineFilters? =
    filterDetails
        .amenities
        ?.let {
            FilterMapper.toValueFilter(it)
        }
        ?.let {
            InlineFilters(it)
        }

/**
 * A missing ranking URL stays null.
 */
private fun toLegalInfo(ranking: SearchRanking): LegalInfo =
    LegalInfo(
        ranking.description,
        ranking.url?.value
    )

private fun toLocationDetails(location: Location2): LocationDetails =
    LocationDetails(
        location.id.value,
        location.label
    )

fun SearchListSection.toSearchFeedDescriptor(searchList: SearchList): SearchFeedDescriptor {
    val isCurrent = searchList.isCurrentSection(id)
    // Position in the built alternatives list of every item that carries alternative data
    val indexMap = mutableMapOf<String, Int>()
    val alternatives = buildList {
        searchList.alternatives.forEachIndexed { index, searchListItem ->
            val alternativeData = searchListItem.alternativeData
            if (alternativeData != null) {
                // The stored index counts only alternatives with alternative data, so it matches
                // the position in the built list. For example, if item 0 has no data and item 1
                // has data, item 1 maps to 0 and sits at position 0 in the list.
                indexMap[searchListItem.id] = size
                add(toAlternativeSearchResult(alternativeData))
            }
        }
    }
    // A non-current section points at the main section and at the position of the alternative item
    // whose id equals this section's id. That position is null if no item with data has that id.
    val parentSectionId = if (isCurrent) {
        null
    } else {
        SearchFeedParentSectionId(
            sectionId = searchList.main.id,
            alternativeSearchesIndex = indexMap[id]
        )
    }

    // When search is null every search-derived field is null, while the parameters, the
    // alternatives and the parent link are still filled.
    return searchParameters
        .toSearchFiltersParams()
        .let { searchParams ->
            search
                .let { search ->
                    SearchFeedDescriptor(
                        searchParams,
                        null,
                        search?.title,
                        search
                            ?.filterDetails
                            ?.let { FilterMapper.toFilters(it) },
                        search
                            ?.inlineFilterDetails
                            ?.let { inlineFilters -> toInlineFilters(inlineFilters) },
                        search
                            ?.popularDestinations
                            ?.map { location -> toLocationDetails(location) },
                        search
                            ?.story
                            ?.let { story -> story.toStory() },
                        search
                            ?.ranking
                            ?.let { legalInfo ->
                                toLegalInfo(legalInfo)
                            },
                        if (isCurrent) {
                            // Analytics fill this slot for the current section and the later slot
                            // for any other section, so at most one of the two is set.
                            search
                                ?.analyticsContext
                                ?.let { analyticsContext -> ConversationMapper.toAnalyticsData(analyticsContext) }
                        } else {
                            null
                        },
                        alternatives.toList(),
                        if (isCurrent) {
                            null
                        } else {
                            search
                                ?.analyticsContext
                                ?.let { analyticsContext -> ConversationMapper.toAnalyticsData(analyticsContext) }
                        },
                        parentSectionId
                    )
                }
        }
}

/**
 * Pairs each search offer with its loaded Offer2, keyed by this section id and the offer id, and
 * passes null for offers not in the map. An absent search or offer list gives an empty list.
 */
fun SearchListSection.toOfferModels(
    labelFormatter: PriceTextFormatter,
    offers: Map<SectionOfferId, Offer2>
): List<LoaderOffer> =
    search
        ?.offers
        ?.map { searchV2Offer ->
            searchV2Offer.toLoaderOffer(
                labelFormatter,
                offers[SectionOfferId(id, searchV2Offer.id)]
            )
        }
        ?: emptyList()

fun SectionOfferId.toSearchFeedIndex() =
    SearchFeedIndex(sectionId, offerId)

/**
 * A fully completed section counts as completed only when every search offer has a map entry for
 * this section. For example, 5 search offers with 3 entries give LOAD_STARTED, and 5 with 5 give
 * LOAD_COMPLETED.
 */
fun SearchListSection.toSearchFeedSectionStatus(
    offers: Map<SectionOfferId, Offer2>
): SearchFeedSectionStatus =
    if (status.isFullyCompleted) {
        offers
            .filter { it.key.sectionId == id }
            .values
            .let { matchingOffers ->
                if (matchingOffers.size == search?.offers?.size) {
                    SearchFeedSectionStatus.LOAD_COMPLETED
                } else {
                    SearchFeedSectionStatus.LOAD_STARTED
                }
            }
    } else {
        if (status.isStarted) {
            SearchFeedSectionStatus.LOAD_STARTED
        } else {
            SearchFeedSectionStatus.LOAD_NOT_STARTED
        }
    }

/**
 * Reverses toSearchFeedIndex so that a feed index can be used as a key into the offers map.
 */
fun SearchFeedIndex.toFeedIndexKey() = SectionOfferId(sectionId, offerId)
