package offerprice;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes the bottom navigation bar height as a flow; the implementation decides how values are produced.
 */
public interface OfferPriceSource {
   Flow<Integer> getHeightFlow();
}
