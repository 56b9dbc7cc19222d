package offerprice;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MutablePriceSource implements OfferPriceSource, AutocompleteFragmentSubcomponentI {
   /**
    * Starts at 0, so collectors see 0 before any setPrice call.
    */
   private final MutableStateFlow state = StateFlowKt.MutableStateFlow(0);

   @Override
   public void setPrice(int price) {
      this.state.setValue(price);
   }

   @Override
   public Flow getPriceFlow() {
      // Readers get a view without write access to the state.
      return FlowKt.asStateFlow(this.state);
   }
}
