package offerprice;

import kotlinx.coroutines.flow.Flow;

/**
 * Supplies a flow to price consumers.
 */
public interface PriceFlowProvider {
   Flow<String> getPriceFlow();
}
