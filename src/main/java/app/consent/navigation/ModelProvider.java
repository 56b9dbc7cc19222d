package app.consent.navigation;

import Ee.c_2;

/**
 * Only one instance of this provider exists, created lazily by the holder. Every get() still
 * returns a new SearchParamsUpdater.
 */
public final class ModelProvider implements c_2 {
  public static ModelProvider instance() {
    return ModelProvider.SingletonHolder.instance();
  }

  public static SearchParamsUpdater create() {
    return new SearchParamsUpdater();
  }

  private static abstract class SingletonHolder {
    private static final ModelProvider INSTANCE = new ModelProvider();

    static ModelProvider instance() {
      return INSTANCE;
    }
  }

  @Override
  public SearchParamsUpdater get() {
    return create();
  }
}
