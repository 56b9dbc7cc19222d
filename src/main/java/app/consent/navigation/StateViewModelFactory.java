package app.consent.navigation;

import app.screen.MembersInjector;
import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

/**
 * Provider order matters. The first gives SearchStateHolder, the second SearchParamsUpdater and
 * the third Tracker. Any other order fails at the casts in build.
 */
public final class StateViewModelFactory {
  private final nf.a_2 firstProvider;

  private final nf.a_2 secondProvider;

  private final nf.a_2 thirdProvider;

  public StateViewModelFactory(nf.a_2 firstProvider, nf.a_2 secondProvider,
                               nf.a_2 thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static StateViewModelFactory create(nf.a_2 firstProvider, nf.a_2 secondProvider,
                                             nf.a_2 thirdProvider) {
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
