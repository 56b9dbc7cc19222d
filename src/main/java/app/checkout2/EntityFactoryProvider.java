/*
 * Dagger factory for BasketFacadeFactory: each get() asks the injected provider for an
 * EnvironmentProvider again and wraps it in a new BasketFacadeFactory, while create() does the
 * same from a value already in hand.
 */
package app.checkout2;

import app.di.EnvironmentProvider;

public final class EntityFactoryProvider implements dagger.internal.Factory<BasketFacadeFactory> {

  private final javax.inject.Provider<EnvironmentProvider> provider;

  public EntityFactoryProvider(javax.inject.Provider<EnvironmentProvider> provider) {
    this.provider = provider;
  }

  @Override
  public BasketFacadeFactory get() {
    return EntityFactoryProvider.create(provider.get());
  }

  public static EntityFactoryProvider of(javax.inject.Provider<EnvironmentProvider> provider) {
    return new EntityFactoryProvider(provider);
  }

  public static BasketFacadeFactory create(EnvironmentProvider provider) {
    return new BasketFacadeFactory(provider);
  }
}
