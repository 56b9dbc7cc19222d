package app.offers.details;

import Ee.c_2;
import Ee.e;

import app.di.AppConfig;

import nf.a_2;

/**
 * Provider that builds the OffersLoader from the app config and a details loader.
 */
public final class OffersLoaderFactory implements c_2<OffersLoader> {
  private final DetailsModule module;

  private final a_2<AppConfig> paramsProvider;

  private final a_2<DetailsLoader> detailsLoaderProvider;

  public OffersLoaderFactory(DetailsModule module, a_2<AppConfig> paramsProvider,
      a_2<DetailsLoader> detailsLoaderProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
    this.detailsLoaderProvider = detailsLoaderProvider;
  }

  public static OffersLoaderFactory create(DetailsModule module,
      a_2<AppConfig> paramsProvider, a_2<DetailsLoader> detailsLoaderProvider) {
    return new OffersLoaderFactory(module, paramsProvider, detailsLoaderProvider);
  }

  public static OffersLoader provideOffersLoader(DetailsModule module, AppConfig options,
      DetailsLoader loader) {
    return e.e(module.createOffersLoader(options, loader));
  }

  @Override
  public OffersLoader get() {
    // The config is fetched on each call, so the polling interval and request limit come from
    // AppConfig as it stands at that moment.
    return provideOffersLoader(module, paramsProvider.get(), detailsLoaderProvider.get());
  }
}
