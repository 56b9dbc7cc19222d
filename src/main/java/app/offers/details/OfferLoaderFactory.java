/*
 * Dagger factory for OfferDetailsLoader. On each get it pulls an OffersLoader, a DetailsLoader and
 * a DataLoader from their providers. It passes them with DetailsModule to provideOfferLoader,
 * which asks the module for the loader and rejects a null result through
 * Preconditions.checkNotNullFromProvides. The module returns a new SearchOfferRefresher each time,
 * so every get call yields a new instance.
 */
package app.offers.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config2.DataLoader;

import javax.inject.Provider;

public final class OfferLoaderFactory implements Factory<OfferDetailsLoader> {
  private final DetailsModule module;

  private final Provider<OffersLoader> offersLoaderProvider;

  private final Provider<DetailsLoader> detailsLoaderProvider;

  private final Provider<DataLoader> dataSourceProvider;

  public OfferLoaderFactory(DetailsModule module, Provider<OffersLoader> offersLoaderProvider,
      Provider<DetailsLoader> detailsLoaderProvider, Provider<DataLoader> dataSourceProvider) {
    this.module = module;
    this.offersLoaderProvider = offersLoaderProvider;
    this.detailsLoaderProvider = detailsLoaderProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static OfferLoaderFactory create(DetailsModule module,
      Provider<OffersLoader> offersLoaderProvider, Provider<DetailsLoader> detailsLoaderProvider,
      Provider<DataLoader> dataSourceProvider) {
    return new OfferLoaderFactory(module, offersLoaderProvider, detailsLoaderProvider, dataSourceProvider);
  }

  /**
   * Being static, this can be called with dependencies that are already resolved, bypassing the
   * providers that get uses.
   */
  public static OfferDetailsLoader provideOfferLoader(DetailsModule module, OffersLoader offersLoader,
      DetailsLoader detailsLoader, DataLoader dataSource) {
    return Preconditions.checkNotNullFromProvides(module.createOfferLoader(offersLoader, detailsLoader, dataSource));
  }

  @Override
  public OfferDetailsLoader get() {
    return provideOfferLoader(module, offersLoaderProvider.get(), detailsLoaderProvider.get(), dataSourceProvider.get());
  }
}
