/*
 * Builds GuestsViewModelFactory instances for Dagger from three injected providers. The
 * constructor only stores the providers. Each get call then pulls one value from every provider
 * and passes them to newInstance. The static create method wraps providers in a new factory, and
 * newInstance lets callers build the view model factory from dependencies they have already
 * resolved.
 */
package app.fragment;

import app.config2.ClassProvider;
import app.config2.IntentFactory;
import app.performance.PerformanceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyFactory implements Factory<GuestsViewModelFactory> {
	private final Provider<IntentFactory> intentFactoryProvider;
	private final Provider<ClassProvider> classProvider;
	private final Provider<PerformanceTracker> performanceTrackerProvider;

  public DependencyFactory(Provider<IntentFactory> intentFactoryProvider,
                           Provider<ClassProvider> classProvider,
                           Provider<PerformanceTracker> performanceTrackerProvider)
  {
    this.intentFactoryProvider = intentFactoryProvider;
    this.classProvider = classProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  /**
   * The providers are resolved at call time rather than at construction, so whether repeated calls
   * share dependency instances depends on how those providers are scoped.
   */
  @Override
  public GuestsViewModelFactory get() {
    return newInstance(intentFactoryProvider.get(), classProvider.get(), performanceTrackerProvider.get());
  }

  public static DependencyFactory create(Provider<IntentFactory> intentFactoryProvider, Provider<ClassProvider> classProvider, Provider<PerformanceTracker> performanceTrackerProvider) {
	return new DependencyFactory(intentFactoryProvider, classProvider, performanceTrackerProvider);
  }

  /**
   * Used by get; takes the resolved dependencies in the same order as the constructor's providers.
   */
  public static GuestsViewModelFactory newInstance(IntentFactory intentFactory,
                                          ClassProvider classProvider,
                                          PerformanceTracker performanceTracker)
  {
	return new GuestsViewModelFactory(intentFactory, classProvider, performanceTracker);
  }
}
