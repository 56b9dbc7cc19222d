package app.checkout2;

import app.di.EnvironmentProvider;

public final class EntityFactoryProvider implements Ee.c_2<BasketFacadeFactory> {

  private final nf.a_2<EnvironmentProvider> provider;

  public EntityFactoryProvider(nf.a_2<EnvironmentProvider> provider) {
    this.provider = provider;
  }

  @Override
  public BasketFacadeFactory get() {
    // The environment is looked up on every call, so each new factory gets whatever the provider
    // supplies at that moment.
    return EntityFactoryProvider.create(provider.get());
  }

  public static EntityFactoryProvider of(nf.a_2<EnvironmentProvider> provider) {
    return new EntityFactoryProvider(provider);
  }

  public static BasketFacadeFactory create(EnvironmentProvider provider) {
    return new BasketFacadeFactory(provider);
  }
}
