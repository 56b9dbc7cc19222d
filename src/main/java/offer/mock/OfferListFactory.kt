/*
 * Wraps one mock offer per id, in input order, in a SearchDetails.
 */
package offer.mock

import app.query.SearchDetails

object OfferListFactory {
    fun createOfferList(offerIds: List<String>) = SearchDetails(
        offers = offerIds.map(MockOfferFactory::createMockOffer)
    )
}
