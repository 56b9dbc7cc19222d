/*
 * Injection factory for MutablePriceSource. Its single factory instance is created lazily through
 * the Holder class.
 */
package offerprice;

import dagger.internal.Factory;

public final class PriceSourceProvider implements Factory {
   public static PriceSourceProvider getInstance() {
      return Holder.instance();
   }

   public static MutablePriceSource create() {
      return new MutablePriceSource();
   }

   /**
    * Returns a fresh MutablePriceSource on each call. Callers that must see the same height have
    * to share one returned instance.
    */
   @Override
   public MutablePriceSource get() {
      return create();
   }

   private abstract static class Holder {
      private static final PriceSourceProvider INSTANCE = new PriceSourceProvider();

      static PriceSourceProvider instance() {
         return INSTANCE;
      }
   }
}
