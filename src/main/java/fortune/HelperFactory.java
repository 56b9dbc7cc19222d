/*
 * Yields a FortuneNavFactory built around an IntentFactory. get reads the IntentFactory provider
 * on every call and so returns a new navigation factory each time. newInstance accepts an
 * IntentFactory already in hand.
 */
package fortune;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.config2.IntentFactory;

public final class HelperFactory implements Factory {
   private final Provider intentFactoryProvider;

   public HelperFactory(Provider intentFactoryProvider) {
      this.intentFactoryProvider = intentFactoryProvider;
   }

   public static HelperFactory create(Provider intentFactoryProvider) {
      return new HelperFactory(intentFactoryProvider);
   }

   public static FortuneNavFactory newInstance(IntentFactory intentFactory) {
      return new FortuneNavFactory(intentFactory);
   }

   @Override
   public FortuneNavFactory get() {
      return newInstance((IntentFactory)this.intentFactoryProvider.get());
   }
}
