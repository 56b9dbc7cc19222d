/*
 * Dagger factory for the full config chain, which passes a local provider, a remote value
 * provider, a default provider and settings flags to createConfigChain. Nothing is cached, so each
 * get call builds a new chain from whatever the four providers return at that moment.
 */
package app.config;

import app.format.SettingsFlags;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientProvider implements Factory {
   private final Provider session;
   private final Provider second;
   private final Provider usageTelemetry;
   private final Provider configFlags;

   /**
    * Providers match arguments by position: session yields the local provider, second the remote
    * one, usageTelemetry the defaults and configFlags the flags.
    */
   public ClientProvider(Provider session, Provider second, Provider usageTelemetry, Provider configFlags) {
      this.session = session;
      this.second = second;
      this.usageTelemetry = usageTelemetry;
      this.configFlags = configFlags;
   }

   public static ClientProvider create(Provider session, Provider second, Provider usageTelemetry, Provider configFlags) {
      return new ClientProvider(session, second, usageTelemetry, configFlags);
   }

   public static ConfigChain newInstance(LocalConfigProvider localProvider, RemoteConfigValueProvider remoteProvider, DefaultConfigProvider defaultProvider, SettingsFlags flags) {
      return (ConfigChain)Preconditions.checkNotNull(RemoteConfigFactory.Companion.createConfigChain(localProvider, remoteProvider, defaultProvider, flags));
   }

   public ConfigChain get() {
      // A provider that yields the wrong type fails here with a ClassCastException.
      return newInstance((LocalConfigProvider)this.session.get(), (RemoteConfigValueProvider)this.second.get(), (DefaultConfigProvider)this.usageTelemetry.get(), (SettingsFlags)this.configFlags.get());
   }
}
