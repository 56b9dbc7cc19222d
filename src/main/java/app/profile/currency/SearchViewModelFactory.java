/*
 * Builds CurrencySettingsViewModel instances from environment settings, a restart-route factory
 * and a SingleSource2, all taken from providers, plus a SavedStateHandle from the caller.
 * createViewModel constructs the model through newInstance and then sets a Tracker through
 * MembersInjector, so the tracker arrives only after the constructor returns.
 */
package app.profile.currency;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import app.args.RestartMainRouteFactory;
import app.di.SingleSource2;
import app.format.EnvironmentSettings;
import app.screen.MembersInjector;
import app.tracking.Tracker;

public final class SearchViewModelFactory {
  /**
   * The providers are raw-typed, and each get result is cast in createViewModel. A mismatched
   * binding therefore throws ClassCastException when a view model is created, not when this
   * factory is built.
   */
  private final Provider environmentSettingsProvider;
  private final Provider routeFactoryProvider;
  private final Provider sourceProvider;
  private final Provider trackerProvider;

  public SearchViewModelFactory(Provider environmentSettingsProvider,
      Provider routeFactoryProvider,
      Provider sourceProvider,
      Provider trackerProvider) {
    this.environmentSettingsProvider = environmentSettingsProvider;
    this.routeFactoryProvider = routeFactoryProvider;
    this.sourceProvider = sourceProvider;
    this.trackerProvider = trackerProvider;
  }

  public static SearchViewModelFactory create(
      Provider environmentSettingsProvider,
      Provider routeFactoryProvider,
      Provider sourceProvider,
      Provider trackerProvider) {
    return new SearchViewModelFactory(environmentSettingsProvider, routeFactoryProvider, sourceProvider, trackerProvider);
  }

  /**
   * Unlike createViewModel, this injects no tracker into the new model.
   */
  public static CurrencySettingsViewModel newInstance(EnvironmentSettings environmentSettings,
      RestartMainRouteFactory routeFactory, SingleSource2 source, SavedStateHandle handle) {
    return new CurrencySettingsViewModel(environmentSettings, routeFactory, source, handle);
  }

  /**
   * Providers are resolved in parameter order, and the tracker provider is resolved last, after
   * construction.
   */
  public CurrencySettingsViewModel createViewModel(SavedStateHandle handle) {
    CurrencySettingsViewModel result = newInstance((EnvironmentSettings) environmentSettingsProvider.get(),
        (RestartMainRouteFactory) routeFactoryProvider.get(), (SingleSource2) sourceProvider.get(), handle);
    MembersInjector.injectTracker(result, (Tracker) trackerProvider.get());
    return result;
  }
}
