/*
 * Factory that gives out a new SearchParamsUpdater on every get or create call, while the factory
 * itself is one shared instance.
 */
package app.consent.navigation;

import dagger.internal.Factory;

public final class ModelProvider implements Factory {
  public static ModelProvider instance() {
    return ModelProvider.SingletonHolder.instance();
  }

  public static SearchParamsUpdater create() {
    return new SearchParamsUpdater();
  }

  private static abstract class SingletonHolder {
    /**
     * Built when the holder class is first used through instance(), so the shared factory appears
     * on first request.
     */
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
