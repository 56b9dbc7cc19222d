/*
 * Adapts SavedStateViewModelFactory to the FragmentState interface, so each create call returns a
 * ConsolePermissionViewModel whose tracker the factory has already injected.
 */
package app.ui.consolepermission;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import fragmentviewmodel.FragmentState;

public final class SavedStateViewModelProvider implements FragmentState {
  private final SavedStateViewModelFactory component;

  /**
   * Package-private, so code outside this package gets instances only through provide.
   */
  SavedStateViewModelProvider(SavedStateViewModelFactory component) { this.component = component; }

  /**
   * One adapter instance serves every request.
   */
  public static javax.inject.Provider provide(SavedStateViewModelFactory component) { return InstanceFactory.create(new SavedStateViewModelProvider(component)); }

  @Override
  public ConsolePermissionViewModel create(SavedStateHandle savedStateHandle) { return component.createViewModel(savedStateHandle); }

}
