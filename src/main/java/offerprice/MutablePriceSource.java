/*
 * Holds one integer height in a state flow. setHeight writes the height, and getHeightFlow exposes
 * it read-only, so collectors get the latest value and every later change.
 */
package offerprice;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import navbar.BottomNavigationBarHeightSetter;

public final class MutablePriceSource implements OfferPriceSource, BottomNavigationBarHeightSetter {
   /**
    * Starts at 0, so collectors see 0 before any setHeight call.
    */
   private final MutableStateFlow<Integer> state = StateFlowKt.MutableStateFlow(0);

   @Override
   public void setHeight(int height) {
      this.state.setValue(height);
   }

   @Override
   public Flow<Integer> getHeightFlow() {
      return FlowKt.asStateFlow(this.state);
   }
}
