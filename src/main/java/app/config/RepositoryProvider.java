/*
 * Dagger factory that builds a config value resolver over a config chain. The chain comes from its
 * provider on each get call, and a new resolver is made every time.
 */
package app.config;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryProvider implements Factory {
   private final Provider session;

   public RepositoryProvider(Provider session) {
      this.session = session;
   }

   public static RepositoryProvider create(Provider session) {
      return new RepositoryProvider(session);
   }

   public static ConfigValueResolver newInstance(ConfigChain chain) {
      return new ConfigValueResolver(chain);
   }

   public ConfigValueResolver get() {
      return newInstance((ConfigChain)this.session.get());
   }
}
