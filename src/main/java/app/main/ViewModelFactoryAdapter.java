/*
 * FragmentState adapter over SavedStateViewModelFactory: create(SavedStateHandle) forwards to get.
 * The static create returns an InstanceFactory that always yields this one adapter.
 */
package app.main;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.FragmentState;

public final class ViewModelFactoryAdapter implements FragmentState {
  private final SavedStateViewModelFactory factory;

  ViewModelFactoryAdapter(SavedStateViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public MainTabsViewModel create(SavedStateHandle savedState) {
    return factory.get(savedState);
  }

  public static Provider<FragmentState> create(SavedStateViewModelFactory factory) {
    return InstanceFactory.create(new ViewModelFactoryAdapter(factory));
  }
}
