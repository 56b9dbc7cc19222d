/*
 * Dagger factory for SettingsRoutes: get() asks each of its two providers for a value and passes
 * them, in constructor order, to a new SettingsRoutes, so each call builds a fresh instance. of()
 * is equivalent to the constructor, and create() lets callers pass the dependencies directly.
 */
package settings.route;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.args.IndependentModeArgs;
import app.config2.IntentFactory;

public final class RepositoryProvider implements Factory<SettingsRoutes> {

  /**
   * Supplies the IndependentModeArgs passed as the first SettingsRoutes constructor argument.
   */
  private final Provider<IndependentModeArgs> openConsentPreferencesRouteFactoryProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public RepositoryProvider(Provider<IndependentModeArgs> openConsentPreferencesRouteFactoryProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    this.openConsentPreferencesRouteFactoryProvider = openConsentPreferencesRouteFactoryProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public SettingsRoutes get() {
    return RepositoryProvider.create(openConsentPreferencesRouteFactoryProvider.get(), intentFactoryProvider.get());
  }

  public static RepositoryProvider of(Provider<IndependentModeArgs> openConsentPreferencesRouteFactoryProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new RepositoryProvider(openConsentPreferencesRouteFactoryProvider, intentFactoryProvider);
  }

  public static SettingsRoutes create(IndependentModeArgs openConsentPreferencesRouteFactory,
      IntentFactory intentFactory) {
    return new SettingsRoutes(openConsentPreferencesRouteFactory, intentFactory);
  }
}
