/*
 * Dagger factory that builds a SearchDataViewModel from a SharedDataStore. The store is taken from
 * its provider on each get call rather than captured once, so the factory itself holds only the
 * provider.
 */
package app.di.orders;

import dagger.internal.Factory;

import app.config2.SharedDataStore;

import javax.inject.Provider;

public final class OrderListFactory implements Factory<SearchDataViewModel> {
  private final Provider<SharedDataStore> repositoryProvider;

  public OrderListFactory(Provider<SharedDataStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchDataViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static OrderListFactory create(Provider<SharedDataStore> repositoryProvider) {
    return new OrderListFactory(repositoryProvider);
  }

  public static SearchDataViewModel newInstance(SharedDataStore repository) {
    return new SearchDataViewModel(repository);
  }
}
