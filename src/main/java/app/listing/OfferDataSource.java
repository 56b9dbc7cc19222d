package app.listing;

import kotlin.coroutines.Continuation;

/**
 * Loading and saving both take an OfferConfig and a Continuation.
 */
public interface OfferDataSource {
  Object loadOffers(OfferConfig config, Continuation continuation);

  Object saveOffers(OfferConfig config, Continuation continuation);
}
