/*
 * Contract exposing a shared flow of loader states, the current offer, and suspend calls that load
 * or refresh the offer.
 */
package app.listing;

import kotlinx.coroutines.flow.SharedFlow;

import kotlin.coroutines.Continuation;

public interface OfferLoader {
  SharedFlow<ParcelableSealedBase> getStateFlow();

  LoaderOffer getCurrentOffer();

  Object loadOffer(Continuation continuation);

  Object refreshOffer(Continuation continuation);
}
