package settings.route;

import app.config2.IntentFactory;

public final class ServiceProvider implements Ee.c_2<SettingsRouteFactory> {

  private final nf.a_2<IntentFactory> provider;

  public ServiceProvider(nf.a_2<IntentFactory> provider) {
    this.provider = provider;
  }

  @Override
  public SettingsRouteFactory get() {
    // The IntentFactory is looked up on every call and a new SettingsRouteFactory is built each
    // time; nothing is cached.
    return ServiceProvider.create(provider.get());
  }

  public static ServiceProvider of(nf.a_2<IntentFactory> provider) {
    return new ServiceProvider(provider);
  }

  public static SettingsRouteFactory create(IntentFactory provider) {
    return new SettingsRouteFactory(provider);
  }
}
