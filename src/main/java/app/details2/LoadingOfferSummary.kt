/*
 * Pairs an offer state with an isLoading flag as one value.
 */
package app.details2

import domain.repository.OfferState

data class LoadingOfferSummary(val offerSummary: OfferState, val isLoading: Boolean)
