/*
 * Factory that builds a ReviewsRepository around a RatingsApi taken from a provider. get resolves
 * the provider and constructs a new repository on each call. newInstance builds one from a given
 * RatingsApi.
 */
package reviews;

import dagger.internal.Factory;

public final class ReviewsRepositoryProvider implements Factory {
  private final javax.inject.Provider ratingsApiProvider;

  public ReviewsRepositoryProvider(javax.inject.Provider ratingsApiProvider) {
    this.ratingsApiProvider = ratingsApiProvider;
  }

  public static ReviewsRepositoryProvider create(javax.inject.Provider ratingsApiProvider) {
    return new ReviewsRepositoryProvider(ratingsApiProvider);
  }

  public static ReviewsRepository newInstance(RatingsApi ratingsApi) {
    return new ReviewsRepository(ratingsApi);
  }

  @Override
  public ReviewsRepository get() {
    return newInstance((RatingsApi) ratingsApiProvider.get());
  }
}
