/*
 * Dagger factory that builds a DetailsLoader by passing DetailsModule a SearchService2 taken from
 * its provider. The module returns a new DetailsLoaderImpl, so each get call yields a new loader
 * rather than a cached one.
 */
package app.offers.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config2.SearchService2;

import javax.inject.Provider;

public final class DetailsLoaderFactory implements Factory<DetailsLoader> {
  private final DetailsModule module;

  private final Provider<SearchService2> apiProvider;

  public DetailsLoaderFactory(DetailsModule module, Provider<SearchService2> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static DetailsLoaderFactory create(DetailsModule module,
      Provider<SearchService2> apiProvider) {
    return new DetailsLoaderFactory(module, apiProvider);
  }

  /**
   * Passes the module's result through Preconditions.checkNotNullFromProvides before returning it.
   */
  public static DetailsLoader provideDetailsLoader(DetailsModule module, SearchService2 api) {
    return Preconditions.checkNotNullFromProvides(module.createDetailsLoader(api));
  }

  @Override
  public DetailsLoader get() {
    // The service is pulled from its provider on every call, not once at construction.
    return provideDetailsLoader(module, apiProvider.get());
  }
}
