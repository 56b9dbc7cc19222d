package app.profile.currency;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import app.args.RestartMainRouteFactory;
import app.di.SingleSource2;
import app.format.EnvironmentSettings;
import app.screen.MembersInjector;
import app.tracking.Tracker;

/**
 * Builds CurrencySettingsViewModel. The four fields map, in order, to the settings, the route
 * factory, the source and the Tracker.
 */
public final class SearchViewModelFactory {
  private final Provider dataProvider;
  private final Provider clientProvider;
  private final Provider repositoryProvider;
  private final Provider injectorProvider;

  public SearchViewModelFactory(Provider dataProvider,
      Provider clientProvider,
      Provider repositoryProvider,
      Provider injectorProvider) {
    this.dataProvider = dataProvider;
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
    this.injectorProvider = injectorProvider;
  }

  public static SearchViewModelFactory create(
      Provider dataProvider,
      Provider clientProvider,
      Provider repositoryProvider,
      Provider injectorProvider) {
    return new SearchViewModelFactory(dataProvider, clientProvider, repositoryProvider, injectorProvider);
  }

  public static CurrencySettingsViewModel newInstance(EnvironmentSettings environmentSettings,
      RestartMainRouteFactory routeFactory, SingleSource2 source, SavedStateHandle handle) {
    return new CurrencySettingsViewModel(environmentSettings, routeFactory, source, handle);
  }

  /**
   * Calls get() on every field on each call. A wrong type from any get() throws ClassCastException
   * here. The tracker is set after construction, so the constructor must not use it.
   */
  public CurrencySettingsViewModel createViewModel(SavedStateHandle handle) {
    CurrencySettingsViewModel result = newInstance((EnvironmentSettings) dataProvider.get(),
        (RestartMainRouteFactory) clientProvider.get(), (SingleSource2) repositoryProvider.get(), handle);
    MembersInjector.injectTracker(result, (Tracker) injectorProvider.get());
    return result;
  }
}
