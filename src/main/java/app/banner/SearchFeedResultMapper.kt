/*
 * Turns a search feed result into an items feed result, reading only the first section and
 * ignoring any others.
 */
package app.banner

import app.search.feed.ItemsFeedResult
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchParams

class SearchFeedResultMapper {

    fun mapToFeedResult(searchFeedResult: SearchFeedResult): ItemsFeedResult {
        // With no sections, the result has an empty item list and null filters and title label.
        val section = searchFeedResult.sections.firstOrNull()

        val items = mutableListOf<OfferItem>()
        var filters: Filters? = null
        var titleLabel: String? = null

        if (section != null) {
            val requestParameters: SearchParams = section.descriptor.parameters
            // One cloned parameters object is passed to every offer item built from this section.
            val responseParametersClone: SearchParams = requestParameters.clone()
            filters = section.descriptor.filterDetails
            titleLabel = section.descriptor.titleLabel
            // Offers whose offer is null are dropped; each kept one gets a feed index from the
            // section id and its own offer id.
            section.offers
                .mapNotNull { loaderOffer ->
                    loaderOffer.offer?.let { offer ->
                        val feedIndex = SearchFeedIndex(section.sectionId, loaderOffer.offerId)
                        OfferItem(
                            offer,
                            true,
                            responseParametersClone,
                            feedIndex,
                        )
                    }
                }.forEach { items.add(it) }
        }

        return ItemsFeedResult(
            items,
            filters,
            titleLabel,
        )
    }
}
