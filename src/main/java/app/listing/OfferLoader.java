package app.listing;

import Mf.B_2;

import kotlin.coroutines.Continuation;

/**
 * The load and refresh calls take a Continuation, so they are called from coroutines.
 */
public interface OfferLoader {
  B_2 getStateFlow();

  LoaderOffer2 getCurrentOffer();

  Object loadOffer(Continuation continuation);

  Object refreshOffer(Continuation continuation);
}
