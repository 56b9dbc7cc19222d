package app.consent.navigation;

import Ee.d_2;
import Ee.f_2;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.ViewModelFactory;

/**
 * Every get passes the caller's SavedStateHandle through and returns a new CalendarViewModel.
 */
public final class StateViewModelProvider implements ViewModelFactory {
  private final StateViewModelFactory factory;

  StateViewModelProvider(StateViewModelFactory factory) {
    this.factory = factory;
  }

  /**
   * Returns the result of d_2.a for a new provider, not the provider itself.
   */
  public static f_2 create(StateViewModelFactory factory) {
    return d_2.a(new StateViewModelProvider(factory));
  }

  @Override
  public CalendarViewModel get(SavedStateHandle savedStateHandle) {
    return factory.build(savedStateHandle);
  }
}
