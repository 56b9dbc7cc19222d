package reviews;

import Ee.c_2;

/**
 * Each get() creates a new ReviewsRepository from the RatingsApi fetched at that moment.
 */
public final class ReviewsRepositoryProvider implements c_2 {
  private final nf.a_2 ratingsApiProvider;

  public ReviewsRepositoryProvider(nf.a_2 ratingsApiProvider) {
    this.ratingsApiProvider = ratingsApiProvider;
  }

  public static ReviewsRepositoryProvider create(nf.a_2 ratingsApiProvider) {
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
