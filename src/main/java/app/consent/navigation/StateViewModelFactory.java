package app.consent.navigation;

import app.screen.MembersInjector;
import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

/**
 * Provider order matters. The first gives SearchStateHolder, the second SearchParamsUpdater and
 * the third Tracker. Any other order fails at the casts in build.
 */
public final class StateViewModelFactory {
  private final javax.inject.Provider firstProvider;

  private final javax.inject.Provider secondProvider;

  private final javax.inject.Provider thirdProvider;

  public StateViewModelFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider,
                               javax.inject.Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static StateViewModelFactory create(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider,
                                             javax.inject.Provider thirdProvider) {
    return new StateViewModelFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static CalendarViewModel create(SearchStateHolder searchStateHolder,
                                         SearchParamsUpdater searchParamsUpdater,
                                         SavedStateHandle savedStateHandle) {
    return new CalendarViewModel(searchStateHolder, searchParamsUpdater, savedStateHandle);
  }

  /**
   * All three providers are read on every call. The Tracker is set after the constructor returns,
   * so CalendarViewModel construction runs without it.
   */
  public CalendarViewModel build(SavedStateHandle savedStateHandle) {
    CalendarViewModel instance = create((SearchStateHolder) firstProvider.get(), (SearchParamsUpdater) secondProvider.get(), savedStateHandle);
    MembersInjector.injectTracker(instance, (Tracker) thirdProvider.get());
    return instance;
  }
}
