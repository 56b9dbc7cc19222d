package app.checkout3;

import app.config2.DataLoader;
import app.di.EnvironmentProvider;
import app.di.PowerUserValue;

import dagger.internal.Factory;

/**
 * Builds a new CheckoutProvider on each get(); nothing is cached here.
 */
public final class BytePairFactory implements Factory<CheckoutProvider> {
  private final javax.inject.Provider<EnvironmentProvider> firstProvider;

  private final javax.inject.Provider<app.coroutines.IoCoroutineDispatcher> secondProvider;

  private final javax.inject.Provider<DataLoader> thirdProvider;

  private final javax.inject.Provider<PowerUserValue> fourthProvider;

  public BytePairFactory(javax.inject.Provider<EnvironmentProvider> provider, javax.inject.Provider<app.coroutines.IoCoroutineDispatcher> provider2, javax.inject.Provider<DataLoader> provider3, javax.inject.Provider<PowerUserValue> provider4) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
    this.fourthProvider = provider4;
  }

  public static BytePairFactory create(javax.inject.Provider<EnvironmentProvider> provider, javax.inject.Provider<app.coroutines.IoCoroutineDispatcher> provider2, javax.inject.Provider<DataLoader> provider3, javax.inject.Provider<PowerUserValue> provider4) {
    return new BytePairFactory(provider, provider2, provider3, provider4);
  }

  /**
   * Argument order must match the CheckoutProvider constructor, which takes the same four values
   * in this order.
   */
  public static CheckoutProvider provide(EnvironmentProvider environmentProvider, app.coroutines.IoCoroutineDispatcher ioCoroutineDispatcher, DataLoader remoteConfig, PowerUserValue powerUserIdProvider) {
    return new CheckoutProvider(environmentProvider, ioCoroutineDispatcher, remoteConfig, powerUserIdProvider);
  }

  @Override
  public CheckoutProvider get() {
    // Every provider is asked for a value on each call, so sharing of instances is decided by the
    // providers.
    return provide(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
  }
}
