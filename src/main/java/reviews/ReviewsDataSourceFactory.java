/*
 * Factory that builds an OfferDetailsCache from an EnvironmentProvider and a DataLoader, both
 * obtained through raw-typed providers. get resolves both providers and constructs a new cache on
 * every call. newInstance does the same from dependencies already in hand.
 */
package reviews;

import dagger.internal.Factory;

import app.config2.DataLoader;
import app.di.EnvironmentProvider;

public final class ReviewsDataSourceFactory implements Factory {
  private final javax.inject.Provider environmentProvider;
  private final javax.inject.Provider dataLoaderProvider;

  public ReviewsDataSourceFactory(javax.inject.Provider environmentProvider,
      javax.inject.Provider dataLoaderProvider) {
    this.environmentProvider = environmentProvider;
    this.dataLoaderProvider = dataLoaderProvider;
  }

  public static ReviewsDataSourceFactory create(javax.inject.Provider environmentProvider,
      javax.inject.Provider dataLoaderProvider) {
    return new ReviewsDataSourceFactory(environmentProvider, dataLoaderProvider);
  }

  public static OfferDetailsCache newInstance(EnvironmentProvider data, DataLoader repository) {
    return new OfferDetailsCache(data, repository);
  }

  @Override
  public OfferDetailsCache get() {
    // The environment provider is resolved before the data loader, matching the argument order. A
    // provider bound to the wrong type fails here with ClassCastException.
    return newInstance((EnvironmentProvider) environmentProvider.get(), (DataLoader) dataLoaderProvider.get());
  }
}
