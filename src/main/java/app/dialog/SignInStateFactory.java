/*
 * Stateless Dagger factory that returns a new DialogNavigatorFactory on every get or create call.
 * The shared factory instance is built by the holder class when getInstance is first called, and
 * JVM class initialization makes that creation happen only once.
 */
package app.dialog;

import dagger.internal.Factory;

public final class SignInStateFactory implements Factory<DialogNavigatorFactory> {
  @Override
  public DialogNavigatorFactory get() {
    return create();
  }

  public static SignInStateFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static DialogNavigatorFactory create() {
    return new DialogNavigatorFactory();
  }

  private static abstract class SingletonHolder {
    private static final SignInStateFactory INSTANCE = new SignInStateFactory();

    static SignInStateFactory getInstance() {
      return INSTANCE;
    }
  }
}
