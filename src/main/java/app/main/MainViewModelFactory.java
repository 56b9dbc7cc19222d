/*
 * Builds MainViewModel instances that need a SavedStateHandle at creation time, so it exposes
 * get(SavedStateHandle) and implements no Factory interface. get resolves seven providers and
 * inserts the handle as the fifth constructor argument. It then sets the tracker field through
 * MembersInjector, using a value from the eighth provider.
 */
package app.main;

import androidx.lifecycle.SavedStateHandle;

import app.args.ConsentLandingRouteFactory;

import app.args.RestartMainRouteFactory;

import app.args.TabsRouteFactory;

import app.performance.PerformanceTracker;

import app.screen.MembersInjector;

import app.tracking.Tracker;

import com.teldevo.ui.screens.main.MainViewModel;

import javax.inject.Provider;

public final class MainViewModelFactory {
  private final Provider<ConsentLandingRouteFactory> handleProvider;

  private final Provider<TabsRouteFactory> apiProvider;

  private final Provider<PerformanceTracker> userProvider;

  private final Provider<RestartMainRouteFactory> tabProvider;

  private final Provider<SessionSyncer> priceProvider;

  private final Provider<ErrorEventChannel> routerProvider;

  private final Provider<Tracker> eventProvider;

  /**
   * configProvider and eventProvider both yield a Tracker. eventProvider feeds the constructor and
   * configProvider feeds the later field injection, so the view model may hold two different
   * Tracker objects if that provider is unscoped.
   */
  private final Provider<Tracker> configProvider;

  public MainViewModelFactory(Provider<ConsentLandingRouteFactory> handleProvider,
      Provider<TabsRouteFactory> apiProvider, Provider<PerformanceTracker> userProvider,
      Provider<RestartMainRouteFactory> tabProvider, Provider<SessionSyncer> priceProvider,
      Provider<ErrorEventChannel> routerProvider, Provider<Tracker> eventProvider,
      Provider<Tracker> configProvider) {
    this.handleProvider = handleProvider;
    this.apiProvider = apiProvider;
    this.userProvider = userProvider;
    this.tabProvider = tabProvider;
    this.priceProvider = priceProvider;
    this.routerProvider = routerProvider;
    this.eventProvider = eventProvider;
    this.configProvider = configProvider;
  }

  public MainViewModel get(SavedStateHandle handle) {
    // The handle sits between the tabProvider and priceProvider values. It must stay fifth to
    // match the MainViewModel constructor.
    MainViewModel instance = newInstance(handleProvider.get(), apiProvider.get(), userProvider.get(), tabProvider.get(), handle, priceProvider.get(), routerProvider.get(), eventProvider.get());
    // Field injection happens after construction, so the tracker from configProvider is not yet in
    // place while the MainViewModel constructor runs.
    MembersInjector.injectTracker(instance, configProvider.get());
    return instance;
  }

  public static MainViewModelFactory create(Provider<ConsentLandingRouteFactory> handleProvider,
      Provider<TabsRouteFactory> apiProvider, Provider<PerformanceTracker> userProvider,
      Provider<RestartMainRouteFactory> tabProvider, Provider<SessionSyncer> priceProvider,
      Provider<ErrorEventChannel> routerProvider, Provider<Tracker> eventProvider,
      Provider<Tracker> configProvider) {
    return new MainViewModelFactory(handleProvider, apiProvider, userProvider, tabProvider, priceProvider, routerProvider, eventProvider, configProvider);
  }

  public static MainViewModel newInstance(ConsentLandingRouteFactory launchConsentLanding,
      TabsRouteFactory launchTabs, PerformanceTracker performanceTracker, RestartMainRouteFactory restartMain,
      SavedStateHandle savedStateHandle, SessionSyncer sessionFlow, ErrorEventChannel eventChannel,
      Tracker tracker) {
    return new MainViewModel(launchConsentLanding, launchTabs, performanceTracker, restartMain, savedStateHandle, sessionFlow, eventChannel, tracker);
  }
}
