/*
 * Assembles ConsentLandingViewModel instances. Five constructor dependencies come from injected
 * providers, and the SavedStateHandle comes from the caller of build, which is how a handle known
 * only when the model is requested reaches the constructor. A Tracker is then pushed in through
 * MembersInjector after construction. The static create overloads split the work: one wraps the
 * six providers in a factory, the other calls the view model constructor with ready values. Every
 * build pulls fresh values from each provider.
 */
package app.consent2;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import app.format.EnvironmentSettings;
import app.performance.PerformanceTracker;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.consent.landing.ConsentLandingViewModel;

import app.consent.ConsentFacadeHandler;

import app.args.IndependentModeArgs;
import app.args.UriArgs;

public final class ConsentViewModelFactory {
  private final Provider consentFacadeHandlerProvider;

  private final Provider environmentSettingsProvider;

  private final Provider uriArgsProvider;

  private final Provider independentModeArgsProvider;

  private final Provider performanceTrackerProvider;

  private final Provider trackerProvider;

  /**
   * Each provider must yield the type it is cast to in build; a mismatch shows up as
   * ClassCastException only when build runs, not here.
   */
  public ConsentViewModelFactory(Provider consentFacadeHandlerProvider, Provider environmentSettingsProvider,
                                 Provider uriArgsProvider, Provider independentModeArgsProvider,
                                 Provider performanceTrackerProvider, Provider trackerProvider) {
    this.consentFacadeHandlerProvider = consentFacadeHandlerProvider;
    this.environmentSettingsProvider = environmentSettingsProvider;
    this.uriArgsProvider = uriArgsProvider;
    this.independentModeArgsProvider = independentModeArgsProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static ConsentViewModelFactory create(Provider consentFacadeHandlerProvider, Provider environmentSettingsProvider,
                                               Provider uriArgsProvider, Provider independentModeArgsProvider,
                                               Provider performanceTrackerProvider,
                                               Provider trackerProvider) {
    return new ConsentViewModelFactory(consentFacadeHandlerProvider, environmentSettingsProvider, uriArgsProvider, independentModeArgsProvider, performanceTrackerProvider, trackerProvider);
  }

  public static ConsentLandingViewModel create(ConsentFacadeHandler consentFacadeHandler,
                                               EnvironmentSettings environmentSettings,
                                               UriArgs uriArgs,
                                               IndependentModeArgs independentModeArgs,
                                               PerformanceTracker performanceTracker,
                                               SavedStateHandle savedStateHandle) {
    return new ConsentLandingViewModel(consentFacadeHandler, environmentSettings, uriArgs, independentModeArgs, performanceTracker, savedStateHandle);
  }

  public ConsentLandingViewModel build(SavedStateHandle savedStateHandle) {
    // Providers are queried in constructor-argument order; if any get throws, no view model is
    // built and the tracker provider is never asked.
    ConsentLandingViewModel instance = create((ConsentFacadeHandler) consentFacadeHandlerProvider.get(), (EnvironmentSettings) environmentSettingsProvider.get(), (UriArgs) uriArgsProvider.get(), (IndependentModeArgs) independentModeArgsProvider.get(), (PerformanceTracker) performanceTrackerProvider.get(), savedStateHandle);
    // Done after construction, so the constructor and anything it starts run before the tracker is
    // set.
    MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }
}
