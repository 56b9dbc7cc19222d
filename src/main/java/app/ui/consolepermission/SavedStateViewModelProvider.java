package app.ui.consolepermission;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.ViewModelFactory;

public final class SavedStateViewModelProvider implements ViewModelFactory {
  private final SavedStateViewModelFactory component;

  SavedStateViewModelProvider(SavedStateViewModelFactory component) { this.component = component; }

  /**
   * The provider is wrapped with dagger.internal.DoubleCheck.of around a single new instance.
   */
  public static javax.inject.Provider provide(SavedStateViewModelFactory component) { return dagger.internal.DoubleCheck.of(new SavedStateViewModelProvider(component)); }

  /**
   * Each call goes through newViewModel, so every call returns a new view model.
   */
  @Override
  public ConsolePermissionViewModel create(SavedStateHandle savedStateHandle) { return component.createViewModel(savedStateHandle); }

}
