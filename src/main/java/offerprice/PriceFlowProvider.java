package offerprice;

import kotlinx.coroutines.flow.Flow;

/**
 * Supplies the push token as a flow.
 */
public interface PriceFlowProvider {
   Flow<String> getTokenFlow();
}
