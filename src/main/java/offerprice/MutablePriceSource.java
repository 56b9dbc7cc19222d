package offerprice;

import flow.Flow;
import flow.FlowFactory;
import flow.FlowOperators;
import flow.MutableStateFlow;

public final class MutablePriceSource implements OfferPriceSource, AutocompleteFragmentSubcomponentI {
   /**
    * Starts at 0, so collectors see 0 before any setPrice call.
    */
   private final MutableStateFlow state = FlowFactory.create(0);

   @Override
   public void setPrice(int price) {
      this.state.setValue(price);
   }

   @Override
   public Flow getPriceFlow() {
      // Readers get a view without write access to the state.
      return FlowOperators.asReadOnly(this.state);
   }
}
