package offerprice;

import flow.Flow;

/**
 * Supplies a flow to price consumers.
 */
public interface PriceFlowProvider {
   Flow getFlow();
}
