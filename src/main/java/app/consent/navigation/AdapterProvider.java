/*
 * Factory that gives out a new SearchStateHolder on every get or create call, while the factory
 * itself is one shared instance.
 */
package app.consent.navigation;

import dagger.internal.Factory;

public final class AdapterProvider implements Factory {
  public static AdapterProvider instance() {
    return AdapterProvider.SingletonHolder.instance();
  }

  public static SearchStateHolder create() {
    return new SearchStateHolder();
  }

  private static abstract class SingletonHolder {
    /**
     * Built when the holder class is first used through instance(), so the shared factory appears
     * on first request.
     */
    private static final AdapterProvider INSTANCE = new AdapterProvider();

    static AdapterProvider instance() {
      return INSTANCE;
    }
  }

  @Override
  public SearchStateHolder get() {
    return create();
  }
}
