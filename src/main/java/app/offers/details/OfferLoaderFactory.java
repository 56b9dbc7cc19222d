package app.offers.details;

import Ee.c_2;
import Ee.e;

import app.config2.DataLoader;

import nf.a_2;

/**
 * Provider that builds the OfferDetailsLoader from an offers loader, a details loader and a data
 * loader.
 */
public final class OfferLoaderFactory implements c_2<OfferDetailsLoader> {
  private final DetailsModule module;

  private final a_2<OffersLoader> offersLoaderProvider;

  private final a_2<DetailsLoader> detailsLoaderProvider;

  private final a_2<DataLoader> dataSourceProvider;

  public OfferLoaderFactory(DetailsModule module, a_2<OffersLoader> offersLoaderProvider,
      a_2<DetailsLoader> detailsLoaderProvider, a_2<DataLoader> dataSourceProvider) {
    this.module = module;
    this.offersLoaderProvider = offersLoaderProvider;
    this.detailsLoaderProvider = detailsLoaderProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static OfferLoaderFactory create(DetailsModule module,
      a_2<OffersLoader> offersLoaderProvider, a_2<DetailsLoader> detailsLoaderProvider,
      a_2<DataLoader> dataSourceProvider) {
    return new OfferLoaderFactory(module, offersLoaderProvider, detailsLoaderProvider, dataSourceProvider);
  }

  /**
   * Arguments are handed to the module in the same order as its createOfferLoader parameters.
   */
  public static OfferDetailsLoader provideOfferLoader(DetailsModule module, OffersLoader offersLoader,
      DetailsLoader detailsLoader, DataLoader dataSource) {
    return e.e(module.createOfferLoader(offersLoader, detailsLoader, dataSource));
  }

  @Override
  public OfferDetailsLoader get() {
    // All three providers are resolved on every call, so each get() runs the module's create
    // method with freshly fetched dependencies.
    return provideOfferLoader(module, offersLoaderProvider.get(), detailsLoaderProvider.get(), dataSourceProvider.get());
  }
}
