/*
 * Suspend-style offer cache contract: look up an offer by search arguments, and store an offer.
 */
package app.listing;

import kotlin.coroutines.Continuation;

public interface OfferCache {
  Object getOffer(SearchUtils args, Continuation<? super LoaderOffer> continuation);

  Object putOffer(LoaderOffer offer, Continuation<? super kotlin.Unit> continuation);
}
