/*
 * Dependency-free Dagger factory for LogsServiceLauncherFactory. create hands out one shared
 * factory from the lazily loaded holder, and each get constructs a new LogsServiceLauncherFactory.
 */
package app.di.core;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<LogsServiceLauncherFactory> {
  @Override
  public LogsServiceLauncherFactory get() {
    return newInstance();
  }

  public static ProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogsServiceLauncherFactory newInstance() {
    return new LogsServiceLauncherFactory();
  }

  private static final class InstanceHolder {
    static final ProviderFactory INSTANCE = new ProviderFactory();
  }
}
