/*
 * Turns search service results into wishlist feed items, using only the first section of each
 * result. Offers that carry data become offer items. A fully loaded empty section becomes an
 * empty-search card when filters or dates are set, or a placeholder otherwise. A loading card is
 * appended while the section is missing or still loading.
 */
package app.wishlist

import app.feed.model.CacheKey
import app.feed.model.EmptySearchItem
import app.feed.model.PlaceholderItem
import app.search.feed.ItemsFeedResult
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.search.SearchDefaults
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchService
import com.teldevo.shared.common.search.activeCount
import com.teldevo.shared.common.search.read
import app.chat.model.ChatItem
import com.teldevo.ui.screens.wishlist.WishListPageTracker
import io.reactivex.Observable

class WishlistSearchFeedMapper(
    private val searchService: SearchService,
    private val wishlistAnalytics: WishListPageTracker
) {

    /**
     * Adults count as set when the parsed value differs from the default. A missing or non-numeric
     * value counts as 0, so it is flagged unless the default is also 0.
     */
    private fun hasNonDefaultAdults(params: SearchParams): Boolean {
        return (params.read().adults?.toIntOrNull() ?: 0) != SearchDefaults.defaultAdults.value
    }

    fun observeFeed(): Observable<ItemsFeedResult> =
        searchService.results.map { buildItems(it) }

    private fun buildItems(result: SearchFeedResult): ItemsFeedResult {
        val singleSection = result.sections.firstOrNull()
        val items = ArrayList<ChatItem>()
        var filters: Filters? = null
        var title: String? = null

        if (singleSection != null) {
            wishlistAnalytics.trackSectionLoad(singleSection)
            filters = singleSection.descriptor.filterDetails
            title = singleSection.descriptor.titleLabel

            // Offers whose payload is null are dropped, and each kept item carries the section id
            // and offer id as its feed index.
            singleSection.offers
                .mapNotNull { loaderOffer ->
                    loaderOffer.offer?.let { offer ->
                        OfferItem(
                            offer,
                            true,
                            searchService.searchParams,
                            SearchFeedIndex(singleSection.sectionId, loaderOffer.offerId)
                        )
                    }
                }
                .forEach(items::add)

            if (singleSection.isAllLoaded && items.isEmpty()) {
                val params = singleSection.descriptor.parameters
                val filtersApplied = hasNonDefaultAdults(params) || params.activeCount() > 0
                val datesApplied = params.read().hasDates()
                if (filtersApplied || datesApplied) {
                    items.add(EmptySearchItem(hasFilters = filtersApplied, hasDates = datesApplied))
                } else {
                    items.add(PlaceholderItem())
                }
            }
        }

        // A CacheKey(0) card ends the list whenever more may still arrive. A loaded section never
        // gets it, so this card and the empty-state card above never appear together.
        if (singleSection == null || !singleSection.isAllLoaded) {
            items.add(CacheKey(0))
        }

        return ItemsFeedResult(items, filters, title)
    }
}
