/*
 * Holds an offer with its id and a load state: LOADED when the offer is completed, otherwise
 * INCOMPLETE.
 */
package app.loading

import com.teldevo.shared.common.model.offers.Offer

data class SearchDetailsOffer(val id: String, val offer: Offer?, val status: LoadState) {
	constructor(offer: Offer) : this(offer.id, offer, if (offer.isCompleted) LoadState.LOADED else LoadState.INCOMPLETE)
}
