/*
 * Builds ConsolePermissionViewModel instances. newViewModel only constructs one from a
 * SavedStateHandle, while createViewModel also reads the held provider once per call and passes
 * that value to MembersInjector.injectTracker.
 */
package app.ui.consolepermission;

import androidx.lifecycle.SavedStateHandle;

import app.screen.MembersInjector;

import app.tracking.Tracker;

public final class SavedStateViewModelFactory {
  private final javax.inject.Provider viewModelProvider;

  public SavedStateViewModelFactory(javax.inject.Provider provider) {
    viewModelProvider = provider;
  }

  public static SavedStateViewModelFactory create(javax.inject.Provider provider) { return new SavedStateViewModelFactory(provider); }

  public static ConsolePermissionViewModel newViewModel(SavedStateHandle savedStateHandle) { return new ConsolePermissionViewModel(savedStateHandle); }

  public ConsolePermissionViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // The provider's value is cast to Tracker, so a provider that yields another type throws
    // ClassCastException here.
    ConsolePermissionViewModel consolePermissionViewModel = newViewModel(savedStateHandle); MembersInjector.injectTracker(consolePermissionViewModel, (Tracker) viewModelProvider.get()); return consolePermissionViewModel;
  }

}
