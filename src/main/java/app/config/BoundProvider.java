/*
 * Dagger factory that builds a config chain from only a remote value provider and a default
 * provider, with no local provider. Each get call fetches both dependencies and builds a new
 * chain.
 */
package app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoundProvider implements Factory {
   private final Provider first;
   private final Provider second;

   public BoundProvider(Provider first, Provider second) {
      this.first = first;
      this.second = second;
   }

   public static BoundProvider create(Provider first, Provider second) {
      return new BoundProvider(first, second);
   }

   /**
    * Preconditions.checkNotNull makes a null chain from the factory fail at once with a
    * NullPointerException.
    */
   public static ConfigChain newInstance(RemoteConfigValueProvider remoteProvider, DefaultConfigProvider defaultProvider) {
      return (ConfigChain)Preconditions.checkNotNull(RemoteConfigFactory.Companion.createSdkOnlyChain(remoteProvider, defaultProvider));
   }

   public ConfigChain get() {
      return newInstance((RemoteConfigValueProvider)this.first.get(), (DefaultConfigProvider)this.second.get());
   }
}
