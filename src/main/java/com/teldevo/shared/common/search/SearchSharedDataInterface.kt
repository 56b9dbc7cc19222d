/*
 * Shared data entry that bundles a search service with its legacy item feed and offer price feeds.
 */
package com.teldevo.shared.common.search

import com.teldevo.shared.common.model.SharedDataId

interface SearchSharedDataInterface : SharedData {
    val searchService: SearchService
    val searchItemsFeed: SearchItemFeedLegacy
    val offerPriceFeed: OfferPriceFeedCollection

    override val id: SharedDataId
}
