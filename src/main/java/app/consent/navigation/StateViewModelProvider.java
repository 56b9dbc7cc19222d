/*
 * Adapts StateViewModelFactory to the FragmentState interface and wraps such an adapter in an
 * InstanceFactory provider, so injection can supply it.
 */
package app.consent.navigation;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.FragmentState;

/**
 * Every create passes the caller's SavedStateHandle through and returns a new CalendarViewModel.
 */
public final class StateViewModelProvider implements FragmentState {
  private final StateViewModelFactory factory;

  /**
   * Package-private, so code outside the package gets one only through create, already wrapped.
   */
  StateViewModelProvider(StateViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider create(StateViewModelFactory factory) {
    return InstanceFactory.create(new StateViewModelProvider(factory));
  }

  @Override
  public CalendarViewModel create(SavedStateHandle savedStateHandle) {
    return factory.build(savedStateHandle);
  }
}
