/*
 * Builds CalendarViewModel instances whose SavedStateHandle is known only when the model is
 * requested. The handle is joined with a SearchStateHolder and a SearchParamsUpdater taken from
 * providers. build then injects a Tracker into the new model, so the constructor receives its
 * arguments first and the tracker is set afterwards. Every build asks each provider again, so
 * whether objects are shared depends on those providers.
 */
package app.consent.navigation;

import app.screen.MembersInjector;
import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

public final class StateViewModelFactory {
  private final javax.inject.Provider searchStateHolderProvider;

  private final javax.inject.Provider searchParamsUpdaterProvider;

  private final javax.inject.Provider trackerProvider;

  public StateViewModelFactory(javax.inject.Provider searchStateHolderProvider, javax.inject.Provider searchParamsUpdaterProvider,
                               javax.inject.Provider trackerProvider) {
    this.searchStateHolderProvider = searchStateHolderProvider;
    this.searchParamsUpdaterProvider = searchParamsUpdaterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static StateViewModelFactory create(javax.inject.Provider searchStateHolderProvider, javax.inject.Provider searchParamsUpdaterProvider,
                                             javax.inject.Provider trackerProvider) {
    return new StateViewModelFactory(searchStateHolderProvider, searchParamsUpdaterProvider, trackerProvider);
  }

  public static CalendarViewModel create(SearchStateHolder searchStateHolder,
                                         SearchParamsUpdater searchParamsUpdater,
                                         SavedStateHandle savedStateHandle) {
    return new CalendarViewModel(searchStateHolder, searchParamsUpdater, savedStateHandle);
  }

  public CalendarViewModel build(SavedStateHandle savedStateHandle) {
    CalendarViewModel instance = create((SearchStateHolder) searchStateHolderProvider.get(), (SearchParamsUpdater) searchParamsUpdaterProvider.get(), savedStateHandle);
    // The tracker arrives only after the constructor returns, so the CalendarViewModel constructor
    // cannot rely on it.
    MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }
}
