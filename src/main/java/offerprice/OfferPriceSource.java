package offerprice;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes prices as a flow; the implementation decides how values are produced.
 */
public interface OfferPriceSource {
   Flow<Integer> getPriceFlow();
}
