/*
 * A Dagger Factory that supplies a SignInProvider. It calls SignInProviderFactory.createProvider
 * on each get, so every call yields a new provider.
 */
package app.signin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInProviderSupplier implements Factory<SignInProvider> {
  private final SignInProviderFactory factory;

  public SignInProviderSupplier(SignInProviderFactory factory) {
    this.factory = factory;
  }

  public static SignInProviderSupplier create(SignInProviderFactory factory) {
    return new SignInProviderSupplier(factory);
  }

  public static SignInProvider provideSignInProvider(SignInProviderFactory instance) {
    // checkNotNull throws NullPointerException if createProvider returns null.
    return Preconditions.checkNotNull(instance.createProvider());
  }

  @Override
  public SignInProvider get() {
    return provideSignInProvider(factory);
  }
}
