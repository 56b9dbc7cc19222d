package app.csat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config2.DataLoader;

import app.di.EnvironmentProvider;

import csat.CsatFacade;

import javax.inject.Provider;

/**
 * Builds the CsatFacade through the module instance held here. The module is passed in directly,
 * not through a provider.
 */
public final class SearchRequestFactory implements Factory<CsatFacade> {
  private final CsatModule module;

  private final Provider<DataLoader> queryProvider;

  private final Provider<EnvironmentProvider> filterProvider;

  public SearchRequestFactory(CsatModule module, Provider<DataLoader> queryProvider,
      Provider<EnvironmentProvider> filterProvider) {
    this.module = module;
    this.queryProvider = queryProvider;
    this.filterProvider = filterProvider;
  }

  @Override
  public CsatFacade get() {
    // Each call runs createCsatFacade again, and nothing in this class caches the result.
    return newInstance(module, queryProvider.get(), filterProvider.get());
  }

  public static SearchRequestFactory create(CsatModule module,
      Provider<DataLoader> queryProvider, Provider<EnvironmentProvider> filterProvider) {
    return new SearchRequestFactory(module, queryProvider, filterProvider);
  }

  public static CsatFacade newInstance(CsatModule instance, DataLoader query,
      EnvironmentProvider filter) {
    // The module's result goes through checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createCsatFacade(query, filter));
  }
}
