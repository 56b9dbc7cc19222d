/*
 * Holds the search service, item feed and offer price feed that belong to one shared-data id.
 */
package app.search6

import com.teldevo.shared.common.model.SharedDataId
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.shared.common.search.SearchItemFeedLegacy
import com.teldevo.shared.common.search.SearchService
import com.teldevo.shared.common.search.SearchSharedDataInterface

class SearchSharedData internal constructor(
    override val id: SharedDataId,
    override val searchService: SearchService,
    override val searchItemsFeed: SearchItemFeedLegacy,
    override val offerPriceFeed: OfferPriceFeedCollection,
) : SearchSharedDataInterface {

    companion object {
        /**
         * Returns a new SharedDataId on each call, but the cache keys by the id string, so every
         * call reaches the same entry.
         */
        fun defaultId(): SharedDataId = SharedDataId("default_search_data_id")
    }
}
