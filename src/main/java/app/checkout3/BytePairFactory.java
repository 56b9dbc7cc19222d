/*
 * Dagger factory that builds a CheckoutProvider from four injected providers: an environment
 * provider, an IO coroutine dispatcher, a DataLoader and a PowerUserValue. create only wraps the
 * four providers. Each get call reads every provider once and passes the values to provide, which
 * calls the CheckoutProvider constructor directly. Nothing is cached, so each get returns a new
 * CheckoutProvider.
 */
package app.checkout3;

import app.config2.DataLoader;
import app.di.EnvironmentProvider;
import app.di.PowerUserValue;

import dagger.internal.Factory;

public final class BytePairFactory implements Factory<CheckoutProvider> {
  private final javax.inject.Provider<EnvironmentProvider> environmentProviderProvider;

  private final javax.inject.Provider<app.coroutines.IoCoroutineDispatcher> ioCoroutineDispatcherProvider;

  private final javax.inject.Provider<DataLoader> dataLoaderProvider;

  private final javax.inject.Provider<PowerUserValue> powerUserValueProvider;

  public BytePairFactory(javax.inject.Provider<EnvironmentProvider> environmentProviderProvider, javax.inject.Provider<app.coroutines.IoCoroutineDispatcher> ioCoroutineDispatcherProvider, javax.inject.Provider<DataLoader> dataLoaderProvider, javax.inject.Provider<PowerUserValue> powerUserValueProvider) {
    this.environmentProviderProvider = environmentProviderProvider;
    this.ioCoroutineDispatcherProvider = ioCoroutineDispatcherProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.powerUserValueProvider = powerUserValueProvider;
  }

  public static BytePairFactory create(javax.inject.Provider<EnvironmentProvider> environmentProviderProvider, javax.inject.Provider<app.coroutines.IoCoroutineDispatcher> ioCoroutineDispatcherProvider, javax.inject.Provider<DataLoader> dataLoaderProvider, javax.inject.Provider<PowerUserValue> powerUserValueProvider) {
    return new BytePairFactory(environmentProviderProvider, ioCoroutineDispatcherProvider, dataLoaderProvider, powerUserValueProvider);
  }

  /**
   * The static provide path needs no providers; get delegates here. The DataLoader arrives as the
   * parameter named remoteConfig and the PowerUserValue as powerUserIdProvider, in the same order
   * as the constructor.
   */
  public static CheckoutProvider provide(EnvironmentProvider environmentProvider, app.coroutines.IoCoroutineDispatcher ioCoroutineDispatcher, DataLoader remoteConfig, PowerUserValue powerUserIdProvider) {
    return new CheckoutProvider(environmentProvider, ioCoroutineDispatcher, remoteConfig, powerUserIdProvider);
  }

  @Override
  public CheckoutProvider get() {
    return provide(this.environmentProviderProvider.get(), this.ioCoroutineDispatcherProvider.get(), this.dataLoaderProvider.get(), this.powerUserValueProvider.get());
  }
}
