/*
 * Factory that gives out a new CalendarTracker on every get or create call, while the factory
 * itself is one shared instance.
 */
package app.consent.navigation;

import dagger.internal.Factory;

public final class ResourceProvider implements Factory {
  public static ResourceProvider instance() {
    return ResourceProvider.SingletonHolder.instance();
  }

  public static CalendarTracker create() {
    return new CalendarTracker();
  }

  private static abstract class SingletonHolder {
    /**
     * Built when the holder class is first used through instance(), so the shared factory appears
     * on first request.
     */
    private static final ResourceProvider INSTANCE = new ResourceProvider();

    static ResourceProvider instance() {
      return INSTANCE;
    }
  }

  @Override
  public CalendarTracker get() {
    return create();
  }
}
