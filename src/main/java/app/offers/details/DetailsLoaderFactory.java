package app.offers.details;

import Ee.c_2;
import Ee.e;

import app.config2.SearchService2;

import nf.a_2;

/**
 * Dagger-style provider that builds a DetailsLoader through the module, passing it the search
 * service fetched from the provider.
 */
public final class DetailsLoaderFactory implements c_2<DetailsLoader> {
  private final DetailsModule module;

  private final a_2<SearchService2> apiProvider;

  public DetailsLoaderFactory(DetailsModule module, a_2<SearchService2> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static DetailsLoaderFactory create(DetailsModule module,
      a_2<SearchService2> apiProvider) {
    return new DetailsLoaderFactory(module, apiProvider);
  }

  /**
   * Passes the module's result through e.e before returning it.
   */
  public static DetailsLoader provideDetailsLoader(DetailsModule module, SearchService2 api) {
    return e.e(module.createDetailsLoader(api));
  }

  @Override
  public DetailsLoader get() {
    // The service is fetched from its provider on every call, and the module is asked for a loader
    // each time.
    return provideDetailsLoader(module, apiProvider.get());
  }
}
