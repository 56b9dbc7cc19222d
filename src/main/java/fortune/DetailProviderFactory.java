/*
 * Produces a FortuneSessionProvider from an EnvironmentProvider fetched from its provider on each
 * get, so every get builds a new session provider. newInstance takes an EnvironmentProvider that
 * is already resolved.
 */
package fortune;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.di.EnvironmentProvider;

public final class DetailProviderFactory implements Factory {
   private final Provider environmentProvider;

   public DetailProviderFactory(Provider environmentProvider) {
      this.environmentProvider = environmentProvider;
   }

   public static DetailProviderFactory create(Provider environmentProvider) {
      return new DetailProviderFactory(environmentProvider);
   }

   public static FortuneSessionProvider newInstance(EnvironmentProvider environmentProvider){
      return new FortuneSessionProvider(environmentProvider);
   }

   @Override
   public FortuneSessionProvider get() {
      return newInstance((EnvironmentProvider)this.environmentProvider.get());
   }
}
