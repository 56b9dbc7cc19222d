/*
 * Dagger factory that builds a local config provider over the remote config storage. Each get call
 * fetches the storage and builds a new local provider.
 */
package app.config;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceProvider implements Factory {
   private final Provider session;

   public ServiceProvider(Provider session) {
      this.session = session;
   }

   public static ServiceProvider create(Provider session) {
      return new ServiceProvider(session);
   }

   public static LocalConfigProvider newInstance(RemoteConfigStorage storage) {
      return new LocalConfigProvider(storage);
   }

   public LocalConfigProvider get() {
      return newInstance((RemoteConfigStorage)this.session.get());
   }
}
