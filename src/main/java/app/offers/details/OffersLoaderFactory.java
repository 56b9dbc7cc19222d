/*
 * Dagger factory for OffersLoader. On each get it takes the AppConfig and DetailsLoader from their
 * providers and lets DetailsModule build a SearchDetailsPoller. The poller's polling interval and
 * maximum request count are read from that AppConfig when it is created. A null from the module
 * fails in Preconditions.checkNotNullFromProvides.
 */
package app.offers.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.di.AppConfig;

import javax.inject.Provider;

public final class OffersLoaderFactory implements Factory<OffersLoader> {
  private final DetailsModule module;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DetailsLoader> detailsLoaderProvider;

  public OffersLoaderFactory(DetailsModule module, Provider<AppConfig> appConfigProvider,
      Provider<DetailsLoader> detailsLoaderProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.detailsLoaderProvider = detailsLoaderProvider;
  }

  public static OffersLoaderFactory create(DetailsModule module,
      Provider<AppConfig> appConfigProvider, Provider<DetailsLoader> detailsLoaderProvider) {
    return new OffersLoaderFactory(module, appConfigProvider, detailsLoaderProvider);
  }

  public static OffersLoader provideOffersLoader(DetailsModule module, AppConfig options,
      DetailsLoader loader) {
    return Preconditions.checkNotNullFromProvides(module.createOffersLoader(options, loader));
  }

  @Override
  public OffersLoader get() {
    return provideOffersLoader(module, appConfigProvider.get(), detailsLoaderProvider.get());
  }
}
