/*
 * Bundles what one unit of an offer shows (images, title and description items) with its feed
 * index and search parameters.
 */
package com.teldevo.shared.common.model.offers

import com.teldevo.shared.common.model.Image
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchParams

/**
 * priceInfo is the only var and starts null, so it can be set after the unit is built.
 */
data class OfferUnit(
    val searchFeedIndex: SearchFeedIndex,
    val isCurrentOffer: Boolean = false,
    val images: List<Image>,
    val title: String,
    val descriptionItems: List<UnitDescriptionItem>,
    val searchParams: SearchParams,
    var priceInfo: OfferPriceInfo? = null
)
