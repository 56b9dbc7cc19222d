/*
 * Dependency-free Dagger factory for ErrorEventChannel. create returns one shared factory from the
 * lazily loaded holder, and each get makes a separate channel instance.
 */
package app.main;

import dagger.internal.Factory;

public final class MainRouterFactory implements Factory<ErrorEventChannel> {
  @Override
  public ErrorEventChannel get() {
    return newInstance();
  }

  public static MainRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorEventChannel newInstance() {
    return new ErrorEventChannel();
  }

  private static final class InstanceHolder {
    static final MainRouterFactory INSTANCE = new MainRouterFactory();
  }
}
