package settings.route;

import app.args.IndependentModeArgs;
import app.config2.IntentFactory;

public final class RepositoryProvider implements Ee.c_2<SettingsRoutes> {

  private final nf.a_2<IndependentModeArgs> serviceProvider;

  private final nf.a_2<IntentFactory> dataProvider;

  public RepositoryProvider(nf.a_2<IndependentModeArgs> serviceProvider,
      nf.a_2<IntentFactory> dataProvider) {
    this.serviceProvider = serviceProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SettingsRoutes get() {
    // Both dependencies are looked up on every call, so each call returns a separate
    // SettingsRoutes.
    return RepositoryProvider.create(serviceProvider.get(), dataProvider.get());
  }

  public static RepositoryProvider of(nf.a_2<IndependentModeArgs> serviceProvider,
      nf.a_2<IntentFactory> dataProvider) {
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
