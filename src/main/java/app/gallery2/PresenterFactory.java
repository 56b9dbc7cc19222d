/*
 * Dagger factory that supplies a GalleryViewModelFactory built from a PerformanceTracker provider.
 * Each get call reads the provider once and constructs a new GalleryViewModelFactory.
 */
package app.gallery2;

import app.performance.PerformanceTracker;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<GalleryViewModelFactory> {
  private final javax.inject.Provider<PerformanceTracker> performanceTrackerProvider;

  public PresenterFactory(javax.inject.Provider<PerformanceTracker> performanceTrackerProvider) {
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  public static PresenterFactory create(javax.inject.Provider<PerformanceTracker> performanceTrackerProvider) {
    return new PresenterFactory(performanceTrackerProvider);
  }

  /**
   * Static path for callers that already hold a PerformanceTracker; get delegates here.
   */
  public static GalleryViewModelFactory provideGalleryViewModelFactory(PerformanceTracker performanceTracker) {
    return new GalleryViewModelFactory(performanceTracker);
  }

  @Override
  public GalleryViewModelFactory get() {
    return provideGalleryViewModelFactory(this.performanceTrackerProvider.get());
  }
}
