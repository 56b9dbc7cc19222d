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

/**
 * The six providers must stay in the order the casts in build expect: handler, environment
 * settings, URI args, independent mode args, performance tracker, then Tracker.
 */
public final class ConsentViewModelFactory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  private final Provider fourthProvider;

  private final Provider fifthProvider;

  private final Provider sixthProvider;

  public ConsentViewModelFactory(Provider firstProvider, Provider secondProvider,
                                 Provider thirdProvider, Provider fourthProvider,
                                 Provider fifthProvider, Provider sixthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  public static ConsentViewModelFactory create(Provider firstProvider, Provider secondProvider,
                                               Provider thirdProvider, Provider fourthProvider,
                                               Provider fifthProvider,
                                               Provider sixthProvider) {
    return new ConsentViewModelFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  /**
   * Constructor helper. The SavedStateHandle always comes from the caller and never from a
   * provider.
   */
  public static ConsentLandingViewModel create(ConsentFacadeHandler consentFacadeHandler,
                                               EnvironmentSettings environmentSettings,
                                               UriArgs uriArgs,
                                               IndependentModeArgs independentModeArgs,
                                               PerformanceTracker performanceTracker,
                                               SavedStateHandle savedStateHandle) {
    return new ConsentLandingViewModel(consentFacadeHandler, environmentSettings, uriArgs, independentModeArgs, performanceTracker, savedStateHandle);
  }

  /**
   * All six providers are read on every call, so each view model gets whatever they give at that
   * moment. The Tracker is set only after the constructor returns, so constructor code cannot use
   * it.
   */
  public ConsentLandingViewModel build(SavedStateHandle savedStateHandle) {
    ConsentLandingViewModel instance = create((ConsentFacadeHandler) firstProvider.get(), (EnvironmentSettings) secondProvider.get(), (UriArgs) thirdProvider.get(), (IndependentModeArgs) fourthProvider.get(), (PerformanceTracker) fifthProvider.get(), savedStateHandle);
    MembersInjector.injectTracker(instance, (Tracker) sixthProvider.get());
    return instance;
  }
}
