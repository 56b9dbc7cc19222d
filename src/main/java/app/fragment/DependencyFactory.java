package app.fragment;

import app.config2.ClassProvider;
import app.config2.IntentFactory;
import app.performance.PerformanceTracker;

import Ee.c_2;

import nf.a_2;

/**
 * Every get() builds a new GuestsViewModelFactory from the three providers; no instance is kept.
 */
public final class DependencyFactory implements c_2<GuestsViewModelFactory> {
	private final a_2<IntentFactory> intentFactoryProvider;
	private final a_2<ClassProvider> classProvider;
	private final a_2<PerformanceTracker> performanceTrackerProvider;

  public DependencyFactory(a_2<IntentFactory> intentFactoryProvider,
                           a_2<ClassProvider> classProvider,
                           a_2<PerformanceTracker> performanceTrackerProvider)
  {
    this.intentFactoryProvider = intentFactoryProvider;
    this.classProvider = classProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public GuestsViewModelFactory get() {
    // Each provider is asked again on every call, so dependencies are resolved when the factory is
    // requested, not when it is constructed.
    return newInstance(intentFactoryProvider.get(), classProvider.get(), performanceTrackerProvider.get());
  }

  public static DependencyFactory create(a_2<IntentFactory> intentFactoryProvider, a_2<ClassProvider> classProvider, a_2<PerformanceTracker> performanceTrackerProvider) {
	return new DependencyFactory(intentFactoryProvider, classProvider, performanceTrackerProvider);
  }

  /**
   * Builds directly from dependencies that are already resolved, without going through the
   * providers.
   */
  public static GuestsViewModelFactory newInstance(IntentFactory intentFactory,
                                          ClassProvider classProvider,
                                          PerformanceTracker performanceTracker)
  {
	return new GuestsViewModelFactory(intentFactory, classProvider, performanceTracker);
  }
}
