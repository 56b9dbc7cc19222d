package app.offer.model

import kotlinx.coroutines.flow.Flow

interface SessionGateway {

  /** The offer's change events. */
  val offerChanges: Flow<OfferChangedEvent>

  /** The offer as loaded so far. */
  val currentOffer: Offer2

  suspend fun loadOffer(forceRefresh: Boolean)
}
