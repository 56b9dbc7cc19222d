/*
 * Dagger factory that creates a remote settings provider from an environment provider. The
 * environment provider is fetched through session on each get call, and every call returns a new
 * settings provider.
 */
package app.config;

import app.di.EnvironmentProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WrapperProvider implements Factory {
   private final Provider session;

   public WrapperProvider(Provider session) {
      this.session = session;
   }

   public static WrapperProvider create(Provider session) {
      return new WrapperProvider(session);
   }

   public static RemoteSettingsProvider newInstance(EnvironmentProvider environmentProvider) {
      return new RemoteSettingsProvider(environmentProvider);
   }

   public RemoteSettingsProvider get() {
      return newInstance((EnvironmentProvider)this.session.get());
   }
}
