/*
 * OfferCache backed by a map from offer id to offer. Lookups accept only id-based search arguments
 * and return at once without suspending, giving the stored offer or null. A put replaces any
 * earlier offer that has the same id.
 */
package app.listing;

import com.teldevo.sdk.model.facade.offer.loader.LoaderOfferError;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class InMemoryOfferCache implements OfferCache {
  private volatile Map offers = new LinkedHashMap<>();

  @Override
  public Object getOffer(SearchUtils searchOfferArgs, Continuation continuation) {
    // Any other SearchUtils variant is rejected with LoaderOfferError, which carries the
    // unsupported-predicate code and the string form of the arguments.
    if (!(searchOfferArgs instanceof SearchUtils.OfferIdArgs)) {
      throw new LoaderOfferError(LoaderError.Companion.getRepositoryUnsupportedPredicate(), searchOfferArgs.toString(), null);
    }
    return this.offers.get(((SearchUtils.OfferIdArgs) searchOfferArgs).getId());
  }

  @Override
  public Object putOffer(LoaderOffer offer, Continuation continuation) {
    this.offers.put(offer.getId(), offer);
    return Unit.INSTANCE;
  }
}
