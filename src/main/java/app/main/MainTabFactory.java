/*
 * Dependency-free Dagger factory for OpenTabsRouteFactory. create always returns the single
 * factory kept by the holder, while every get builds a new OpenTabsRouteFactory.
 */
package app.main;

import dagger.internal.Factory;

public final class MainTabFactory implements Factory<OpenTabsRouteFactory> {
  @Override
  public OpenTabsRouteFactory get() {
    return newInstance();
  }

  public static MainTabFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenTabsRouteFactory newInstance() {
    return new OpenTabsRouteFactory();
  }

  private static final class InstanceHolder {
    static final MainTabFactory INSTANCE = new MainTabFactory();
  }
}
