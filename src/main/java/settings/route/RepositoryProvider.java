package settings.route;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.args.IndependentModeArgs;
import app.config2.IntentFactory;

public final class RepositoryProvider implements Factory<SettingsRoutes> {

  private final Provider<IndependentModeArgs> serviceProvider;

  private final Provider<IntentFactory> dataProvider;

  public RepositoryProvider(Provider<IndependentModeArgs> serviceProvider,
      Provider<IntentFactory> dataProvider) {
    this.serviceProvider = serviceProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SettingsRoutes get() {
    // Both dependencies are looked up on every call, so each call returns a separate
    // SettingsRoutes.
    return RepositoryProvider.create(serviceProvider.get(), dataProvider.get());
  }

  public static RepositoryProvider of(Provider<IndependentModeArgs> serviceProvider,
      Provider<IntentFactory> dataProvider) {
    return new RepositoryProvider(serviceProvider, dataProvider);
  }

  /**
   * Mode arguments come first and the intent factory second, matching the SettingsRoutes
   * constructor order.
   */
  public static SettingsRoutes create(IndependentModeArgs serviceProvider,
      IntentFactory dataProvider) {
    return new SettingsRoutes(serviceProvider, dataProvider);
  }
}
