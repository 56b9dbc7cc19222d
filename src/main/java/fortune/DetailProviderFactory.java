package fortune;

import Ee.c_2;

import app.di.EnvironmentProvider;

/**
 * Builds a FortuneSessionProvider from the environment provider.
 */
public final class DetailProviderFactory implements c_2 {
   private final nf.a_2 environmentProvider;

   public DetailProviderFactory(nf.a_2 environmentProvider) {
      this.environmentProvider = environmentProvider;
   }

   public static DetailProviderFactory create(nf.a_2 environmentProvider) {
      return new DetailProviderFactory(environmentProvider);
   }

   public static FortuneSessionProvider newInstance(EnvironmentProvider environmentProvider){
      return new FortuneSessionProvider(environmentProvider);
   }

   @Override
   public FortuneSessionProvider get() {
      // A new session provider is built on every get().
      return newInstance((EnvironmentProvider)this.environmentProvider.get());
   }
}
