/*
 * Finds the first offer in a section's results whose id matches, or whose alias ids contain it
 * when matchAliases is set. Returns null when there is no search, no offers or no match.
 */
package app.search.list

import search2.SearchOffer

fun SearchListSection.findOffer(offerId: String, matchAliases: Boolean): SearchOffer? {
    val search = search ?: return null
    val offers = search.offers ?: return null
    for (offer in offers) {
        // Because && binds tighter than ||, a direct id match counts even when matchAliases is
        // false.
        if (offer.id == offerId || matchAliases && offer.aliasIds.contains(offerId)) {
            return offer
        }
    }
    return null
}

fun SearchListSection.findOfferIndex(offerId: String, matchAliases: Boolean): Int? {
    val search = search ?: return null
    val offers = search.offers ?: return null
    return offers.withIndex()
        .firstOrNull { (_, offer) -> offer.id == offerId || matchAliases && offer.aliasIds.contains(offerId)}
        ?.index
}
