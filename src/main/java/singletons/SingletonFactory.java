/*
 * Dagger factory handing out one shared factory object, which creates a new SingletonInstance on
 * every get().
 */
package singletons;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<SingletonInstance> {
  public static SingletonFactory create() {
    return SingletonHolder.getInstance();
  }

  public static SingletonInstance provideInstance() {
    return new SingletonInstance();
  }

  @Override
  public SingletonInstance get() {
    return provideInstance();
  }

  /**
   * The nested holder class creates the shared factory only when create() first touches it.
   */
  private static abstract class SingletonHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();

    static SingletonFactory getInstance() {
      return INSTANCE;
    }
  }
}
