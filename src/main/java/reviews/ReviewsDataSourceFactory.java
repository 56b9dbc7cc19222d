package reviews;

import Ee.c_2;

import app.config2.DataLoader;
import app.di.EnvironmentProvider;

/**
 * Builds a new OfferDetailsCache on every get(). This class itself holds no instance to share.
 */
public final class ReviewsDataSourceFactory implements c_2 {
  private final nf.a_2 environmentProvider;
  private final nf.a_2 dataLoaderProvider;

  public ReviewsDataSourceFactory(nf.a_2 environmentProvider,
      nf.a_2 dataLoaderProvider) {
    this.environmentProvider = environmentProvider;
    this.dataLoaderProvider = dataLoaderProvider;
  }

  public static ReviewsDataSourceFactory create(nf.a_2 environmentProvider,
      nf.a_2 dataLoaderProvider) {
    return new ReviewsDataSourceFactory(environmentProvider, dataLoaderProvider);
  }

  /**
   * The argument order must match the OfferDetailsCache constructor: the environment first, then
   * the data loader.
   */
  public static OfferDetailsCache newInstance(EnvironmentProvider data, DataLoader repository) {
    return new OfferDetailsCache(data, repository);
  }

  @Override
  public OfferDetailsCache get() {
    return newInstance((EnvironmentProvider) environmentProvider.get(), (DataLoader) dataLoaderProvider.get());
  }
}
