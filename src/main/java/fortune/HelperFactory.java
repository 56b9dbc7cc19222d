package fortune;

import Ee.c_2;

import app.config2.IntentFactory;

/**
 * Builds a FortuneNavFactory from the intent factory.
 */
public final class HelperFactory implements c_2 {
   private final nf.a_2 intentFactoryProvider;

   public HelperFactory(nf.a_2 intentFactoryProvider) {
      this.intentFactoryProvider = intentFactoryProvider;
   }

   public static HelperFactory create(nf.a_2 intentFactoryProvider) {
      return new HelperFactory(intentFactoryProvider);
   }

   public static FortuneNavFactory newInstance(IntentFactory intentFactory) {
      return new FortuneNavFactory(intentFactory);
   }

   @Override
   public FortuneNavFactory get() {
      // A new nav factory is built on every get().
      return newInstance((IntentFactory)this.intentFactoryProvider.get());
   }
}
