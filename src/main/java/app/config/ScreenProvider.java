/*
 * Dagger factory for the remote config value provider, which combines a remote settings provider,
 * a config error logger and a URL transformer. Each get call asks all three providers and builds a
 * new value provider.
 */
package app.config;

import app.di.UrlTransformer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenProvider implements Factory {
   private final Provider session;
   private final Provider second;
   private final Provider context;

   /**
    * Providers match arguments by position: session supplies the settings provider, second the
    * error logger, and context the URL transformer rather than a Context.
    */
   public ScreenProvider(Provider session, Provider second, Provider context) {
      this.session = session;
      this.second = second;
      this.context = context;
   }

   public static ScreenProvider create(Provider session, Provider second, Provider context) {
      return new ScreenProvider(session, second, context);
   }

   public static RemoteConfigValueProvider newInstance(RemoteSettingsProvider settingsProvider, RemoteConfigValueProvider.ConfigErrorLogger errorLogger, UrlTransformer transformer) {
      return new RemoteConfigValueProvider(settingsProvider, errorLogger, transformer);
   }

   public RemoteConfigValueProvider get() {
      return newInstance((RemoteSettingsProvider)this.session.get(), (RemoteConfigValueProvider.ConfigErrorLogger)this.second.get(), (UrlTransformer)this.context.get());
   }
}
