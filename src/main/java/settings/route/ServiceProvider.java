/*
 * Dagger factory for SettingsRouteFactory: each get() pulls an IntentFactory from the injected
 * provider and wraps it in a new SettingsRouteFactory; create() does the same from a value already
 * in hand.
 */
package settings.route;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.config2.IntentFactory;

public final class ServiceProvider implements Factory<SettingsRouteFactory> {

  private final Provider<IntentFactory> provider;

  public ServiceProvider(Provider<IntentFactory> provider) {
    this.provider = provider;
  }

  @Override
  public SettingsRouteFactory get() {
    return ServiceProvider.create(provider.get());
  }

  public static ServiceProvider of(Provider<IntentFactory> provider) {
    return new ServiceProvider(provider);
  }

  public static SettingsRouteFactory create(IntentFactory provider) {
    return new SettingsRouteFactory(provider);
  }
}
