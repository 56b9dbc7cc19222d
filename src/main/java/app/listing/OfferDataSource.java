/*
 * Suspend-style contract that loads a SearchDetailsOfferContainer for a LoaderOfferConfig and
 * saves offers for such a config.
 */
package app.listing;

import kotlin.coroutines.Continuation;

public interface OfferDataSource {
  Object loadOffers(LoaderOfferConfig config, Continuation<? super app.query.SearchDetailsOfferContainer> continuation);

  Object saveOffers(LoaderOfferConfig config, Continuation<? super kotlin.Unit> continuation);
}
