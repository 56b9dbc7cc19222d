/*
 * Dagger factory that builds a power user id provider around the remote config storage. Each get
 * call fetches the storage and returns a new instance.
 */
package app.config;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModelProvider implements Factory {
   private final Provider session;

   public ModelProvider(Provider session) {
      this.session = session;
   }

   public static ModelProvider create(Provider session) {
      return new ModelProvider(session);
   }

   public static PowerUserIdProvider newInstance(RemoteConfigStorage storage) {
      return new PowerUserIdProvider(storage);
   }

   public PowerUserIdProvider get() {
      return newInstance((RemoteConfigStorage)this.session.get());
   }
}
