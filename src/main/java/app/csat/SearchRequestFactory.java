/*
 * Dagger factory that produces a CsatFacade. It resolves a DataLoader and an EnvironmentProvider
 * from their providers and passes them to the CsatModule's createCsatFacade method. A null result
 * from that method fails at once with an exception instead of reaching the consumer.
 */
package app.csat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config2.DataLoader;

import app.di.EnvironmentProvider;

import csat.CsatFacade;

import javax.inject.Provider;

public final class SearchRequestFactory implements Factory<CsatFacade> {
  private final CsatModule module;

  private final Provider<DataLoader> remoteConfigProvider;

  private final Provider<EnvironmentProvider> environmentProviderProvider;

  public SearchRequestFactory(CsatModule module, Provider<DataLoader> remoteConfigProvider,
      Provider<EnvironmentProvider> environmentProviderProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.environmentProviderProvider = environmentProviderProvider;
  }

  @Override
  public CsatFacade get() {
    // Both providers are resolved on every call; whether the objects are new each time depends on
    // how those providers are scoped.
    return newInstance(module, remoteConfigProvider.get(), environmentProviderProvider.get());
  }

  public static SearchRequestFactory create(CsatModule module,
      Provider<DataLoader> remoteConfigProvider, Provider<EnvironmentProvider> environmentProviderProvider) {
    return new SearchRequestFactory(module, remoteConfigProvider, environmentProviderProvider);
  }

  public static CsatFacade newInstance(CsatModule instance, DataLoader remoteConfig,
      EnvironmentProvider environmentProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so newInstance never
    // hands back a null facade.
    return Preconditions.checkNotNullFromProvides(instance.createCsatFacade(remoteConfig, environmentProvider));
  }
}
